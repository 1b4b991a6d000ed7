/*
 * Shows holiday options as rows. Each row's check icon comes from that item's own isCheck flag.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.SelectHolidaysModel

class SelectHolidaysAdapter : BaseQuickAdapter<SelectHolidaysModel, QuickViewHolder>() {
    private var index: Int = -1;
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: SelectHolidaysModel?
    ) {
        holder.setText(R.id.tvTitle, "${item?.title}");
        // Only a true isCheck shows the selected icon, so a null flag or a null item counts as
        // unchecked.
        if (item?.isCheck == true) {
            holder.setImageResource(R.id.ivSelect, R.drawable.ic_selected)
        } else {
            holder.setImageResource(R.id.ivSelect, R.drawable.ic_uncheck)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        // Reuses the frequency option layout, so both lists share the same title and check-icon
        // views.
        return QuickViewHolder(R.layout.item_select_frequency, parent)
    }


  public  fun setIndex(index:Int){
        this.index = index;
    }
}
