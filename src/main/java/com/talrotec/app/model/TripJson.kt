/*
 * Groups eleven values into one immutable data class; every field is a String except userIds,
 * which is a list of Strings.
 */
package com.talrotec.app.model

data class TripJson(
    val action: String,
    val dudate: String,
    val endTime: String,
    val rrule: String,
    val scheId: String,
    val alarmId: String,
    val startTime: String,
    val status: String,
    val title: String,
    val type: String,
    val userIds: List<String>
)
