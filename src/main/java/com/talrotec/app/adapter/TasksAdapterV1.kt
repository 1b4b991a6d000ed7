/*
 * Shows trips as rows with a title and a start-to-end time range. It can also open the swipe menu
 * of the row that was bound most recently.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.TripModel
import com.mcxtzhang.swipemenulib.SwipeMenuLayout

class TasksAdapterV1 : BaseQuickAdapter<TripModel, QuickViewHolder>() {
    private var swipeMenuLayout: SwipeMenuLayout? = null
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: TripModel?) {
        // This field is overwritten on every bind, so setSmoothExpand acts on the last bound row,
        // not on a chosen position.
        swipeMenuLayout = holder.getView<SwipeMenuLayout>(R.id.swipeLayout)
        holder.setText(R.id.tvTitle, item?.title)
        // Each time keeps the text from index 11 onward. A null item or a null time shows as the
        // text "null".
        holder.setText(R.id.tvTime, "${item?.startTime?.substring(11)} ~ ${item?.endTime?.substring(11)}")
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_tasks_v1, parent)
    }
	
	public fun setSmoothExpand() {
        swipeMenuLayout?.smoothExpand()
    }
}
