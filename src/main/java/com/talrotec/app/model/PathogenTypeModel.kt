package com.talrotec.app.model

/**
 * Every field is required, and times are strings, unlike NoteTypeModel.
 */
data class PathogenTypeModel(
    val code: String,//编码
    val createTime: String,//创建时间
    val createUserId: String,//创建人ID
    val createUserName: String,//创建人名称
    val id: String,//ID
    val name: String,//名称
    val updateTime: String//更新时间
)
