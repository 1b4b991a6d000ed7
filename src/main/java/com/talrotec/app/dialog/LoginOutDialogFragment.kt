/*
 * Shows a bottom-anchored confirmation dialog for logging out. The log-out item calls
 * listener.onCallBack and then dismisses, while cancel only dismisses. Each time the dialog
 * starts, onStart applies full width, a transparent background, the slide animation style and a
 * 50% dim to the window.
 */
package com.talrotec.app.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import com.talrotec.app.R

class LoginOutDialogFragment(private var listener: MyListener? = null) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCancelable(true)
        this.dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_login_out, null)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        view.findViewById<View>(R.id.tvLoginOut).setOnClickListener {
            // The callback runs before dismiss, so the host acts while the dialog is still
            // attached; with no listener the tap just closes it.
            listener?.onCallBack()
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    /**
     * This is not the framework's dismiss hook; only direct calls forward to listener.onDismiss.
     */
    fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
        // 获取对话框当前的参数值
        val params = dialogWindow?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.UpShowDownDismissAnimation
        params?.dimAmount = 0.5f
        dialogWindow?.attributes = params
    }

    interface MyListener {
        fun onDismiss()
        fun onCallBack()
    }
}
