/*
 * Shows recommendation rows with a title, a description and a picture. Glide loads the picture,
 * crops it to the view and gives it rounded corners.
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
import com.talrotec.app.model.RecommendModel

class RecommendAdapter : BaseQuickAdapter<RecommendModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: RecommendModel?) {
        holder.setText(R.id.tvTitle, item?.title)
            .setText(R.id.tvContent, item?.description)
        val imageView = holder.getView<ImageView>(R.id.imageView)
        // 10 dp is converted to pixels on each bind, so the corner radius keeps its size across
        // screen densities.
        val radius = ConvertUtils.dp2px(10f) // 圆角半径，单位为像素
        val transformations = MultiTransformation(
            CenterCrop(), // 首先进行居中裁剪
            RoundedCorners(radius) // 然后应用圆角
        )
        // No placeholder or error drawable is set here, so the image view stays empty while the
        // picture loads and after a failed load.
        Glide.with(context)
            .load(item?.pictureUrl)
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(transformations))
            .into(imageView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_recommend, parent)
    }
}
