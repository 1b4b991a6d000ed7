/*
 * Groups an icon, id and name with an integer level value.
 */
package com.talrotec.app.model

data class Level(
    val icon: String,
    val id: String,
    val level: Int,
    val name: String
)
