/*
 * Shows a bottom dialog where the user picks an alarm time on two wheels, one for the hour in
 * 12-hour form and one for the minute, with AM/PM toggles. Repeat and snooze settings come back
 * from two activities that the dialog starts for a result. The wheel callbacks, the toggles and
 * onActivityResult all write shared fields: isAM, hourIndex, minuteIndex, repeatPattern,
 * snoozeInterval and snoozeCount. confirmClock reads those fields to build an "HH:mm" string,
 * passes it with the other settings to MyListener.onCallBack, and then dismisses the dialog.
 * onCreateView fills the option lists before it builds the views, and onStart then styles the
 * window.
 */
package com.talrotec.app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.blankj.utilcode.util.ActivityUtils
import com.contrarywind.listener.OnItemSelectedListener
import com.contrarywind.view.WheelView
import com.talrotec.app.R
import com.talrotec.app.model.RepeatModel
import com.talrotec.app.ui.main.activity.ReminderFrequencyActivity
import com.talrotec.app.ui.main.activity.SelectHolidaysActivity
import java.util.Locale

/**
 * The listener is optional, and every callback goes through a null-safe call, so a dialog built
 * without one still opens, confirms and dismisses without error.
 */
class AddClockDialogFragment(private var listener:MyListener? = null): DialogFragment() {

    //定义选项值
    private var repeatNum = "0"
    /**
     * repeatNum and repeatRule are written only by the picker in selectRepeat, and hold the keys
     * of the chosen items in options1Items and options2Items.
     */
    private var repeatRule = "none"
    /**
     * These lists are appended to on each initRepeatData call; the picker indexes into them with
     * the positions it reports.
     */
    private val options1Items = ArrayList<RepeatModel>()
    private val options2Items = ArrayList<RepeatModel>()

    private var tvAM:TextView? = null
    private var tvPM:TextView? = null
    private var tvRepeat:TextView? = null
    private var tvFrequency:TextView? = null
    private var tvSkip:TextView? = null
    private var wheelView1:WheelView? = null
    private var wheelView2:WheelView? = null

    /**
     * These start out matching the wheels' first items, because the item listeners fire only when
     * the user scrolls.
     */
    private var isAM = true
    private var hourIndex:Int = 0
    private var minuteIndex:Int = 0
    private var snoozeInterval = "0"
    private var snoozeCount = "0"
    /**
     * This is "none" until SelectHolidaysActivity returns a non-blank pattern; confirmClock passes
     * it to the listener unchanged.
     */
    private var repeatPattern = "none"
    private var code = ""
    /**
     * onCallBack gets the time as 24-hour text for PM and as the shown label for AM, along with
     * the repeat and snooze strings exactly as they are stored.
     */
    interface MyListener{
        fun onCallBack(alarmTime:String,repeatPattern:String,snoozeCount:String,snoozeInterval:String)
        fun onDismiss()
    }

    /**
     * Forwards to the listener. The DialogFragment override below calls it on every dismissal.
     */
    fun onDismiss(){
        if (listener != null){
            listener?.onDismiss()
        }
    }

    /**
     * Builds the count keys "0" to "4", where 0 means no repeat, and the rule keys; "lunaryearly"
     * is offered only when the default locale language is Chinese.
     */
    private fun initRepeatData(){
        for (index in 0..4){
            if (index == 0){
                options1Items.add(RepeatModel(index.toString(),getString(R.string.countdown_add_repeat_no)))
            }else{
                options1Items.add(RepeatModel(index.toString(),getString(R.string.countdown_add_repeat_each)+index))
            }
        }

        options2Items.add(RepeatModel("none",getString(R.string.countdown_add_repeat_no)))
        options2Items.add(RepeatModel("daily",getString(R.string.countdown_add_repeat_1)))
        options2Items.add(RepeatModel("weekly",getString(R.string.countdown_add_repeat_2)))
        options2Items.add(RepeatModel("monthly",getString(R.string.countdown_add_repeat_3)))
        options2Items.add(RepeatModel("yearly",getString(R.string.countdown_add_repeat_4)))
        if (Locale.getDefault().language == "zh"){
            options2Items.add(RepeatModel("lunaryearly", getString(R.string.countdown_add_repeat_5)))
        }
    }

    /**
     * Uses getString and resources, so it must run while the fragment is attached, as it does from
     * onCreateView.
     */
    private fun initView(view: View){
        tvAM = view.findViewById(R.id.tvAM)
        tvPM = view.findViewById(R.id.tvPM)
        tvRepeat = view.findViewById(R.id.tvRepeat)
        tvFrequency = view.findViewById(R.id.tvFrequency)
        tvSkip = view.findViewById(R.id.tvSkip)

        wheelView1 = view.findViewById(R.id.wheelView1)
        wheelView1?.let {
            it.setCyclic(false)
        }
        wheelView1?.let {
            it.setItemsVisibleCount(5)
        }
        // This list object is the one passed to the confirm handler, and the AM/PM handlers refill
        // it in place, so confirmClock always reads the labels that are on screen.
        val hour = ArrayList<String>()
        for (i in 1..12){
            hour.add(String.format("%02d",i))
        }
        wheelView1?.let {
            it.setAdapter(ArrayWheelAdapter(hour))
        }
        wheelView1?.let {
            it.setOnItemSelectedListener(object: OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    hourIndex = index
                }
            })
        }


        wheelView2 = view.findViewById(R.id.wheelView2)
        wheelView2?.let {
            it.setCyclic(false)
        }
        wheelView2?.let {
            it.setItemsVisibleCount(5)
        }
        // Labels "00" to "59", so a minuteIndex of n maps straight to minute n.
        val minute = ArrayList<String>()
        for (i in 0..59){
            minute.add(String.format("%02d",i))
        }
        wheelView2?.let {
            it.setAdapter(ArrayWheelAdapter(minute))
        }
        wheelView2?.let {
            it.setOnItemSelectedListener(object: OnItemSelectedListener {
                override fun onItemSelected(index: Int) {
                    minuteIndex = index
                }
            })
        }

        tvAM?.setOnClickListener {
            isAM = true
            tvAM?.setTextColor(resources.getColor(R.color.white,null))
            tvPM?.setTextColor(resources.getColor(R.color.black1,null))
            tvAM?.setBackgroundResource(R.drawable.shape_accent_8)
            tvPM?.setBackgroundResource(R.drawable.shape_gray_8)

            hour.clear()
            for (i in 1..12){
                hour.add(String.format("%02d",i))
            }
            wheelView1?.let {
                it.setAdapter(ArrayWheelAdapter(hour))
            }
        }

        // The PM list holds only "01" to "11", so the wheel and hourIndex return to 0; an earlier
        // index of 11 would be out of range in the shorter list.
        tvPM?.setOnClickListener {
            isAM = false
            tvAM?.setTextColor(resources.getColor(R.color.black1,null))
            tvPM?.setTextColor(resources.getColor(R.color.white,null))
            tvAM?.setBackgroundResource(R.drawable.shape_gray_8)
            tvPM?.setBackgroundResource(R.drawable.shape_accent_8)

            hour.clear()
            for (i in 1..11){
                hour.add(String.format("%02d",i))
            }
            wheelView1?.let {
                it.setAdapter(ArrayWheelAdapter(hour))
            }
            wheelView1?.setCurrentItem(0)
            hourIndex = 0
        }

        // The request codes 10005 and 10007 must match the branches in onActivityResult; starting
        // with the fragment sends the result back to this fragment.
        tvRepeat?.setOnClickListener {
            ActivityUtils.startActivityForResult(this, SelectHolidaysActivity::class.java,10005)
        }

        tvFrequency?.setOnClickListener {
            ActivityUtils.startActivityForResult(this, ReminderFrequencyActivity::class.java,10007)
        }

        tvSkip?.setOnClickListener {
        }

        view.findViewById<View>(R.id.tvClose).setOnClickListener {
            dismiss()
        }

        // The click object gets the same hour and minute lists that confirmClock later indexes.
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener(BoundClickListener(this, hour, minute, 1))
    }

    /**
     * For AM the hour is the wheel label, so index 6 gives "07". For PM it is hourIndex + 13, so
     * index 2 (label "03") with minute index 30 gives "15:30".
     */
    private fun confirmClock(hour: ArrayList<String>, minute: ArrayList<String>) {
        var alarmTime = ""
        if (isAM){
            alarmTime = hour[hourIndex] + ":" + minute[minuteIndex]
        }else{
            alarmTime = "${hourIndex+13}:" + minute[minuteIndex]
        }
        listener?.let {
            it.onCallBack(alarmTime,repeatPattern,snoozeCount,snoozeInterval)
        }
        dismiss()
    }

    /**
     * Builds a two-column picker from the count and rule lists. Choosing "no repeat" in either
     * column resets both fields, so a count without a rule, or a rule without a count, is never
     * stored.
     */
    private fun selectRepeat(){

        //选项选择器
        val pvOptions = OptionsPickerBuilder(requireContext(), object : OnOptionsSelectListener{
            // options1 and options2 are positions in options1Items and options2Items. For example,
            // 2 and 1 give repeatNum "2" and repeatRule "daily".
            override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                if (options1 == 0 || options2 == 0){
                    repeatNum = "0"
                    repeatRule = "none"
                    tvRepeat?.setText(getString(R.string.countdown_add_repeat_no))
                }else{
                    repeatNum = options1Items[options1].key
                    repeatRule = options2Items[options2].key
                    tvRepeat?.setText(options1Items[options1].name+options2Items[options2].name)
                }
            }
        })
            .setCancelText(getString(R.string.app_cancel))
            .setSubmitText(getString(R.string.app_confirm))
            .setContentTextSize(15)
            .setTitleSize(16)
            .setTitleText(getString(R.string.countdown_add_repeat_hint))
            .setOutSideCancelable(true)
            .setTitleColor(resources.getColor(R.color.black_666,null))
            .setSubmitColor(resources.getColor(R.color.red_FF2743,null))
            .setCancelColor(resources.getColor(R.color.black_222,null))
            .setTitleBgColor(resources.getColor(R.color.white,null))//标题背景颜色
            .setBgColor(resources.getColor(R.color.white,null))
            .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .isDialog(true) //是否显示为对话框样式
            .build<String>()

        // The picker shows plain names in the same order as the model lists, so the positions it
        // reports can be used to look up the keys.
        val optionsList1 = ArrayList<String>()
        for (item in options1Items){
            optionsList1.add(item.name)
        }
        val optionsList2 = ArrayList<String>()
        for (item in options2Items){
            optionsList2.add(item.name)
        }
        pvOptions.setNPicker(optionsList1, optionsList2, null);

        //dialog参数配置
        val dialog1 = pvOptions.dialog
        // Anchors the picker content to the bottom at full width with no side margins.
        val params1 = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params1.leftMargin = 0
        params1.rightMargin = 0
        pvOptions.dialogContainerLayout.layoutParams = params1
        val dialogWindow1 = dialog1.window
        dialogWindow1?.let {
            it.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)//修改动画样式
            it.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
            it.setDimAmount(0.1f)//设置昏暗度
        }
        pvOptions.show()
    }


    /**
     * Results are ignored unless they come back RESULT_OK with data, and then the request code
     * picks which field to update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null){
            val bundle = data.extras
            when(requestCode){
                10005 ->{
                    // The string template turns a missing extra into the text "null", which is not
                    // blank, so only an empty or whitespace pattern falls back to "none".
                    repeatPattern = "${bundle?.getString("repeatPattern")}"
                    if (repeatPattern.isBlank()){
                        repeatPattern = "none"
                        tvRepeat?.setText(getString(R.string.countdown_add_repeat_no))
                    }else{
                        tvRepeat?.setText("${bundle?.getString("repeatPatternTxt")}")
                    }
                }

                // Both snooze values are stored as text and go into the label as interval, minute
                // unit, "/", count and frequency unit.
                10007 ->{
                    snoozeInterval = "${bundle?.getString("snoozeInterval")}"
                    snoozeCount = "${bundle?.getString("snoozeCount")}"
                    tvFrequency?.setText(getString(R.string.home_clock_frequency_interval)+snoozeInterval+getString(R.string.app_minute1)+"/"+snoozeCount+getString(R.string.app_frequency))
                }
            }
        }
    }

    /**
     * The window flags are set before the view is inflated; initRepeatData runs before initView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        // Inflating with no parent means the root layout params of the XML are not applied;
        // onStart sets the width on the window instead.
        val view = inflater.inflate(R.layout.dialog_add_clock, null)
        initRepeatData()
        initView(view)
        return view
    }

    /**
     * The window styling is done here rather than in onCreateView, because the dialog window takes
     * its final size when it is shown.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setGravity(Gravity.BOTTOM)
        }
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        dialog?.window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes?.let {
            it.windowAnimations = R.style.UpShowDownDismissAnimation
        }
        dialog?.window?.attributes?.let {
            it.dimAmount = 0.5f
        }
        // re-apply the modified attributes to the window
        dialog?.window?.let {
            it.attributes = it.attributes
        }
    }

    /**
     * Called on both close and confirm, so the listener's onDismiss fires after onCallBack when
     * the user confirms.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss()
    }

    /**
     * Stores the value in the code field; the shown methods do not read it.
     */
    fun setData(code:String){
        this.code = code
    }


    companion object {
        /**
         * Gives callers outside the class a static way to confirm through the private
         * confirmClock, using the lists they were given.
         */
        @JvmStatic
        fun onClockViewClick(fragment: AddClockDialogFragment, hour: ArrayList<String>, minute: ArrayList<String>, view: View) {
            fragment.confirmClock(hour, minute)
        }
    }
}
