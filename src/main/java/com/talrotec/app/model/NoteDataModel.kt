/*
 * Holds three string values, one each for month, today and week.
 */
package com.talrotec.app.model

data class NoteDataModel(
    val month: String,
    val today: String,
    val week: String
)
