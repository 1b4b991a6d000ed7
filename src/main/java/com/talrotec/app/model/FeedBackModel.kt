package com.talrotec.app.model

import java.io.Serializable

/**
 * 反馈
 */
data class FeedBackModel(

    /**
     * 附件文件id
     */
    val attachmentFileId: String,

    /**
     * 附件文件名
     */
    val attachmentFileName: String,

    /**
     * 附件文件文件url
     */
    val attachmentFileUrl: String,

    /**
     * 分类
     */
    val category: String,

    /**
     * 联系方式
     */
    val contactInfo: String,

    /**
     * 创建时间
     */
    val createTime: String,

    /**
     * id
     */
    val id: String,

    /**
     * 处理结果
     */
    val processResult: String,

    /**
     * 处理时间
     */
    val processTime: String,

    /**
     * 状态
     */
    val status: String,

    /**
     * 提交时间
     */
    val submitTime: String,

    /**
     * 提交人用户id
     */
    val submitterUserId: String,

    /**
     * 提交人用户名称
     */
    val submitterUserName: String,

    /**
     * 建议说明
     */
    val suggestionDescription: String,

    /**
     * 建议标题
     */
    val suggestionTitle: String,

    /**
     * 更新时间
     */
    val updateTime: String
) : Serializable
