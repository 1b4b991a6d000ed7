/*
 * Shows question-and-answer rows that expand and collapse. Each item's statusRead value decides
 * whether the answer is shown and which arrow icon appears.
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.NoticeModel

class ProblemAdapter : BaseQuickAdapter<NoticeModel, QuickViewHolder>() {
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: NoticeModel?) {
        // Only a statusRead of "0" shows the answer with the right arrow. Any other value,
        // including a null item, hides the answer and shows the down arrow.
        holder.setText(R.id.tvTitle, item?.question)
            .setText(R.id.tvContent, item?.answer)
            .setGone(R.id.tvContent, item?.statusRead != "0")
            .setImageResource(
                R.id.ivShow,
                if (item?.statusRead != "0") R.drawable.ic_down_jiantou else R.drawable.ic_right_jiantou
            )
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.item_problem, parent)
    }
}
