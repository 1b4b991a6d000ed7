/*
 * Binds countdown-day items to list rows: onCreateViewHolder inflates each row from
 * item_count_down_day2, and onBindViewHolder fills it in. For each item, the targetTime string,
 * read as yyyy-MM-dd, drives both the remaining-time number and the weekday text. The nested
 * edition color picks one of seven title backgrounds. The adapter holds no state of its own; the
 * items it shows are kept by BaseQuickAdapter.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.CountDownDayModel
import java.util.Locale

/**
 * Row adapter for CountDownDayModel items. BaseQuickAdapter calls onCreateViewHolder and then
 * onBindViewHolder for each visible position.
 */
@Suppress("UNCHECKED_CAST")
class CountDownDayAdapter2 : BaseQuickAdapter<CountDownDayModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CountDownDayModel?) {
        // A precision of 1 keeps only the largest unit of the span between now and targetTime. A
        // target date in the past gives a negative span, and the tvNum check below relies on that
        // sign.
        val fitTimeSpan =
            TimeUtils.getFitTimeSpanByNow(
                item?.targetTime,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                1
            )
        // Strip the trailing unit character to keep only the number
        val duration = fitTimeSpan.dropLast(1)
        // The title gets the item name plus the countdown_and text. The content gets the target
        // label, the date and a weekday, which is Chinese-style when the language is "zh" and
        // US-style otherwise. tvNum shows a fixed expired label for a negative number, so "-2"
        // shows the label and "5" shows "5".
        holder.setText(R.id.tvTitle, item?.name + "  " + context.resources.getString(R.string.countdown_and))
            .setText(
                R.id.tvContent,
                if (Locale.getDefault().language.contentEquals("zh"))
                    context.resources.getString(R.string.countdown_target) + item?.targetTime + "  " +
                            TimeUtils.getChineseWeek(item?.targetTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd")) else context.resources.getString(
                    R.string.countdown_target
                ) + item?.targetTime + "  " +
                            TimeUtils.getUSWeek(item?.targetTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
            )
            .setText(R.id.tvNum, if (duration.toInt() < 0) "过期" else duration)
        // Matching is exact on the whole color string, including case. A null color, or a value
        // outside these seven, leaves tvTitle's background unset here.
        when (item?.appCountdownEditionRespVO?.color) {
            //红色
            "#E72A30" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color1_10top)
            }
            //橙色
            "#F36F2E" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color2_10top)
            }
            //黄色
            "#FCE44D" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color3_10top)
            }
            //绿色
            "#1C7F22" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color4_10top)
            }
            //浅蓝色
            "#1BC2DC" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color5_10top)
            }
            //蓝色
            "#1358BD" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color6_10top)
            }
            //紫色
            "#B574B8" -> {
                holder.setBackgroundResource(R.id.tvTitle, R.drawable.shape_count_down_type_color7_10top)
            }
        }

    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Every view type uses the same layout, so viewType is ignored.
        return QuickViewHolder(R.layout.item_count_down_day2, parent)
    }
}
