/*
 * Shows note types as horizontal chips for multi-selection, styling each chip from its own
 * isSelect flag, so any number of chips can appear selected. It reuses the single-select chip
 * layout.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.NoteTypeModel

class NoteTypeSelectHorizontalAdapter : BaseQuickAdapter<NoteTypeModel, QuickViewHolder>() {
    var typeId: String = ""
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoteTypeModel?) {
        holder.setText(R.id.tvTypeName, item?.name)
        // Both the item and its isSelect flag must be non-null, or the !! throws while binding.
        // Colour and background are always set together so recycled chips reflect only their
        // current item.
        if (item!!.isSelect!!) {
            holder.setTextColorRes(R.id.tvTypeName, R.color.white).setBackgroundResource(R.id.tvTypeName, R.drawable.shape_accent_25)
        } else {
            holder.setTextColorRes(R.id.tvTypeName, R.color.black1).setBackgroundResource(R.id.tvTypeName, R.drawable.shape_unselect_gray_25)
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_note_type_horizontal, parent)
    }
}
