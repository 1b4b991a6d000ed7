/*
 * Immutable holder of four non-null strings; copy() yields changed instances.
 */
package com.talrotec.app.model

data class ShareModel(
    val content: String,
    val inviterCode: String,
    val shareId: String,
    val shareLink: String
)
