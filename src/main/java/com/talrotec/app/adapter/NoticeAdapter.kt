/*
 * Binds NoticeModel items to item_notice rows, showing the question as the title and the answer as
 * the content.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.NoticeModel

class NoticeAdapter : BaseQuickAdapter<NoticeModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoticeModel?) {
        // The unread marker shows only when statusRead is exactly "0". Any other value, including
        // null, hides it without removing its space.
        holder.setText(R.id.tvTitle, item?.question).setText(R.id.tvContent, item?.answer).setVisible(R.id.viewNotice, item?.statusRead == "0")
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_notice, parent)
    }
}
