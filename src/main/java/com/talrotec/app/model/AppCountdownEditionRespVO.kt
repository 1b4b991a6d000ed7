/*
 * Holds an entry's title, color, description, owner id and integer sortOrder.
 */
package com.talrotec.app.model

data class AppCountdownEditionRespVO(
    val color: String,
    val createTime: String,
    val description: String,
    val id: String,
    val sortOrder: Int,
    val title: String,
    val userId: String
)
