/*
 * NoteActivity is a two-page tab screen: page 0 lists notes and page 1 lists note types, each tab
 * drawn from a custom layout whose title and indicator are restyled as selection changes. Taps on
 * the activity's views load note statistics, open a date picker that filters the list page, open a
 * dialog that posts a new note type, or start AddNoteActivity. A category sent on LiveDataBus key
 * "SelectNoteType" moves the pager to page 0 and passes the category to the list fragment. The
 * field index mirrors the current page, so the tab listener and the category callback agree on
 * which page is active.
 */
package com.talrotec.app.ui.main.activity

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.talrotec.app.R
import com.talrotec.app.base.AdapterViewPager
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityNoteBinding
import com.talrotec.app.dialog.SetEditDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.NoteDataModel
import com.talrotec.app.ui.main.NoteListFragment
import com.talrotec.app.ui.main.NoteTypeFragment
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.google.android.material.tabs.TabLayout
import com.valsanex.jj.dialog.NoteDataDialogFragment
import java.util.Calendar
import java.util.Date

class NoteActivity : BaseMvvmActivity<MainViewModel, ActivityNoteBinding>() {

    /**
     * Reuses a NoteListFragment the fragment manager already holds, such as one restored after
     * recreation, before making a new one, so selectCategory and filterTime reach the instance
     * actually on screen.
     */
    private val fragment1 by lazy {
        supportFragmentManager.fragments.filterIsInstance<NoteListFragment>().firstOrNull()
            ?: NoteListFragment()
    }
    private val fragment2 by lazy {
        supportFragmentManager.fragments.filterIsInstance<NoteTypeFragment>().firstOrNull()
            ?: NoteTypeFragment()
    }
    /**
     * Order sets page positions: fragment1 is position 0 and fragment2 is position 1, matching
     * titles and index.
     */
    private val fragmentList by lazy { mutableListOf<Fragment>() }
    /**
     * Starts at 0 because tab 0 is styled as selected by hand in afterCreate.
     */
    private var index = 0
    private var setEditDialog: SetEditDialogFragment? = null
    private var noteDataDialog: NoteDataDialogFragment? = null

    override fun afterCreate() {
        mDataBind.apply {
            val titles = arrayListOf<String>(
                getString(R.string.home_note),
                getString(R.string.note_type)
            )
            fragmentList.add(fragment1)
            fragmentList.add(fragment2)

            titles.forEachIndexed { _, _ ->
                tabLayout.addTab(tabLayout.newTab())
            }
            val adapter = AdapterViewPager(supportFragmentManager, fragmentList)
            viewPager.adapter = adapter
            // With two pages the limit is 2, so neither fragment is torn down when switching pages
            // and fragment1 stays ready to receive filters.
            viewPager.offscreenPageLimit = fragmentList.size
            tabLayout.setupWithViewPager(viewPager)
            // Custom views are attached after setupWithViewPager, so they land on the tabs it
            // leaves in place; only tab 0 gets the accent color, bold text and visible indicator,
            // matching index = 0.
            titles.forEachIndexed { I, s ->
                val tab = tabLayout.getTabAt(I)
                tab?.apply {
                    val customView = View.inflate(
                        this@NoteActivity,
                        R.layout.tab_item_txt_note,
                        null
                    )
                    val tvTitle = customView?.findViewById<TextView>(R.id.tvTitle)
                    tvTitle?.text = titles[I]
                    if (I == 0) {
                        tvTitle?.setTextColor(resources.getColor(R.color.colorAccent, null))
                        tvTitle?.typeface = Typeface.DEFAULT_BOLD
                        customView?.findViewById<ImageView>(R.id.ivIndex)?.visibility = View.VISIBLE
                    }
                    tab.customView = customView
                }
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                // Reselecting the current tab reapplies the selected styling and changes nothing
                // else.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    selectTab(tab, true)
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The comparison with index skips the work when the tab already matches the
                    // tracked page; otherwise the tab is highlighted, the pager moved, and index
                    // updated.
                    if (index != tab.position) {
                        selectTab(tab, true)
                        viewPager.currentItem = tab.position
                        index = tab.position
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    selectTab(tab, false)
                }
            })
            // Emissions come after the ivData tap calls getNoteData; each one closes the progress
            // indicator and may open the data dialog.
            mViewModel.noteDataModel.observe(this@NoteActivity, Observer {
                onNoteDataLoaded(it)
            })
            LiveDataBus.get().with("SelectNoteType", String::class.java)
                .observe(this@NoteActivity, Observer { category ->
                    onCategorySelected(category)
                })
        }
    }

    /**
     * 查看笔记数据回调
     */
    private fun onNoteDataLoaded(model: NoteDataModel?) {
        // Hidden before the null check so the progress indicator closes even when no model
        // arrives.
        hideProgress()
        model?.let {
            showDialog(it)
        }
    }

    /**
     * 选择笔记类型回调
     */
    private fun onCategorySelected(category: String?) {
        // A null category is ignored; otherwise page 0 is forced and index reset so the list
        // fragment that receives the category is the one shown.
        category?.let {
            mDataBind.viewPager.currentItem = 0
            index = 0
            fragment1.selectCategory(it)
        }
    }

    /**
     * 时间选择回调
     */
    private fun onDatePicked(date: Date, v: View) {
        // The picker shows only year, month and day, so the hour, minute and second in this string
        // come from whatever time the returned Date carries.
        val time = TimeUtils.date2String(date, "yyyy-MM-dd HH:mm:ss")
        fragment1.filterTime(time)
    }

    // 新增笔记类型
    private fun setEdit(title: String, hint: String) {
        // A new dialog is built on every call and replaces setEditDialog; onCallEdit clears the
        // shared params map first so no keys from earlier requests leak into the JSON body, which
        // holds only userId and name.
        setEditDialog = SetEditDialogFragment(object : SetEditDialogFragment.MyListener {
            override fun onCallEdit(edit: String) {
                params.clear()
                params["userId"] = UserHelper.getUserId()
                params["name"] = edit
                mViewModel.postAddNoteType(GsonUtils.toJson(params))
            }

            override fun onDismiss() {
            }
        })
        setEditDialog?.apply {
            // Skips show when this fragment is already added to the manager.
            if (!isAdded) {
                this.setData(title, hint)
                this.show(supportFragmentManager, "SetEditDialogFragment")
            }
        }
    }

    /**
     * 查看笔记数据弹窗
     */
    private fun showDialog(noteDataModel: NoteDataModel) {
        // The note data dialog is built once and reused; later calls only push new data into it,
        // and only while it is not already showing.
        if (noteDataDialog == null) {
            noteDataDialog =
                NoteDataDialogFragment(object : NoteDataDialogFragment.MyListener {
                    override fun onCallBack() {
                    }

                    override fun onDismiss() {
                    }

                })
        }
        noteDataDialog?.apply {
            if (!isAdded) {
                this.setData(noteDataModel)
                this.show(supportFragmentManager, "NoteDataDialogFragment")
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivReturn -> {
                finish()
            }
            R.id.ivData -> {
                // Paired with hideProgress in onNoteDataLoaded, which runs when noteDataModel
                // emits.
                showProgress(true, getString(R.string.app_loading2))
                mViewModel.getNoteData()
            }
            R.id.ivCalendar -> {
                // An empty date string leaves the picker's selection at the current day.
                selectDate2YMD(
                    this, getString(R.string.mine_select_time),
                    ""
                )
            }
            R.id.ivEdit -> {
                val showTitle = getString(R.string.note_add_note_type)
                val hint = getString(R.string.note_add_note_type_hint)
                setEdit(showTitle, hint)
            }
            R.id.fab -> {
                ActivityUtils.startActivity(AddNoteActivity::class.java)
            }
        }
    }

    /**
     * 时间选择器
     */
    fun selectDate2YMD(context: Context, title: String?, date: String) {
        //系统当前时间
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        val second = calendar[Calendar.SECOND]

        //选中的时间
        val selectedDate = Calendar.getInstance()

        //起始时间
        val startDate = Calendar.getInstance()

        //结束时间
        val endDate = Calendar.getInstance()

        // A non-empty date must be three dash-separated integers for year, month and day; the
        // month is 1-based in the string while Calendar months are 0-based, hence m - 1. Fewer
        // parts or non-numeric parts throw.
        if (date != "") {
            val dates = date.split("-")
            val y = dates[0].toInt()
            val m = dates[1].toInt()
            val d = dates[2].toInt()
            selectedDate.set(y, m - 1, d)
        }
        // The allowed range runs from January 1 of the year a hundred years back up to today; with
        // current year Y the start is Y - 100, January, day 1, and no future day can be chosen.
        startDate.set(year - 100, 0, 1)
        endDate.set(year, month, day)


        //时间选择器
        val pvTime = TimePickerBuilder(
            context
        ) { date, v ->
            //选中事件回调
            onDatePicked(date, v)
        } //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText(getString(R.string.app_cancel))
            .setSubmitText(getString(R.string.app_confirm))
            .setContentTextSize(15)
            .setTitleSize(16)
            .setTitleText(title)
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(context.resources.getColor(R.color.black_666, null))
            .setSubmitColor(context.resources.getColor(R.color.red_FF2743, null))
            .setCancelColor(context.resources.getColor(R.color.black_222, null))
            .setTitleBgColor(context.resources.getColor(R.color.white, null))
            .setBgColor(context.resources.getColor(R.color.white, null))
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel(
                context.resources.getString(R.string.app_year),
                context.resources.getString(R.string.app_month),
                context.resources.getString(R.string.app_day),
                context.resources.getString(R.string.app_hour),
                context.resources.getString(R.string.app_minute),
                context.resources.getString(R.string.app_second)
            )
            .isCenterLabel(false)
            .isDialog(true)
            .build()
        // The picker is built with isDialog(true); when a dialog exists its content container is
        // stretched to full width at the bottom and its window slides in from the bottom with a
        // light dim.
        val mDialog = pvTime.dialog
        if (mDialog != null) {
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params
            val dialogWindow = mDialog.window
            if (dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM)
                // A dim of 0.1 keeps the screen behind mostly visible.
                dialogWindow.setDimAmount(0.1f)
            }
        }
        pvTime.show()
    }

    /**
     * Applies or removes the selected look on a tab's custom view: accent color, bold text and
     * visible indicator versus gray, normal text and an INVISIBLE indicator that keeps its space.
     * Tabs without a custom view are left unchanged.
     */
    private fun selectTab(tab: TabLayout.Tab?, isSelect: Boolean) {
        tab?.apply {
            if (customView != null) {
                val text: TextView? = customView?.findViewById(R.id.tvTitle)
                if (isSelect) {
                    text?.setTextColor(resources.getColor(R.color.colorAccent, null))
                } else {
                    text?.setTextColor(resources.getColor(R.color.black_666, null))
                }
                text?.typeface = if (isSelect) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                customView?.findViewById<ImageView>(R.id.ivIndex)?.visibility =
                    if (isSelect) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    /**
     * Layout that BaseMvvmActivity inflates and binds to mDataBind.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_note
    }
}
