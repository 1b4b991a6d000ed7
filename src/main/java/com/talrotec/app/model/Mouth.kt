/*
 * Pairs a name with an integer count.
 */
package com.talrotec.app.model

data class Mouth(
    val count: Int,
    val name: String
)
