package com.talrotec.app.model

import java.io.Serializable

/**
 * 图片模型
 */
data class Picture(
    val configId: String,
    val createTime: String,
    val id: String,
    val name: String,
    val path: String,
    val size: Int,
    val type: String,
    val url: String
) : Serializable
