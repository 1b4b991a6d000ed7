/*
 * Binds NoteTypeModel items to item_note_type rows, showing each type's name and creation time.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.NoteTypeModel

class NoteTypeAdapter : BaseQuickAdapter<NoteTypeModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoteTypeModel?) {
        // createTime must be non-null, since the !! throws otherwise.
        holder.setText(R.id.tvName, item?.name).setText(R.id.tvTime, TimeUtils.millis2String(item?.createTime!!))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_note_type, parent)
    }
}
