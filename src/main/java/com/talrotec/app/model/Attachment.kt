/*
 * Immutable attachment metadata, compared by value and Serializable so Java serialization can
 * carry it.
 */
package com.talrotec.app.model

import java.io.Serializable

data class Attachment(
    val configId: String,
    val createTime: String,
    val id: String,
    val name: String,
    val path: String,
    val size: Int,
    val type: String,
    val url: String
) : Serializable
