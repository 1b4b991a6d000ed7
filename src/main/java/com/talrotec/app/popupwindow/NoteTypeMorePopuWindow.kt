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
 * The "more" menu of a note type, width pixels wide. A tap closes the popup and reports 1 (edit)
 * or 2 (delete) to the listener. Every way of closing it reports onDismiss.
 */
class NoteTypeMorePopuWindow(width: Int, activity: Activity, private var listener: MyListener?) :
    PopupWindow(activity) {

    init {
        val view = LayoutInflater.from(activity).inflate(R.layout.pop_note_type_more, null)
        contentView = view
        this.width = width
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable and outside-touchable, so a tap outside or the back key closes the menu.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        view.findViewById<View>(R.id.tvEdit).setOnClickListener { select(1) }
        view.findViewById<View>(R.id.tvDelete).setOnClickListener { select(2) }

        setOnDismissListener { listener?.onDismiss() }
    }

    private fun select(type: Int) {
        dismiss()
        listener?.onSelect(type)
    }

    interface MyListener {
        fun onSelect(type: Int)
        fun onDismiss()
    }
}
