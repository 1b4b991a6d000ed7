/*
 * Read-only record linking an id, logo and name to a user id.
 */
package com.talrotec.app.model

data class VipFunctionModel(
    val id: String,
    val logo: String,
    val name: String,
    val userId: String
)
