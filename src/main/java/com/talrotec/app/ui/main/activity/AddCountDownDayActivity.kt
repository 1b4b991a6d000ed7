/*
 * Lets the user create a countdown day: a form collects a name, a date in Gregorian or lunar mode,
 * a category and an optional repeat rule, then posts them as JSON through MainViewModel. On start
 * it loads the category list and preselects the first entry. Picking another category opens
 * CountDownTypeActivity, and its result comes back through onActivityResult under request code
 * 10008. The calendar mode, repeat key and chosen category live in fields that the click handlers,
 * the repeat picker and the save step all read. A non-null string on the "AddCountDownDay" bus
 * closes the screen.
 */
package com.talrotec.app.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAddCountDownDayBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.CountDownTypeModel
import com.talrotec.app.model.RepeatModel
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import java.util.Locale

/**
 * Description:添加倒数日
 */
class AddCountDownDayActivity : BaseMvvmActivity<MainViewModel, ActivityAddCountDownDayBinding>() {

    /**
     * Filled from the first loaded category or from the category screen's result; saving is
     * refused with a toast while it is still null.
     */
    private var countDownTypeModel: CountDownTypeModel? = null
    /**
     * Decides which calendar tab looks active, whether "lunaryearly" appears in the repeat picker,
     * the mode passed to the date picker and the targetTimeType sent on save.
     */
    private var isLunarCalendar = false
    /**
     * "0" when no repeat is chosen and "1" for any other rule; sent unchanged on save.
     */
    private var repeatNum = "0"
    /**
     * Key of the chosen row in options2Items; while it is "none", no rrule entry is added to the
     * request.
     */
    private var repeatRule = "none"
    private var options1Items: ArrayList<RepeatModel> = ArrayList()
    /**
     * Rows shown in the repeat picker; the picker's selected index is read against this list.
     */
    private var options2Items: ArrayList<RepeatModel> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_count_down_day
    }

    override fun afterCreate() {
        // Hiding the lunar tab means English-locale users can only stay in Gregorian mode.
        if (Locale.getDefault().language == "en") {
            mDataBind.tvLunarCalendar.visibility = View.GONE
        }
        // The progress shown here is hidden by whichever of the two observers below fires.
        showProgress(true, getString(R.string.app_loading2))
        mViewModel.getCountDownTypeList()

        mViewModel.countDownTypeList.observe(this) {
            hideProgressAndLoadType(it)
        }
        // Any non-null string posted under this key is treated as a finished save.
        LiveDataBus.get().with("AddCountDownDay", String::class.java).observe(this) {
            hideProgressAndFinish(it)
        }
    }

    /**
     * A null value only clears the progress, leaving the form open so the user can try again.
     */
    private fun hideProgressAndFinish(it: String?) {
        hideProgress()
        if (null != it) {
            finish()
        }
    }

    /**
     * A null or empty list leaves countDownTypeModel unchanged, so save keeps warning until a
     * category is picked by hand.
     */
    private fun hideProgressAndLoadType(it: MutableList<CountDownTypeModel>?) {
        hideProgress()
        if (null != it && it.size > 0) {
            countDownTypeModel = it[0]
            showCountDownType()
        }
    }

    /**
     * Runs each time the repeat picker opens, so both lists are cleared first to avoid duplicate
     * rows. Gregorian mode yields five repeat rows and lunar mode six, with "lunaryearly" last.
     */
    private fun initRepeatData() {
        options1Items.clear()
        options2Items.clear()
        for (i in 0..4) {
            if (i == 0) {
                options1Items.add(RepeatModel("$i", getString(R.string.countdown_add_repeat_no)))
            } else {
                options1Items.add(
                    RepeatModel(
                        "$i", getString(R.string.countdown_add_repeat_each) + "$i"
                    )
                )
            }
        }
        options2Items.add(RepeatModel("none", getString(R.string.countdown_add_repeat_no)))
        options2Items.add(RepeatModel("daily", getString(R.string.countdown_add_repeat_1)))
        options2Items.add(RepeatModel("weekly", getString(R.string.countdown_add_repeat_2)))
        options2Items.add(RepeatModel("monthly", getString(R.string.countdown_add_repeat_3)))
        options2Items.add(RepeatModel("yearly", getString(R.string.countdown_add_repeat_4)))
        if (isLunarCalendar) {
            options2Items.add(RepeatModel("lunaryearly", getString(R.string.countdown_add_repeat_5)))
        }
    }

    /**
     * The callback's first index points into options2Items, the list passed to setNPicker. For
     * example, index 2 sets repeatRule to "weekly" and repeatNum to "1". Index 0 resets both to
     * their no-repeat values.
     */
    private fun selectRepeat() {
        val builder = OptionsPickerBuilder(this,
            OnOptionsSelectListener { options1: Int, option2: Int, options3: Int, v: View? ->
                if (options1 == 0) {
                    repeatNum = "0"
                    repeatRule = "none"
                    mDataBind.tvRepeat.text = getString(R.string.countdown_add_repeat_no)
                } else {
                    repeatNum = "1"
                    repeatRule = options2Items[options1].key
                    mDataBind.tvRepeat.text = "${options2Items[options1].name}"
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
        // The picker is built with isDialog(true), which the non-null assertion on its dialog
        // below depends on.
        val pvOptions: OptionsPickerView<String> = builder.build()
        val options1Names = options1Items.map { it.name }
        pvOptions.setNPicker(options2Items.map { it.name }, null, null)
        val dialog = pvOptions.dialog!!
        // Stretches the picker to the full screen width and pins it to the bottom, matching the
        // window gravity and slide animation set next.
        val params = FrameLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        params.leftMargin = 0
        params.rightMargin = 0
        pvOptions.dialogContainerLayout.layoutParams = params
        dialog.window?.let {
            it.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
            it.setGravity(Gravity.BOTTOM)
            it.setDimAmount(0.1f)
        }
        pvOptions.show()
    }

    /**
     * Maps the category's color string to one of seven oval drawables. A color outside these cases
     * leaves the previous background in place. A null model sets a null title.
     */
    private fun showCountDownType() {
        mDataBind.tvType.text = countDownTypeModel?.title
        when (countDownTypeModel?.color) {
            "#E72A30" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color1)
            }
            "#F36F2E" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color2)
            }
            "#FCE44D" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color3)
            }
            "#1C7F22" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color4)
            }
            "#1BC2DC" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color5)
            }
            "#1358BD" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color6)
            }
            "#B574B8" -> {
                mDataBind.ivType.setBackgroundResource(R.drawable.shape_oval_count_down_type_color7)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, so the current category stays selected.
        if (resultCode == RESULT_OK && data != null) {
            val extras: Bundle? = data.extras
            when (requestCode) {
                // This request code matches the one used when llType starts CountDownTypeActivity;
                // the returned extras are expected to hold a CountDownTypeModel under this key.
                10008 -> {
                    if (null != extras) {
                        countDownTypeModel = extras.getSerializable("CountDownTypeModel") as CountDownTypeModel
                        showCountDownType()
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvGregorianCalendar -> {
                isLunarCalendar = false
                // "lunaryearly" is only offered in lunar mode, so switching to Gregorian drops it
                // back to no repeat instead of keeping a rule the picker could no longer show.
                if (repeatRule == "lunaryearly") {
                    repeatNum = "0"
                    repeatRule = "none"
                    mDataBind.tvRepeat.text = getString(R.string.countdown_add_repeat_no)
                }
                mDataBind.tvGregorianCalendar.setTextColor(resources.getColor(R.color.white, null))
                mDataBind.tvLunarCalendar.setTextColor(resources.getColor(R.color.black1, null))
                mDataBind.tvGregorianCalendar.setBackgroundResource(R.drawable.shape_orange_25)
                mDataBind.tvLunarCalendar.setBackgroundResource(R.color.transparent)
            }
            R.id.tvLunarCalendar -> {
                // Unlike the Gregorian branch, the repeat rule is kept here because every
                // Gregorian rule also exists in the lunar list.
                isLunarCalendar = true
                mDataBind.tvGregorianCalendar.setTextColor(resources.getColor(R.color.black1, null))
                mDataBind.tvLunarCalendar.setTextColor(resources.getColor(R.color.white, null))
                mDataBind.tvGregorianCalendar.setBackgroundResource(R.color.transparent)
                mDataBind.tvLunarCalendar.setBackgroundResource(R.drawable.shape_orange_25)
            }
            R.id.tvSelectDate -> {
                // Passes the current mode so the date picker matches the active calendar tab.
                CommonUtils.selectDate2YMD(this, mDataBind.tvSelectDate.hint.toString(), mDataBind.tvSelectDate, mDataBind.tvSelectDate.text.toString(), isLunarCalendar)
            }
            R.id.llType -> {
                ActivityUtils.startActivityForResult(this, CountDownTypeActivity::class.java, 10008)
            }
            R.id.llRepeat -> {
                // The lists are rebuilt before showing so the lunar-only row follows the current
                // isLunarCalendar.
                initRepeatData()
                selectRepeat()
            }
            R.id.tvSave -> {
                // The checks run in order: name, then date, then category. The first failure
                // shakes the field or shows a toast and stops the save.
                if (mDataBind.etName.text.toString().trim().isBlank()) {
                    MyAnimation.shakeView(mDataBind.etName)
                    return
                }
                if (mDataBind.tvSelectDate.text.toString().trim().isBlank()) {
                    MyAnimation.shakeView(mDataBind.tvSelectDate)
                    return
                }
                if (countDownTypeModel == null) {
                    ToastUtils.showShort(getString(R.string.countdown_select_hint))
                    return
                }
                showProgress(true, getString(R.string.app_loading1))
                // params is a shared map; clearing it keeps keys from an earlier attempt, such as
                // rrule, out of this request.
                params.clear()
                params["userId"] = UserHelper.getUserId()
                params["name"] = mDataBind.etName.text.toString().trim()
                params["countdownEditionId"] = countDownTypeModel?.id
                params["targetTime"] = mDataBind.tvSelectDate.text.toString()
                if (isLunarCalendar) {
                    params["targetTimeType"] = "lunar_calendar"
                } else {
                    params["targetTimeType"] = "solar_calendar"
                }
                if (mDataBind.swStickTop.isChecked) {
                    // A checked pin switch sends sort "0", otherwise "1".
                    params["sort"] = "0"
                } else {
                    params["sort"] = "1"
                }
                params["repeatNum"] = repeatNum
                params["repeatRule"] = repeatRule
                // The rule key is upper-cased into an rrule string. For example, "monthly" becomes
                // "FREQ=MONTHLY" and "lunaryearly" becomes "FREQ=LUNARYEARLY".
                if (repeatRule != "none") {
                    val rrule = repeatRule.uppercase()
                    params["rrule"] = "FREQ=$rrule"
                }
                // The progress shown above stays visible until the "AddCountDownDay" observer
                // receives a value.
                mViewModel.postCountDownDay(GsonUtils.toJson(params))
            }
        }
    }

}
