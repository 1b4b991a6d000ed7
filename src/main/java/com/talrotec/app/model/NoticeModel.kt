package com.talrotec.app.model

import java.io.Serializable

/**
 * @Description: 通知消息的实体对象
 */
data class NoticeModel (

    var answer: String="",//回覆、回答

    val createTime: String,//创建时间

    var id: String="",//ID

    var question: String="",//问题描述

    val sortOrder: Int,//排序顺序

    var statusRead: String="0"//是否有读取 0:未读取 1:已读取

): Serializable
