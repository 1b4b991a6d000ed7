/*
 * Shows countdown type choices as rows, each with a title and a colored oval swatch.
 * onCreateViewHolder inflates item_count_down_type. onBindViewHolder sets the title text and picks
 * the oval drawable by matching the item's color string against the same seven values
 * CountDownDayAdapter2 uses for its title backgrounds.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.CountDownTypeModel

/**
 * Row adapter for CountDownTypeModel items. It keeps no state beyond the list held by
 * BaseQuickAdapter.
 */
@Suppress("UNCHECKED_CAST")
class CountDownTypeAdapter  : BaseQuickAdapter<CountDownTypeModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CountDownTypeModel?) {
        holder.setText(R.id.tvTitle,item?.title)
        // The whole string must match exactly, so lower-case hex or a missing '#' matches nothing.
        // With a null or unknown color, no image is set here and imageView keeps whatever it
        // already held.
        when(item?.color){
            //红色
            "#E72A30"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color1)
            }
            //橙色
            "#F36F2E"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color2)
            }
            //黄色
            "#FCE44D"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color3)
            }
            //绿色
            "#1C7F22"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color4)
            }
            //浅蓝色
            "#1BC2DC"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color5)
            }
            //蓝色
            "#1358BD"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color6)
            }
            //紫色
            "#B574B8"->{
                holder.setImageResource(R.id.imageView,R.drawable.shape_oval_count_down_type_color7)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // The layout is the same for every viewType.
        return QuickViewHolder(R.layout.item_count_down_type, parent)
    }
}
