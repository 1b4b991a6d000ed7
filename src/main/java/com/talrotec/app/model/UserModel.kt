package com.talrotec.app.model

// Data classes for Models
data class UserModel(
    var avatar: String,
    val brokerageEnabled: Boolean,
    val experience: Int,
    val id: String,
    val level: Level,
    var mobile: String,
    val nickname: String,
    val birthday: String,
    val country: String,
    val deviceCount: Int,
    val point: Int,
    val sex: Int,
    val expiryDate: String,
    val expiryDayNum: String,
)
