package com.talrotec.app.model

import java.io.Serializable

/**
 * 相册模型
 */
data class PhotoAlbumModel(
    val createTime: String,
    val description: String,
    val deviceId: String,
    val id: String,
    val photoNum: Int,
    val pictureRespVOList: List<PictureRespVO>,
    val sortOrder: Int,
    val title: String,
    val userId: String
) : Serializable
