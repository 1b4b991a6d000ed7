/*
 * Pairs a list of note types with an Int total; this one is not Serializable.
 */
package com.talrotec.app.model

data class NoteTypeListModel(
    val list: List<NoteTypeModel>,
    val total: Int
)
