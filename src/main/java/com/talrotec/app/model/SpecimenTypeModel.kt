/*
 * Six non-null strings; equality compares every field, including createTime and updateTime.
 */
package com.talrotec.app.model

data class SpecimenTypeModel(
    val createTime: String,
    val createUserId: String,
    val createUserName: String,
    val id: String,
    val name: String,
    val updateTime: String
)
