/*
 * Groups access and refresh tokens with their expiry time, openid and user id.
 */
package com.talrotec.app.model

data class LoginModel(
    val accessToken: String,
    val expiresTime: String,
    val openid: String,
    val refreshToken: String,
    val userId: String
)
