/*
 * Shows a dialog at the bottom of the screen, spanning its full width, with two choices and a
 * cancel button, and reports the choice as a number through MyListener.onCallBack. onCreateView
 * inflates the layout and wires the buttons in initView, and onStart styles the window. Every
 * button dismisses the dialog after any callback it makes.
 */
package com.talrotec.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.talrotec.app.R

class SelectSexDialogFragment constructor(private var listener: MyListener? = null) :
    DialogFragment() {

    /**
     * tvNan reports 1 and tvNv reports 2. tvCancel closes the dialog with no callback, and a null
     * listener leaves every button only closing the dialog.
     */
    private fun initView(view: View) {
        view.findViewById<View>(R.id.tvNan).setOnClickListener {
            listener?.onCallBack(1)
            dismiss()
        }
        view.findViewById<View>(R.id.tvNv).setOnClickListener {
            listener?.onCallBack(2)
            dismiss()
        }
        view.findViewById<View>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCancelable(true)
        this.dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_select_sex, null)
        initView(view)
        return view
    }

    /**
     * A plain method, not the framework's dismiss hook, so it runs only when called directly.
     */
    fun onDismiss() {
        listener?.onDismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A dimAmount of 0.5 darkens the screen behind the dialog by half, and the MATCH_PARENT
        // width lets the sheet span the whole screen.
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.UpShowDownDismissAnimation  // 添加动画
        params?.dimAmount = 0.5f
        window?.attributes = params
    }

    interface MyListener {
        fun onDismiss()
        fun onCallBack(index: Int)
    }
}
