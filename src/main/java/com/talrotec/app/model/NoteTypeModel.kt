package com.talrotec.app.model

/**
 * @Description: 预设事项类型 的实体对象
 */
data class NoteTypeModel (
    val createTime: Long = 0L,//创建时间，Long型时间戳

    val description: String = "",//描述说明

    val id: String,//ID

    val isActive: Boolean = true,//是否启用

    val name: String,//事件类型名称

    val remark: String = "",//备注

    val sortOrder: Int = 0,//排序顺序

    val userId: String = "",//用户ID

    var isSelect : Boolean = false,//是否选中

        )
