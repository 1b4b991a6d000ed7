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
 * List mode of the countdown days: one row per day, with the title and target date on the left
 * and the days remaining on a block in the type's colour. Swiping a row shows its delete button.
 * CountDownDayAdapter2 is the grid mode of the same data.
 */
@Suppress("UNCHECKED_CAST")
class CountDownDayAdapter1 : BaseQuickAdapter<CountDownDayModel, QuickViewHolder>() {

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: CountDownDayModel?) {
        // The same span as the grid mode: precision 1 keeps only the largest unit, then the
        // trailing unit character is dropped. A past target gives a negative number.
        val fitTimeSpan =
            TimeUtils.getFitTimeSpanByNow(
                item?.targetTime,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                1
            )
        val duration = fitTimeSpan.dropLast(1)
        val week = if (Locale.getDefault().language.contentEquals("zh"))
            TimeUtils.getChineseWeek(item?.targetTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        else
            TimeUtils.getUSWeek(item?.targetTime, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        holder.setText(R.id.tvTitle, item?.name + "  " + context.resources.getString(R.string.countdown_and))
            .setText(
                R.id.tvContent,
                context.resources.getString(R.string.countdown_target) + item?.targetTime + "  " + week
            )
            .setText(R.id.tvNum, if (duration.toInt() < 0) "过期" else duration)
        // Only these seven exact hex values set the block's colour. Any other value or null leaves
        // the recycled view's background unchanged.
        when (item?.appCountdownEditionRespVO?.color) {
            //红色
            "#E72A30" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color1_10right)
            }
            //橙色
            "#F36F2E" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color2_10right)
            }
            //黄色
            "#FCE44D" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color3_10right)
            }
            //绿色
            "#1C7F22" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color4_10right)
            }
            //浅蓝色
            "#1BC2DC" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color5_10right)
            }
            //蓝色
            "#1358BD" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color6_10right)
            }
            //紫色
            "#B574B8" -> {
                holder.setBackgroundResource(R.id.llType, R.drawable.shape_count_down_type_color7_10right)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_count_down_day1, parent)
    }
}
