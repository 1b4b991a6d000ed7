package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R

/**
 * The seven countdown-type colours as round swatches. The swatch equal to the colour set with
 * setType carries the check mark.
 */
class AddCountDownTypeColorAdapter : BaseQuickAdapter<String, QuickViewHolder>() {
    private var color: String = ""

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
        // The same seven hex values as CountDownTypeAdapter; matching is exact.
        when (item) {
            //红色
            "#E72A30" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color1)
            }
            //橙色
            "#F36F2E" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color2)
            }
            //黄色
            "#FCE44D" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color3)
            }
            //绿色
            "#1C7F22" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color4)
            }
            //浅蓝色
            "#1BC2DC" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color5)
            }
            //蓝色
            "#1358BD" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color6)
            }
            //紫色
            "#B574B8" -> {
                holder.setImageResource(R.id.imageView, R.drawable.shape_oval_count_down_type_color7)
            }
        }
        // Both states are set, so a recycled swatch never keeps an old mark.
        holder.setVisible(R.id.ivSelect, color == item)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_count_down_type_color, parent)
    }

    /**
     * Only stores the colour. Swatches repaint on their next bind, so the caller must refresh the
     * list.
     */
    fun setType(color: String) {
        this.color = color
    }
}
