package com.talrotec.app.popupwindow

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.talrotec.app.R

/**
 * The home "+" menu. A tap closes the popup and reports 1 (trip), 2 (notes), 3 (alarm) or
 * 4 (countdown) to the listener. Every way of closing it reports onDismiss.
 */
class HomeMorePopuWindow(activity: Activity, private var listener: MyListener?) : PopupWindow(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_main_add, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable, so a tap outside or the back key closes the menu.
        isFocusable = true
        isOutsideTouchable = true
        // Transparent window background, so only the layout's own background shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<View>(R.id.tv_1).setOnClickListener { select(1) }
        view.findViewById<View>(R.id.tv_2).setOnClickListener { select(2) }
        view.findViewById<View>(R.id.tv_3).setOnClickListener { select(3) }
        view.findViewById<View>(R.id.tv_4).setOnClickListener { select(4) }

        setOnDismissListener { listener?.onDismiss() }
    }

    /**
     * The popup is closed first, so a dialog or screen opened by the listener is not covered by it.
     */
    private fun select(select: Int) {
        dismiss()
        listener?.onSelect(select)
    }

    interface MyListener {
        fun onSelect(select: Int)
        fun onDismiss()
    }
}
