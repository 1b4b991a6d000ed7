package com.talrotec.app.model

/**
 * data class
 * @property [id]  文件id
 * @property [name]  文件名称
 * @property [path]  文件路径
 * @property [size]  文件大小
 * @property [type]  文件类型
 * @property [url]  文件访问地址
 */
data class FileInfoModel(val id: String, val name: String, val path: String, val size: Long, val type: String, val url: String)
