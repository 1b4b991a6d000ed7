/*
 * Holds one trip record with a nested FamilyRespVO; every field is a String except isAllDay, a
 * Boolean, and type, an Int here although TripJson holds type as a String.
 */
package com.talrotec.app.model

data class TripModel(
    val color: String,
    val createTime: String,
    val description: String,
    val endTime: String,
    val familyRespVO: FamilyRespVO,
    val id: String,
    val isAllDay: Boolean,
    val location: String,
    val remark: String,
    val repeatRule: String,
    val startTime: String,
    val timezone: String,
    val title: String,
    val userId: String,
    val type: Int
)
