package com.talrotec.app.model

/**
 * Describe: 传染病统计实体类
 */
data class Pathogen(
    val count: Int, // 数量
    val name: String // 名字
)
