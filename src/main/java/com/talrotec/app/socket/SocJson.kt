package com.talrotec.app.socket

/**
 * Socket 消息实体
 */
data class SocJson(
    var session_id: String = "",
    var state: String = "",
    var text: String = "",
    var type: String = "",
    var mode: String = ""
)
