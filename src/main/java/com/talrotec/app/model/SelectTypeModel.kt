/*
 * searchPoint is mutable, defaults to zero, and takes part in equality and hashing.
 */
package com.talrotec.app.model

data class SelectTypeModel(
    val moudleType: String,
    val typeName: String,
    var searchPoint: Int =0
)
