/*
 * Shows an album's pictures as image rows. Glide loads each picture URL into a center-cropped
 * image with rounded corners, and the album background drawable shows while a picture loads or
 * when it fails.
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
import com.talrotec.app.model.PictureRespVO

class PhotoAlbumDetailAdapter :
    BaseQuickAdapter<PictureRespVO, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: PictureRespVO?) {
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // 10 dp is converted to pixels on each bind, so the corners keep the same size on screens
        // of any density.
        val radius = ConvertUtils.dp2px(10f) // 圆角半径，单位为像素
        // Order matters: the crop fills the view's shape first, and the rounding then cuts the
        // corners of that cropped bitmap.
        val transformations = MultiTransformation(
            CenterCrop(), // 首先进行居中裁剪
            RoundedCorners(radius) // 然后应用圆角
        )
        // Glide replaces any earlier request on a recycled image view, so a reused row does not
        // keep its previous picture.
        Glide.with(context)
            .load(item?.pictureUrl)
            .placeholder(R.drawable.bg_photo_album) // 加载中的占位图
            .error(R.drawable.bg_photo_album) // 加载失败的占位图
            .apply(RequestOptions.bitmapTransform(transformations))
            .into(imageView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_photo_album_detail, parent)
    }
}
