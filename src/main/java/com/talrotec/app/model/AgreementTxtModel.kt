/*
 * Holds one agreement text with its title, language, type and version.
 */
package com.talrotec.app.model

data class AgreementTxtModel(
    val content: String,
    val createTime: String,
    val id: String,
    val language: String,
    val title: String,
    val type: String,
    val version: String
)
