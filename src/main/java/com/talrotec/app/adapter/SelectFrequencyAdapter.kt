/*
 * Shows selectable frequency options. Each row is titled by its number followed by its title text,
 * and the row at the stored position is marked as selected.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.SelectFrequencyModel

class SelectFrequencyAdapter : BaseQuickAdapter<SelectFrequencyModel, QuickViewHolder>() {
    /**
     * Position of the selected row. The start value of -1 matches no row, so every row shows the
     * unchecked icon until an index is set.
     */
    private var index: Int = -1;
    override fun onBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: SelectFrequencyModel?
    ) {
        holder.setText(R.id.tvTitle, "${item?.num}${item?.title}");
        if (index == position) {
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
        return QuickViewHolder(R.layout.item_select_frequency, parent)
    }


  /**
   * Only stores the position. Rows keep their old icons until the caller notifies the adapter of
   * the change.
   */
  public  fun setIndex(index:Int){
        this.index = index;
    }
}
