/*
 * Immutable value holder for one countdown day entry that nests an AppCountdownEditionRespVO;
 * sortOrder is its only Int field, while the target time and repeat values stay Strings.
 */
package com.talrotec.app.model

data class CountDownDayModel(
    val appCountdownEditionRespVO: AppCountdownEditionRespVO,
    val countdownEditionId: String,
    val createTime: String,
    val description: String,
    val id: String,
    val name: String,
    val repeatNum: String,
    val repeatRule: String,
    val sortOrder: Int,
    val targetTime: String,
    val targetTimeType: String,
    val userId: String
)
