/*
 * Plain name/value/description triple; unlike the sibling models, it is not Serializable.
 */
package com.talrotec.app.model

data class DiagnosedStatusModel(
    val desc: String,
    val name: String,
    val value: String
)
