/*
 * Avatar and nickname pair, Serializable so DeviceModel.userList can serialize.
 */
package com.talrotec.app.model

import java.io.Serializable

data class DeviceUserModel(

    val avatar: String,
    val nickname: String

) : Serializable
