package com.talrotec.app.model

import java.io.Serializable

/**
 * 相册图片模型
 */
data class PictureRespVO(
    val createTime: String,
    val description: String,
    val deviceId: String,
    val id: String,
    val photoFolderId: String,
    val pictureName: String,
    val pictureSize: Int,
    val pictureUrl: String,
    val sortOrder: Int,
    val userId: String
) : Serializable
