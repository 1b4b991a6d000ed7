/*
 * Binds each VipListModel to a row of three text fields: createTime, remark, and a label chosen
 * from openType.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.VipListModel

class VipListAdapter : BaseQuickAdapter<VipListModel, QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_vip_list, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: VipListModel?) {
        // openType 1, 2 or 3 selects vip_open_type1, vip_open_type2 or vip_open_type3. For
        // example, openType 2 shows the vip_open_type2 string. Any other value, or a null item,
        // leaves the third field empty.
        holder.setText(R.id.tvVipListTime1, item?.createTime)
            .setText(R.id.tvVipListTime2, item?.remark)
            .setText(
                R.id.tvVipListTime3, when (item?.openType) {
                    1 -> context.resources.getString(R.string.vip_open_type1)
                    2 -> context.resources.getString(R.string.vip_open_type2)
                    3 -> context.resources.getString(R.string.vip_open_type3)
                    else -> {
                        ""
                    }
                }
            )
    }
}
