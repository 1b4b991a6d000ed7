/*
 * Holds one message's title, content and id, integer status and type codes, and a Long createTime.
 */
package com.talrotec.app.model

data class MessageModel(
    val content: String,
    val createTime: Long,
    val id: String,
    val status: Int,
    val title: String,
    val type: Int
)
