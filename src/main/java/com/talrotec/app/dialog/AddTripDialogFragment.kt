/*
 * Collects a trip title, start date and time, end date and time and a repeat choice in a
 * bottom-anchored dialog, then hands them to a MyListener. onCreateView builds the repeat option
 * lists before wiring the views, so the repeat picker opened from tvRepeat reads filled lists.
 * Date and time fields are filled by CommonUtils pickers that write into the tapped TextView, and
 * the confirm button reads those texts back. The repeat picker stores its choice in repeatNum and
 * repeatRule, which confirm passes on unchanged.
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
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.model.RepeatModel
import com.talrotec.app.util.CommonUtils
import java.util.Locale

/**
 * listener receives the confirmed values; it is nullable, so with no listener the confirm button
 * only closes the dialog.
 */
class AddTripDialogFragment(private var listener: MyListener? = null) : DialogFragment() {

    private var tvStartDate: TextView? = null
    private var tvStartTime: TextView? = null
    private var tvEndDate: TextView? = null
    private var tvEndTime: TextView? = null
    private var tvRepeat: TextView? = null
    private var etInput: EditText? = null
    /**
     * Holds the value given to setData; no method shown here reads it.
     */
    private var code: String = ""
    /**
     * Count choices: index 0 is the no-repeat label, and indices 1 to 4 pair the key i with the
     * each-label followed by i.
     */
    private var options1Items: ArrayList<RepeatModel> = arrayListOf()
    /**
     * Rule choices, keyed by the rule strings that end up in repeatRule.
     */
    private var options2Items: ArrayList<RepeatModel> = arrayListOf()
    /**
     * These defaults match the no-repeat picker choice, so confirming without opening the picker
     * sends "0" and "none".
     */
    private var repeatNum: String = "0"
    private var repeatRule: String = "none"

    /**
     * Forwards to listener.onDismiss only when called directly; the framework's
     * onDismiss(DialogInterface) below does not call it.
     */
    fun onDismiss() {
        listener?.onDismiss();
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // These calls go through dialog?, so they take effect only if the dialog already exists
        // when the view is created.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog?.setCancelable(true)
        this.dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.dialog_add_trip, null)
        // Must run before initView so that a tap on tvRepeat finds the lists filled; clearing
        // first keeps a repeated onCreateView from doubling the entries.
        initRepeatData()
        initView(view)
        return view
    }

    private fun initRepeatData() {
        options1Items.clear()
        options2Items.clear()
        // Produces five entries with keys "0" to "4".
        for (i in 0 until 5) {
            if (i == 0) {
                options1Items.add(RepeatModel(i.toString(), getString(R.string.countdown_add_repeat_no)))
            } else {
                options1Items.add(RepeatModel(i.toString(), getString(R.string.countdown_add_repeat_each) +  + i ))
            }
        }
        options2Items.add(RepeatModel("none", getString(R.string.countdown_add_repeat_no)))
        options2Items.add(RepeatModel("daily", getString(R.string.countdown_add_repeat_1)))
        options2Items.add(RepeatModel("weekly", getString(R.string.countdown_add_repeat_2)))
        options2Items.add(RepeatModel("monthly", getString(R.string.countdown_add_repeat_3)))
        options2Items.add(RepeatModel("yearly", getString(R.string.countdown_add_repeat_4)))
        // The lunar yearly rule is offered only when the default locale language is Chinese, so
        // the rule list has six entries there and five elsewhere.
        if (Locale.getDefault().language == "zh"){
            options2Items.add(RepeatModel("lunaryearly", getString(R.string.countdown_add_repeat_5)))
        }
    }

    private fun initView(view: View) {
        tvStartDate = view.findViewById<TextView>(R.id.tvStartDate)
        tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
        tvEndDate = view.findViewById<TextView>(R.id.tvEndDate)
        tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)
        tvRepeat = view.findViewById<TextView>(R.id.tvRepeat)
        etInput = view.findViewById<EditText>(R.id.etInput)
        // Each picker gets the field's hint, its current text and the field itself as the target;
        // the confirm handler reads only that text.
        tvStartDate?.setOnClickListener {
            CommonUtils.selectDate2YMD(requireContext(), tvStartDate?.hint.toString(), tvStartDate, tvStartDate?.text.toString(), false)
        }
        tvStartTime?.setOnClickListener {
            CommonUtils.selectDate2HM(requireContext(), tvStartTime?.hint.toString(), tvStartTime, tvStartTime?.text.toString())
        }
        tvEndDate?.setOnClickListener {
            CommonUtils.selectDate2YMD(requireContext(), tvEndDate?.hint.toString(), tvEndDate, tvEndDate?.text.toString(), false)
        }
        tvEndTime?.setOnClickListener {
            CommonUtils.selectDate2HM(requireContext(), tvEndTime?.hint.toString(), tvEndTime, tvEndTime?.text.toString())
        }
        tvRepeat?.setOnClickListener {
            selectRepeat()
        }
        view.findViewById<View>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            // Checks the fields in the order title, start date, start time, end date, end time.
            // The first one that is blank after trimming shows its own hint as a toast and stops
            // there, so the listener is called only when all five are filled. For example, with a
            // title and a start date but an empty start time, the start time hint is shown and the
            // dialog stays open.
            var title = etInput?.text.toString().trim()
            if (title.isNotBlank()) {
                var startDate = tvStartDate?.text.toString().trim()
                if (startDate.isNotBlank()) {
                    var startTime = tvStartTime?.text.toString().trim()
                    if (startTime.isNotBlank()) {
                        var endDate = tvEndDate?.text.toString().trim()
                        if (endDate.isNotBlank()) {
                            var endTime = tvEndTime?.text.toString().trim()
                            if (endTime.isNotBlank()) {
                                // Dismiss follows the callback, so the listener receives the
                                // values while the dialog is still shown.
                                listener?.onCallEdit(title, startDate, startTime, endDate, endTime, repeatNum, repeatRule)
                                dismiss()
                            } else {
                                ToastUtils.showShort(tvEndTime?.hint)
                            }
                        } else {
                            ToastUtils.showShort(tvEndDate?.hint)
                        }
                    } else {
                        ToastUtils.showShort(tvStartTime?.hint)
                    }
                } else {
                    ToastUtils.showShort(tvStartDate?.hint)
                }
            } else {
                ToastUtils.showShort(etInput?.hint)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialogWindow = dialog?.window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        // A transparent background lets the layout's own shape show along the bottom edge.
        dialogWindow?.setBackgroundDrawable(ColorDrawable(0))
        // 获取对话框当前的参数值
        val params = dialogWindow?.attributes
        // Full width, the slide animation style and a 50% dim are written into the attributes
        // object and applied together by assigning it back to the window.
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.windowAnimations = R.style.UpShowDownDismissAnimation
        params?.dimAmount = 0.5f
        dialogWindow?.attributes = params
    }

    fun setData(code: String) {
        this.code = code
    }


    /**
     * Implemented by the host to receive the confirmed trip fields as strings and dismiss notices.
     */
    interface MyListener {
        fun onDismiss()
        fun onCallEdit(title: String, startDate:String, startTime:String, endDate: String, endTime: String, repeatNum: String, repeatRule: String)
    }

    private fun selectRepeat() {
        // On submit, index 0 resets the values to "0" and "none" and shows the no-repeat label.
        // Any other index sets repeatNum to "1" and takes the rule key and label from
        // options2Items at that index, so index 2 gives "weekly".
        val pvOptions = OptionsPickerBuilder(
            requireContext(),
            OnOptionsSelectListener { options1, option2, options3, v ->
                if (options1 == 0) {
                    repeatNum = "0"
                    repeatRule = "none"
                    tvRepeat?.text = getString(R.string.countdown_add_repeat_no)
                } else {
                    repeatNum = "1"
                    repeatRule = options2Items[options1].key
                    tvRepeat?.text = options2Items[options1].name.toString()
                }
            })
            .setCancelText(getString(R.string.app_cancel))
            .setSubmitText(getString(R.string.app_confirm))
            .setContentTextSize(15)
            .setTitleSize(16)
            .setTitleText(getString(R.string.countdown_add_repeat_hint))
            .setOutSideCancelable(true)
            .setTitleColor(resources.getColor(R.color.black_666, null))
            .setSubmitColor(resources.getColor(R.color.red_FF2743, null))
            .setCancelColor(resources.getColor(R.color.black_222, null))
            .setTitleBgColor(resources.getColor(R.color.white, null))
            .setBgColor(resources.getColor(R.color.white, null))
            .isCenterLabel(false)
            .isDialog(true)
            .build<String>()

        // items2 is built from the count list, but only items3, the rule labels, is handed to the
        // picker, so the single wheel shows rule choices and its index addresses options2Items.
        val items2 = ArrayList<String>()
        options1Items.forEach {
            items2.add(it.name)
        }
        val items3 = ArrayList<String>()
        options2Items.forEach {
            items3.add(it.name)
        }
        // Only one wheel is shown; the nulls leave the second and third columns empty.
        pvOptions.setNPicker(items3, null, null)
        val mDialog = pvOptions.getDialog()
        // Stretches the picker container to the full screen width with no side margins and anchors
        // it to the bottom.
        val dialogParams = FrameLayout.LayoutParams(
                ScreenUtils.getScreenWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM)
        dialogParams.leftMargin = 0
        dialogParams.rightMargin = 0
        val dialogContainerLayout = pvOptions.dialogContainerLayout
        dialogContainerLayout.layoutParams = dialogParams
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim) //修改动画样式
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            // Uses a lighter dim than the host dialog's 0.5, since the picker opens over it.
            dialogWindow.setDimAmount(0.1f)
        }
        pvOptions.show()
    }


}
