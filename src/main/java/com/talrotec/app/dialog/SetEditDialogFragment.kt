/*
 * Shows a centered dialog with one text field under a title. Confirm sends the trimmed, non-blank
 * text to onCallEdit and dismisses, and cancel just dismisses. The title and hint come from
 * setData and are copied into the views once, in initView.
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
import com.talrotec.app.R
import com.talrotec.app.util.MyAnimation

class SetEditDialogFragment(private var listener: MyListener? = null) : DialogFragment() {
    private var hint = ""
    private var title  = ""
    interface MyListener {
        fun onCallEdit(edit: String)
        fun onDismiss()
    }
    private var tvTitle:TextView? = null
    private var etInput: EditText? =null
    private fun initView(view: View) {
        tvTitle=view.findViewById<TextView>(R.id.tvTitle)
        // title and hint are read only here, so setData has to run before the view is created.
        tvTitle?.text=title
        etInput = view.findViewById(R.id.etInput)
        etInput?.hint=hint
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // Blank input shakes the field instead of closing the dialog.
            if (etInput?.text.toString().isBlank()){
                MyAnimation.shakeView(etInput!!)
                return@setOnClickListener
            }
            listener?.let {
                it.onCallEdit(etInput?.text.toString().trim())
            }
            dismiss()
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
        val view = inflater.inflate(R.layout.dialog_set_edit, null)
        initView(view)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * This has no DialogInterface parameter, so it is not the framework callback; it reaches the
     * listener only when called directly.
     */
    fun onDismiss(){
        listener?.let {
            it.onDismiss()
        }
    }
    /**
     * Centers a full-width window with a transparent background and 0.5 dim; the attributes are
     * written back so the changes apply.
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
 * Only stores the values, so a call made after the view exists does not change the shown title or
 * hint.
 */
public fun setData(title:String,hint: String){
    this.title=title
    this.hint=hint

}
}
