/*
 * Binds each VipFunctionModel to a row that shows its name next to a logo loaded through Glide.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.VipFunctionModel

class VipInfoAdapter :BaseQuickAdapter<VipFunctionModel,QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_vip_info,parent)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: VipFunctionModel?
    ) {
        holder.setText(R.id.textView,item?.name)
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // One drawable serves as both the placeholder and the error image. The row shows it while
        // loading, when the load fails, and when the item or its logo is null.
        Glide.with(context)
            .load(item?.logo)
            .placeholder(R.drawable.item_vip_info)
            .error(R.drawable.item_vip_info)
            .into(imageView)
    }
}
