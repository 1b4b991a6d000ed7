/*
 * Immutable holder of six non-null strings; equality compares all six.
 */
package com.talrotec.app.model

data class ScanIDModel(
    val address: String,
    val birth: String,
    val cardNumber: String,
    val name: String,
    val nation: String,
    val sex: String
)
