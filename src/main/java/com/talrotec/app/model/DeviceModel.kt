/*
 * Serializable device record whose nested DeviceUserModel list must also serialize.
 */
package com.talrotec.app.model

import java.io.Serializable

data class DeviceModel(

    val alias: String,
    val deviceId: String,
    val macAddress: String,
    val name: String,
    val userList: List<DeviceUserModel>

) : Serializable
