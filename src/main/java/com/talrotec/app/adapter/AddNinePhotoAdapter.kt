/*
 * Binds each grid tile from its string item: a null or empty item becomes the add tile, any other
 * is loaded by Glide from its path as a cropped thumbnail with rounded corners. Each tile inflates
 * item_add_photo_nine.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R

/**
 * Picked photos (or one video) by local path, three per row. The "" item is the add tile: it shows
 * the add icon and has no delete button.
 */
class AddNinePhotoAdapter : BaseQuickAdapter<String, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        if (item.isNullOrEmpty()) {
            // 添加
            holder.setGone(R.id.delete, true)
            // Clearing cancels any Glide load still running for the path this recycled view showed
            // before, so that load cannot replace the add icon once it finishes.
            Glide.with(context).clear(imageView)
            imageView.setImageResource(R.drawable.ic_add_photo)
        } else {
            // A video path shows its first frame.
            holder.setGone(R.id.delete, false)
            // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped square.
            // At density 3, 8 dp gives 24 px. A failed load keeps the album background.
            Glide.with(context)
                .load(item)
                .placeholder(R.drawable.bg_photo_album)
                .error(R.drawable.bg_photo_album)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(
                            CenterCrop(), RoundedCorners(
                                ConvertUtils.dp2px(8.0f)
                            )
                        )
                    )
                )
                .into(imageView)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_add_photo_nine, parent)
    }
}
