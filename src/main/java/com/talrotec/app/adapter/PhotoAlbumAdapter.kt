/*
 * Shows a list of photo albums as single-line rows: each row is inflated from the album item
 * layout, and its text view is set to the album's title.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.PhotoAlbumModel

class PhotoAlbumAdapter : BaseQuickAdapter<PhotoAlbumModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PhotoAlbumModel?) {
        // A null item passes a null title, so the text view shows no text.
        holder.setText(R.id.textView, item?.title)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_photo_album, parent)
    }
}
