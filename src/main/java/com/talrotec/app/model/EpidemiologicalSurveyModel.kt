/*
 * Mutable survey entry; every field has a default, so it can be built empty.
 */
package com.talrotec.app.model

import com.blankj.utilcode.util.TimeUtils
import java.io.Serializable

data class EpidemiologicalSurveyModel(

    var ID: String = "",
    var time: String = TimeUtils.getNowString(),
    var address: String = "",
    var result: String = ""

) : Serializable
