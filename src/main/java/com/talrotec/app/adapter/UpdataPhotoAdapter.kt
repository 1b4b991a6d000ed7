/*
 * Shows each UpdataPhotoModel as a row with a rounded-corner picture and an editable name, and
 * copies every edit back into that row's model. Because rows are recycled, each EditText keeps its
 * current TextWatcher in a view tag keyed by R.id.editText. That lets a rebind detach the previous
 * item's watcher before it attaches one for the new item.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.widget.EditText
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
import com.talrotec.app.model.UpdataPhotoModel

class UpdataPhotoAdapter :BaseQuickAdapter<UpdataPhotoModel,QuickViewHolder>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_updata_photo,parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: UpdataPhotoModel?) {
        val imageView = holder.getView<ImageView>(R.id.imageView)

        // Center-cropping runs before rounding, so the 10dp corners sit on the visible frame. The
        // same album background is used while loading, on failure and for a null URL.
        Glide.with(context)
            .load(item?.pictureUrl)
            .placeholder(R.drawable.bg_photo_album)
            .error(R.drawable.bg_photo_album)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(
                        CenterCrop(), RoundedCorners(
                            ConvertUtils.dp2px(10.0f)
                        )
                    )
                )
            )
            .into(imageView)
        // The old watcher must come off before setText. Otherwise setting this item's name would
        // fire it and overwrite the previously bound item's pictureName.
        val editText = holder.getView<EditText>(R.id.editText)
        (editText.getTag(R.id.editText) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(item?.pictureName)
        val watcher = object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Writes the live text into the bound model, so the adapter's items hold whatever
                // the user typed.
                item?.pictureName = s.toString()
            }

        }
        editText.addTextChangedListener(watcher)
        // Saved in the tag so the next bind of this recycled view can find and remove it.
        editText.setTag(R.id.editText, watcher)
    }
}
