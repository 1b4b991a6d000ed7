/*
 * Holds one note: its text, its category, its attachment, audio and picture data, and its Int
 * flags.
 */
package com.talrotec.app.model

import java.io.Serializable

/**
 * Serializing a note also serializes its Attachment, AudioFile and Picture lists, so those element
 * types must be serializable.
 */
data class NoteModel(
    //单条记事列表模型
    val attachment: String,
    val attachmentList: List<Attachment>,
    val audioFile: String,
    val audioFileList: List<AudioFile>,
    val categoryId: String,
    val categoryName: String,
    val content: String,
    val createTime: Long,
    val id: String,
    val isPrivate: Int,
    val isTop: Int,
    val picture: String,
    val pictureList: List<Picture>,
    val status: Int,
    val title: String,
    val userId: String
):Serializable
