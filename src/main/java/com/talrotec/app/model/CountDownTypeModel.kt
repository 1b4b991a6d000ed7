/*
 * Immutable countdown-type record, Serializable so the whole object can pass through Java
 * serialization.
 */
package com.talrotec.app.model

import java.io.Serializable

data class CountDownTypeModel(
    val color: String,
    val createTime: String,
    val description: String,
    val id: String,
    val sortOrder: Int,
    val title: String,
    val userId: String
) : Serializable
