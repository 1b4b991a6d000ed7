/*
 * Shows the today, week and month values of a NoteDataModel in a centered, full-width dialog that
 * closes from its close icon, the back key or a tap outside. setData has to run before the view is
 * built, because initView copies the values only once; later changes are not shown.
 */
package com.valsanex.jj.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.talrotec.app.R
import com.talrotec.app.model.NoteDataModel

/**
 * The listener is reached only through the public onDismiss() below.
 */
class NoteDataDialogFragment(// 消息监听器
    private var listener: MyListener? = null
) : DialogFragment() {
    private var noteDataModel: NoteDataModel? = null
    private var tvToday: TextView? = null
    private var tvWeek: TextView? = null
    private var tvMonth: TextView? = null

    override fun onStart() {
        super.onStart()
        // 设置Dialog窗体大小
        val window = dialog?.window //得到dialog对应的window
        window?.setGravity(Gravity.CENTER) //设置dialog居中
        window?.setBackgroundDrawable(ColorDrawable(0)) //设置透明背景
        //设置宽度为屏宽
        val wlp = window?.attributes
        wlp?.width = ViewGroup.LayoutParams.MATCH_PARENT //设置宽度
        wlp?.windowAnimations = R.style.UpShowDownDismissAnimation
        wlp?.dimAmount = 0.5f;
        window?.attributes = wlp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE) // 设置无标题

        dialog?.setCancelable(true) //设置可取消及点击空白处消失
        dialog?.setCanceledOnTouchOutside(true)

        val view = inflater.inflate(R.layout.dialog_note_data, null)

        initView(view)

        return view
    }

    private fun initView(view: View) {
        tvToday = view.findViewById(R.id.tvToday)
        tvWeek = view.findViewById(R.id.tvWeek)
        tvMonth = view.findViewById(R.id.tvMonth)

        // A null model or a null field leaves the matching text view empty.
        tvToday?.text = noteDataModel?.today
        tvWeek?.text = noteDataModel?.week
        tvMonth?.text = noteDataModel?.month

        view.findViewById<View>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    fun setData(noteDataModel: NoteDataModel) {
        this.noteDataModel = noteDataModel
    }

    /**
     * This is not the DialogFragment onDismiss(DialogInterface) callback, so closing the dialog
     * alone does not call it. The listener hears of a dismissal only when a caller invokes this
     * method.
     */
    fun onDismiss() {
        listener?.onDismiss()
    }

    interface MyListener {
        fun onDismiss()
        fun onCallBack()
    }
}
