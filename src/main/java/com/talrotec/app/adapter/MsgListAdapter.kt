/*
 * Binds SocJson messages into a single row layout and picks one of three sections by the item's
 * type: a trip card, a user speech text or an AI reply. The trip card is filled from the shared
 * tripJson field, not from the item, so tripJson must be set before such rows bind. The card's id
 * and action text views are then read back by the switch and like/unlike listeners, which call
 * mViewModel. Each listener uses the alarm variant of its call when the action text is exactly
 * "alarm".
 */
package com.talrotec.app.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.talrotec.app.R
import com.talrotec.app.model.TripJson
import com.talrotec.app.socket.SocJson
import com.talrotec.app.viewmodel.MainViewModel

class MsgListAdapter : BaseQuickAdapter<SocJson, QuickViewHolder>() {

    val mViewModel = MainViewModel()
    /**
     * Read at bind time for every "backThead" row, so all such rows show whichever trip is set
     * when they bind; while it is null their texts are set to null.
     */
    var tripJson: TripJson? = null

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: SocJson?) {
        if (item?.type == "backThead") {
            // The id depends on the action, e.g. action "alarm" with alarmId "7" puts "7" in tvId,
            // while any other action uses scheId. tvIsCheck and both icons are reset so each bound
            // card starts with no rating.
            holder.setGone(R.id.llAi, true).setGone(R.id.tvUserMsg, true).setGone(R.id.llCreateTrip, false)
                .setText(R.id.tvId, if ("alarm" == tripJson?.action) tripJson?.alarmId else tripJson?.scheId).setText(R.id.tvAction, tripJson?.action).setText(R.id.tvIsCheck, "0")
                .setText(R.id.tvTitle, tripJson?.title).setText(R.id.tvTime, tripJson?.dudate)
                .setImageResource(R.id.ivLike, R.drawable.ic_like).setImageResource(R.id.ivUnLike, R.drawable.ic_unlike)
        } else if (item?.type == "stt") {
            // Speech-to-text rows show only the user's message and hide the AI and trip sections.
            holder.setText(R.id.tvUserMsg, item.text).setGone(R.id.llAi, true).setGone(R.id.tvUserMsg, false).setGone(R.id.llCreateTrip, true)
        } else {
            // Any other type, including a null item, falls here and shows the AI text.
            holder.setText(R.id.tvAiMsg, item?.text).setGone(R.id.llAi, false).setGone(R.id.tvUserMsg, true)
                .setGone(R.id.llCreateTrip, true)
        }

        // tvId and tvAction carry the trip's id and action for the listeners below
        val swStickTop = holder.getView<SwitchCompat>(R.id.swStickTop)
        val tvId = holder.getView<TextView>(R.id.tvId)
        val tvAction = holder.getView<TextView>(R.id.tvAction)
        // Reads tvId and tvAction when the switch changes, not when the row binds, so it acts on
        // whatever the row last showed. Checking sends 1 and unchecking sends 0. This listener,
        // like the two below, is attached for every row type, not only trip cards.
        swStickTop.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if ("alarm" == tvAction.text.toString()) {
                    mViewModel.postImportantNoticeAlarm(tvId.text.toString(), 1)
                } else {
                    mViewModel.postImportantNotice(tvId.text.toString(), 1)
                }
            } else {
                if ("alarm" == tvAction.text.toString()) {
                    mViewModel.postImportantNoticeAlarm(tvId.text.toString(), 0)
                } else {
                    mViewModel.postImportantNotice(tvId.text.toString(), 0)
                }
            }
        }


        val ivLike: ImageView = holder.getView(R.id.ivLike)
        val ivUnLike: ImageView = holder.getView(R.id.ivUnLike)
        // "0" while neither like nor unlike is chosen, "1" once one of them is
        val tvIsCheck = holder.getView<TextView>(R.id.tvIsCheck)
        // Toggles a like. From "0" it sends "1", darkens the icon, marks tvIsCheck "1" and makes
        // unlike non-clickable so only one rating is active. From any other value it sends null to
        // clear the rating and restores both.
        ivLike.setOnClickListener {
            if ("0" == tvIsCheck.text.toString()) {
                if ("alarm" == tvAction.text.toString()) {
                    mViewModel.putLikeAlarm(tvId.text.toString(), "1")
                } else {
                    mViewModel.putLike(tvId.text.toString(), "1")
                }
                ivLike.setImageResource(R.drawable.ic_like_black)
                tvIsCheck.text = "1"
                ivUnLike.isClickable = false
            } else {
                if ("alarm" == tvAction.text.toString()) {
                    mViewModel.putLikeAlarm(tvId.text.toString(), null)
                } else {
                    mViewModel.putLike(tvId.text.toString(), null)
                }
                ivLike.setImageResource(R.drawable.ic_like)
                tvIsCheck.text = "0"
                ivUnLike.isClickable = true
            }
        }

        // Mirrors the like handler but sends "0" as the rating, so "1" means liked and "0"
        // disliked, while null clears either.
        ivUnLike.setOnClickListener {
            if ("0" == tvIsCheck.text.toString()) {
                if ("alarm" == tvAction.text.toString()) {
                    mViewModel.putLikeAlarm(tvId.text.toString(), "0")
                } else {
                    mViewModel.putLike(tvId.text.toString(), "0")
                }
                ivUnLike.setImageResource(R.drawable.ic_unlike_black)
                tvIsCheck.text = "1"
                ivLike.isClickable = false
            } else {
                if ("alarm" == tvAction.text.toString()) {
                    mViewModel.putLikeAlarm(tvId.text.toString(), null)
                } else {
                    mViewModel.putLike(tvId.text.toString(), null)
                }
                ivUnLike.setImageResource(R.drawable.ic_unlike)
                tvIsCheck.text = "0"
                ivLike.isClickable = true
            }
        }


    }

    /**
     * Every view type inflates the same item_msg_list layout, so visibility alone selects the
     * section shown.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_msg_list, parent)
    }
}
