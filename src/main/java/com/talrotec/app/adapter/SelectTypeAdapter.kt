/*
 * Shows bill type options as labels. The label whose moudleType equals the value given to setType
 * gets a black outline, and the others get a gray one.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.SelectTypeModel

class SelectTypeAdapter : BaseQuickAdapter<SelectTypeModel, QuickViewHolder>() {
    private var moudleType: String = ""
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SelectTypeModel?) {
        holder.setText(R.id.tvTypeName, item?.typeName)
        // Only the background differs between the two branches; the text color resource is the
        // same in both.
        if (moudleType == item?.moudleType) {
            holder.setTextColorRes(R.id.tvTypeName, R.color.black1)
                .setBackgroundResource(R.id.tvTypeName, R.drawable.shape_stroke_black_8)
        } else {
            holder.setTextColorRes(R.id.tvTypeName, R.color.black1)
                .setBackgroundResource(R.id.tvTypeName, R.drawable.shape_stroke_gray_8)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_bill_type, parent)
    }

    /**
     * Stores the value compared during binding. Visible labels keep their old outline until the
     * caller notifies the adapter.
     */
    public fun setType(moudleType: String) {
        this.moudleType = moudleType
    }

}
