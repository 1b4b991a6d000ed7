/*
 * isCheck is mutable and defaults to false, and changing it alters equals and hashCode.
 */
package com.talrotec.app.model

data class SelectHolidaysModel(
    val key: String,
    val title: String,
    var isCheck: Boolean = false
)
