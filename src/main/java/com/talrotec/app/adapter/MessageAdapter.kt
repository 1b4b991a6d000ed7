/*
 * Lists messages in rows inflated from item_feedback, each with a type label, title, time and
 * body. Type 2 gets its own label, while type 1, null and any other value share the first label.
 * createTime is read as epoch milliseconds and turned into text by TimeUtils.millis2String using
 * its default pattern.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.MessageModel

@Suppress("UNCHECKED_CAST")
class MessageAdapter : BaseQuickAdapter<MessageModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MessageModel?) {
        // For example, type 3 or a null type falls to the else branch and shows the same text as
        // type 1.
        when (item?.type) {
            1 -> {
                holder.setText(R.id.tvType, context.resources.getString(R.string.message_item_type1))
            }

            2 -> {
                holder.setText(R.id.tvType, context.resources.getString(R.string.message_item_type2))
            }

            else -> {
                holder.setText(R.id.tvType, context.resources.getString(R.string.message_item_type1))
            }
        }
        // createTime!! requires the item and its createTime to be non-null. After that call, item
        // is smart-cast to non-null, so content is read without a safe call.
        holder.setText(R.id.tvTitle, item?.title)
            .setText(R.id.tvTime, TimeUtils.millis2String(item?.createTime!!))
            .setText(R.id.tvContent, item.content)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_feedback, parent)
    }
}
