/*
 * Binds NoteModel items to item_note rows. Each row previews at most one media item: the first
 * picture or video if any, otherwise the first audio name, otherwise the first attachment name,
 * otherwise nothing. Title, content and the formatted creation time are set on every row.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.NoteModel
import com.talrotec.app.util.CommonUtils

class NoteListAdapter : BaseQuickAdapter<NoteModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoteModel?) {
        item?.pictureList
        val pictureList = item?.pictureList
        val audioFileList = item?.audioFileList
        val attachmentList = item?.attachmentList
        // The order sets precedence: a note with both pictures and audio files shows only its
        // first picture, and its audio is not mentioned.
        if (pictureList != null && pictureList.size > 0) {
            holder.setGone(R.id.rlImage, false).setGone(R.id.tvAudio, true).setGone(R.id.tvFile, true)
            val image = holder.getView<ImageView>(R.id.ivImage)
            // Loads only the first picture's url, center-cropped and then rounded with 10 dp
            // converted to pixels. The album drawable is shown both while loading and on failure.
            Glide.with(context).load(pictureList[0].url).placeholder(R.drawable.bg_photo_album).error(R.drawable.bg_photo_album)
                .apply(
                    RequestOptions.bitmapTransform(
                        MultiTransformation(CenterCrop(), RoundedCorners(ConvertUtils.dp2px(10f)))
                    )
                ).into(image)

            // Judged by the first entry's name: a video gets the play badge and a dark overlay.
            // The else branch clears both, because a recycled row may still carry them.
            if (CommonUtils.isVideoFile(pictureList[0].name)) {
                holder.setGone(R.id.ivVideo,false)
                image.foreground = context.resources.getDrawable(R.drawable.shape_transparent_black_10)
            } else {
                holder.setGone(R.id.ivVideo,true)
                image.foreground = context.resources.getDrawable(R.color.transparent)
            }
        } else if (audioFileList != null && audioFileList.size > 0) {
            // Only the first audio file's name is shown, as text.
            holder.setGone(R.id.rlImage, true).setGone(R.id.tvAudio, false).setGone(R.id.tvFile, true).setText(R.id.tvAudio, audioFileList[0].name)
        } else if (attachmentList != null && attachmentList.size > 0) {
            holder.setGone(R.id.rlImage, true).setGone(R.id.tvAudio, true).setGone(R.id.tvFile, false).setText(R.id.tvFile, attachmentList[0].name)
        } else {
            holder.setGone(R.id.rlImage, true).setGone(R.id.tvAudio, true).setGone(R.id.tvFile, true)
        }
        // createTime must be non-null, or the !! throws a NullPointerException during binding. The
        // millis are formatted with TimeUtils' default pattern.
        holder.setText(R.id.tvTitle, item?.title).setText(R.id.tvContent, item?.content).setText(R.id.tvTime, TimeUtils.millis2String(item?.createTime!!))
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_note, parent)
    }
}
