package com.talrotec.app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.talrotec.app.R
import com.talrotec.app.ui.NoticeDialogCallback

/**
 * Centered notice shown on the first start. The confirm button reports to the listener and closes
 * the dialog; every way of closing it reports onDismiss.
 */
class NoticeDialogFragment(private var listener: NoticeDialogCallback? = null) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The notice is closed with its button only.
        this.dialog?.setCancelable(false)
        this.dialog?.setCanceledOnTouchOutside(false)
        val view = inflater.inflate(R.layout.dialog_notice, null)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        // onCallBack runs before dismiss(), so the listener acts first.
        view.findViewById<View>(R.id.tvConfirm).setOnClickListener {
            listener?.onCallBack()
            dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.CENTER)
        // Transparent window background, so only the layout's own background shows.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
        val params = dialogWindow?.attributes
        // 85% of the screen width.
        params?.width = resources.displayMetrics.widthPixels * 85 / 100
        params?.dimAmount = 0.5f
        dialogWindow?.attributes = params
    }

    interface MyListener {
        fun onCallBack()
        fun onDismiss()
    }
}
