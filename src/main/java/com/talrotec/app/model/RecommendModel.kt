/*
 * Holds one recommendation entry, all fields immutable strings, including link URL, picture URL
 * and status.
 */
package com.talrotec.app.model

data class RecommendModel (
    val createTime: String,
    val description: String,
    val id: String,
    val linkUrl: String,
    val pictureUrl: String,
    val remark: String,
    val status: String,
    val title: String
)
