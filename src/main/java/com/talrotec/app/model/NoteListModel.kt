/*
 * Pairs a list of notes with an Int total, and can be serialized whole.
 */
package com.talrotec.app.model

import java.io.Serializable

data class NoteListModel(
    val list: List<NoteModel>,
    val total: Int
):Serializable
