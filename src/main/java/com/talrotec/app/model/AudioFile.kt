/*
 * Audio file metadata with the same fields as Attachment, also Serializable for Java
 * serialization.
 */
package com.talrotec.app.model

import java.io.Serializable

data class AudioFile(
    val configId: String,
    val createTime: String,
    val id: String,
    val name: String,
    val path: String,
    val size: Int,
    val type: String,
    val url: String
) : Serializable
