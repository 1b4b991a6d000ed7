/*
 * Shows trips and alarms as rows, styling each row by its type and building a time label from its
 * start and end timestamps. onBindViewHolder passes both timestamps to formatTimeDisplay, which
 * calls formatDateToMonthDay when the two fall on different days. setSmoothExpand opens the swipe
 * menu of a visible row by its position.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.TripModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class TasksAdapter : BaseQuickAdapter<TripModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TripModel?) {
        val timeDisplay = formatTimeDisplay(item?.startTime, item?.endTime)
        holder.setText(R.id.tvTime, timeDisplay)
        holder.setText(R.id.tvTitle, item?.title)
        //1 行程  其他 闹钟
        if (item?.type == 1) {
            holder.setBackgroundResource(R.id.llRoot, R.drawable.shape_greenlight_8)
                .setText(R.id.tvType, context.resources.getString(R.string.home_trip1))
                .setBackgroundResource(R.id.tvType, R.drawable.shape_green_8_top_bottom)
                .setTextColorRes(R.id.tvTime, R.color.green)
                .setBackgroundResource(R.id.tvTime, R.drawable.shape_greenlight1_8)
        } else {
            holder.setBackgroundResource(R.id.llRoot, R.drawable.shape_orangelight_8)
                .setText(R.id.tvType, context.resources.getString(R.string.home_clock))
                .setBackgroundResource(R.id.tvType, R.drawable.shape_organe_8_top_bottom)
                .setTextColorRes(R.id.tvTime, R.color.orange)
                .setBackgroundResource(R.id.tvTime, R.drawable.shape_orangelight1_8)
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_tasks, parent)
    }

    /**
     * Turns a yyyy-MM-dd date into month and day with the 月 and 日 markers. toInt drops leading
     * zeros, so a date ending -03-07 gives 3月7日. Fewer than three parts, or a part that is not a
     * number, returns the input unchanged.
     */
    private fun formatDateToMonthDay(dateStr: String): String {
        try {
            val dateParts = dateStr.split("-")
            if (dateParts.size >= 3) {
                val month = dateParts[1].toInt()
                val day = dateParts[2].toInt()
                return "${month}月${day}日"
            }
        } catch (e: Exception) {
            // 解析失败返回原字符串
        }
        return dateStr
    }

    /**
     * Each timestamp is read as a 10-character date, one separator character, then the time. A
     * non-empty value shorter than 11 characters makes substring throw.
     */
    private fun formatTimeDisplay(startTime: String?, endTime: String?): String {
        if (startTime.isNullOrEmpty()) {
            return ""
        }
        if (endTime.isNullOrEmpty()) {
            // With no end time, the label is only the time part of the start.
            return startTime.substring(11)
        }

        val startDate = startTime.substring(0, 10)
        val endDate = endTime.substring(0, 10)
        val startTimeOnly = startTime.substring(11)
        val endTimeOnly = endTime.substring(11)

        // The dates are compared as text. On different days, the end part has a space between its
        // date and time, while the start part has none.
        return if (startDate == endDate) {
            // 同一天：显示 11:00--22:00
            "$startTimeOnly--$endTimeOnly"
        } else {
            // 不同天：显示 12月12日11:00--12月12日 22:00
            "${formatDateToMonthDay(startDate)}${startTimeOnly}--${formatDateToMonthDay(endDate)} ${endTimeOnly}"
        }
    }

    /**
     * Expands the swipe menu of the row at [position]; nothing happens while that row is off screen.
     */
    public fun setSmoothExpand(position: Int) {
        (recyclerView.findViewHolderForAdapterPosition(position) as QuickViewHolder?)
            ?.getView<SwipeMenuLayout>(R.id.swipeLayout)?.smoothExpand()
    }
}
