/*
 * A banner record held entirely as strings, including creator and updater fields; unlike the two
 * file models, it is not Serializable.
 */
package com.talrotec.app.model

data class BannerModel(
    val connection: String,
    val createAt: String,
    val createUserId: String,
    val createUserName: String,
    val deleteFlag: String,
    val id: String,
    val img: String,
    val state: String,
    val updateAt: String,
    val updateUserId: String,
    val updateUserName: String
)
