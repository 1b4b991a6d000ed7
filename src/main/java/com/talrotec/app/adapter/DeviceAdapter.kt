/*
 * Lists devices, each row showing a label, the MAC address and a horizontal strip of the users
 * linked to that device. onBindViewHolder fills in the text, then builds a nested
 * DeviceHeadAdapter for the strip and hands it the item's userList. A tap on any avatar in the
 * strip goes to PhotoAlbumActivity with the whole device item.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.DeviceModel
import com.talrotec.app.ui.main.activity.PhotoAlbumActivity

@Suppress("UNCHECKED_CAST")
class DeviceAdapter : BaseQuickAdapter<DeviceModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: DeviceModel?) {
        // A non-empty alias wins. A null or empty alias falls back to the device name, and each
        // choice gets its own prefix string.
        holder.setText(
            R.id.tvTitle,
            if (item?.alias.isNullOrEmpty()) context.resources.getString(R.string.device_name) + item?.name
            else context.resources.getString(R.string.device_alias) + item?.alias
        ).setText(R.id.tvMacAddress, "mac：" + item?.macAddress)
        // A new layout manager and DeviceHeadAdapter are created on every bind. This way a
        // recycled row never keeps the previous device's users or click listener.
        val rvHead: RecyclerView = holder.getView(R.id.rvHead)
        rvHead.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        val headAdapter: DeviceHeadAdapter = DeviceHeadAdapter()
        rvHead.adapter = headAdapter
        headAdapter.submitList((item?.userList))
        // Tapping any user avatar opens the device's photo album
        headAdapter.setOnItemClickListener { _, _, _ ->
            PhotoAlbumActivity().startActivity(item!!)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_device, parent)
    }
}
