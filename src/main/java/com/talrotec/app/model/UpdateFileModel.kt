/*
 * Wraps a single read-only URL string that must always be supplied.
 */
package com.talrotec.app.model

data class UpdateFileModel(
    val url: String,
)
