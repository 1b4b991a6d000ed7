/*
 * Lets the user pick a snooze interval and a snooze count from two single-choice lists, then
 * returns both to the caller as text. Each list has its own adapter, backing list and selected
 * index, and the index starts at -1 for nothing picked. A row tap stores its position and marks
 * that row on the adapter. The title bar's right action returns a result only once both indexes
 * are set. If one is still missing, it shakes the list that lacks a choice and stays open.
 */
package com.talrotec.app.ui.main.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrotec.app.R
import com.talrotec.app.adapter.SelectFrequencyAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityReminderFrequencyBinding
import com.talrotec.app.model.SelectFrequencyModel
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.viewmodel.MainViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class ReminderFrequencyActivity : BaseMvvmActivity<MainViewModel,ActivityReminderFrequencyBinding>() {

    /**
     * Position of the chosen interval row, or -1 for none. It indexes intervalList when the result
     * is built, so any value it takes must be a valid position in that list.
     */
    private var intervalIndex = -1
    private val intervalAdapter = SelectFrequencyAdapter()
    private val intervalList = mutableListOf<SelectFrequencyModel>()
    
    private var countIndex = -1
    private val countAdapter = SelectFrequencyAdapter()
    private val countList = mutableListOf<SelectFrequencyModel>()

    override fun afterCreate() {
        mDataBind.titleBar.setOnTitleBarListener(object: OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                // Both checks run before either index is used, so neither list lookup below can
                // ever see -1.
                if (intervalIndex < 0) {
                    MyAnimation.shakeView(mDataBind.rvInterval)
                    return
                }
                if (countIndex < 0) {
                    MyAnimation.shakeView(mDataBind.rvCount)
                    return
                }
                val intent = Intent()
                val bundle = Bundle()
                // Only each model's numeric value is sent, as a string. For example, picking the
                // second interval row and the second count row returns "10" and "3".
                bundle.putString("snoozeInterval",intervalList[intervalIndex].num.toString())
                bundle.putString("snoozeCount",countList[countIndex].num.toString())
                intent.putExtras(bundle)
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1,intent)
                finish()
            }
        })
        initIntervalAdapter()
        initCountAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reminder_frequency
    }

    private fun initIntervalAdapter() {
        mDataBind.rvInterval.layoutManager = LinearLayoutManager(this)
        // The whole list is refreshed so the row that was marked before is redrawn unmarked as
        // well as the new one being marked.
        intervalAdapter.setOnItemClickListener { adapter, view, position ->
            intervalIndex = position
            intervalAdapter.setIndex(position)
            intervalAdapter.notifyDataSetChanged()
        }
        mDataBind.rvInterval.adapter = intervalAdapter
        // Interval choices are 5, 10, 15 and 20, and all four rows share the same unit label
        // string.
        intervalList.add(
            SelectFrequencyModel(5,getString(R.string.app_minute1).toString())
        )
        intervalList.add(
            SelectFrequencyModel(10,getString(R.string.app_minute1).toString())
        )
        intervalList.add(
            SelectFrequencyModel(15,getString(R.string.app_minute1).toString())
        )
        intervalList.add(
            SelectFrequencyModel(20,getString(R.string.app_minute1).toString())
        )
        intervalAdapter.submitList(intervalList)
    }

    private fun initCountAdapter() {
        mDataBind.rvCount.layoutManager = LinearLayoutManager(this)
        countAdapter.setOnItemClickListener { adapter, view, position ->
            countIndex = position
            countAdapter.setIndex(position)
            countAdapter.notifyDataSetChanged()
        }
        mDataBind.rvCount.adapter = countAdapter
        // Count choices are 2, 3, 5 and 10, each row with the same label string.
        countList.add(
            SelectFrequencyModel(2,getString(R.string.app_frequency).toString())
        )
        countList.add(
            SelectFrequencyModel(3,getString(R.string.app_frequency).toString())
        )
        countList.add(
            SelectFrequencyModel(5,getString(R.string.app_frequency).toString())
        )
        countList.add(
            SelectFrequencyModel(10,getString(R.string.app_frequency).toString())
        )
        countAdapter.submitList(countList)
    }
}
