package com.talrotec.app.model

/**
 * Equality and hashing use both count and name, not name alone.
 */
data class Region(
    val count: Int, //数量
    val name : String //地区名
)
