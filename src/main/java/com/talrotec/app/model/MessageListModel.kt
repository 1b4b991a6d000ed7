/*
 * Pairs a mutable list of MessageModel items with a total stored separately from the list size.
 */
package com.talrotec.app.model

data class MessageListModel(
    val list: MutableList<MessageModel>,
    val total: Int,
)
