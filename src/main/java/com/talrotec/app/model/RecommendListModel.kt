/*
 * Pairs a list of RecommendModel entries with a separate integer total.
 */
package com.talrotec.app.model

data class RecommendListModel(
    val list: List<RecommendModel>,
    val total: Int
)
