/*
 * Shows note types as horizontal chips and highlights the chip whose id equals typeId, so at most
 * one chip is highlighted unless ids repeat.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.NoteTypeModel

class NoteTypeHorizontalAdapter : BaseQuickAdapter<NoteTypeModel, QuickViewHolder>() {
    /**
     * Setting this does not redraw anything by itself. Rows pick up the new value only when they
     * are bound again.
     */
    var typeId: String = ""
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoteTypeModel?) {
        holder.setText(R.id.tvTypeName, item?.name)
        // Each branch sets both the text colour and the background, so a recycled chip never keeps
        // a stale highlight. For example, with typeId "3", only the item with id "3" gets white
        // text on the accent shape.
        if (typeId == item?.id) {
            holder.setTextColorRes(R.id.tvTypeName, R.color.white).setBackgroundResource(R.id.tvTypeName, R.drawable.shape_accent_25)
        } else {
            holder.setTextColorRes(R.id.tvTypeName, R.color.black1).setBackgroundResource(R.id.tvTypeName, R.drawable.shape_unselect_gray_25)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_note_type_horizontal, parent)
    }
}
