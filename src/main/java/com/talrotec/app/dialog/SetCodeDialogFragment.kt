/*
 * Shows a centered dialog where the user types or scans a code. Confirm passes the trimmed text to
 * onCallEdit and dismisses. The scan icon calls onCallScan and leaves the dialog open, so a
 * scanned code can be written back through setData.
 */
package com.talrotec.app.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R

class SetCodeDialogFragment(private var listener: MyListener? = null) : DialogFragment() {
    private var code = ""

    interface MyListener {
        fun onCallEdit(edit: String)
        fun onCallScan()
        fun onDismiss()
    }

    private var tvTitle: TextView? = null
    private var etInput: EditText? = null
    private fun initView(view: View) {
        tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        etInput = view.findViewById(R.id.etInput)
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // Blank input keeps the dialog open and shows the title's text as a short toast.
            if (etInput?.text.toString().isBlank()) {
                ToastUtils.showShort(tvTitle?.text)
                return@setOnClickListener
            }
            listener?.let {
                it.onCallEdit(etInput?.text.toString().trim())
            }
            dismiss()
        }
        // There is no dismiss here, so the dialog stays visible while the listener runs its scan.
        view.findViewById<View>(R.id.ivScan).setOnClickListener {
            listener?.let {
                it.onCallScan()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_set_code, null)
        initView(view)
        return view
    }

    /**
     * This only defers to DialogFragment; the listener is told through the parameterless onDismiss
     * below, and only when that is called directly.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun onDismiss() {
        listener?.let {
            it.onDismiss()
        }
    }

    /**
     * Centers a full-width window with a transparent background, the slide animation and half
     * dimming.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(0))
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.UpShowDownDismissAnimation
        params?.dimAmount = 0.5f

        if (params != null) {
            window?.attributes = params
        }
    }

    /**
     * etInput is null until onCreateView has run, so the text appears only if the view already
     * exists.
     */
    public fun setData(code: String) {
        this.code = code
        etInput?.setText(code)
    }
}
