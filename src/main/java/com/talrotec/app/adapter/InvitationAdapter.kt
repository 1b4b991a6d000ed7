/*
 * Lists invited users, one row per item from item_invitation. Each row shows a circular avatar,
 * the nickname and the registration time. The avatar is loaded by Glide with ic_head as both
 * placeholder and error image.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.MyApplication
import com.talrotec.app.R
import com.talrotec.app.model.InvitationModel

@Suppress("UNCHECKED_CAST")
class InvitationAdapter : BaseQuickAdapter<InvitationModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: InvitationModel?) {
        val image: ImageView = holder.getView(R.id.ivHead)
        // into(image) cancels any earlier load on this recycled ImageView before starting the new
        // one. A null avatar ends on ic_head.
        Glide.with(MyApplication.context)
            .load(item?.avatar)
            .circleCrop()
            .placeholder(R.drawable.ic_head)
            .error(R.drawable.ic_head)
            .into(image)
        // registerTime is shown exactly as received, with no formatting.
        holder.setText(R.id.tvName, item?.nickname).setText(R.id.tvTime, item?.registerTime)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_invitation, parent)
    }
}
