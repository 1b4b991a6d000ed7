/*
 * Immutable record of one priced product entry; price and usPrice are kept as strings, so callers
 * must parse them before doing arithmetic.
 */
package com.talrotec.app.model

data class VipPriceModel(
    val dictType: String,
    val id: String,
    val label: String,
    val remark: String,
    val remarkUs: String,
    val value: String,
    val productId: String,
    val productName: String,
    val productUsName: String,
    val productType: String,
    val price: String,
    val usPrice: String
)
