/*
 * Immutable holder for one membership level's display and rule data, compared by value across all
 * fields.
 */
package com.talrotec.app.model

data class VipListModel(
    val backgroundUrl: String,
    val createTime: String,
    val discountPercent: Int,
    val experience: Int,
    val icon: String,
    val level: Int,
    val name: String,
    val openType: Int,
    val remark: String
)
