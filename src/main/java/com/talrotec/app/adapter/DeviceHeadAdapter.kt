/*
 * Shows user avatars for the per-device strip that DeviceAdapter builds. Each bind loads the
 * avatar through Glide and crops it to a circle. ic_head is shown while loading, and also when the
 * load fails or the avatar is null.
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
import com.talrotec.app.model.DeviceUserModel

@Suppress("UNCHECKED_CAST")
class DeviceHeadAdapter : BaseQuickAdapter<DeviceUserModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DeviceUserModel?) {
        val image: ImageView = holder.getView(R.id.ivHead)
        // The load is bound to the application context rather than the hosting screen. into(image)
        // replaces any earlier request on the same recycled ImageView, so a reused row does not
        // show an old avatar.
        Glide.with(MyApplication.context)
            .load(item?.avatar)
            .circleCrop()
            .placeholder(R.drawable.ic_head)
            .error(R.drawable.ic_head)
            .into(image)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_device_head, parent)
    }
}
