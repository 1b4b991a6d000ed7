/*
 * Immutable value holder for one coding rule; every field is a String, so the serial-number digit
 * count and start value must be parsed before any arithmetic.
 */
package com.talrotec.app.model

data class CodeRuleModel(
    val codingFormat: String,
    val createTime: String,
    val createUserId: String,
    val createUserName: String,
    val id: String,
    val name: String,
    val orgId: String,
    val orgName: String,
    val serialNumberDigit: String,
    val serialNumberStartValue: String,
    val updateTime: String
)
