/*
 * Lets the user choose days of the week for a repeat pattern, either by tapping single days or
 * through four preset buttons, and returns the choice to the caller. mList holds seven day models
 * in Monday-to-Sunday order, each with a two-letter key, a localized title and a check flag, and
 * the adapter draws its rows from it. A row tap flips one flag. A preset click rewrites every
 * flag, restyles all four buttons so only the pressed one is highlighted, and refreshes the whole
 * list. The right title-bar action joins the checked keys and titles into comma-separated strings.
 */
package com.talrotec.app.ui.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrotec.app.R
import com.talrotec.app.adapter.SelectHolidaysAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivitySelectHolidaysBinding
import com.talrotec.app.model.SelectHolidaysModel
import com.talrotec.app.viewmodel.MainViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class SelectHolidaysActivity : BaseMvvmActivity<MainViewModel,ActivitySelectHolidaysBinding>() {

    private val mAdapter = SelectHolidaysAdapter()
    /**
     * Order matters here because the presets select days by index: 0 to 4 are MO to FR, and 5 and
     * 6 are SA and SU.
     */
    private val mList = mutableListOf<SelectHolidaysModel>()

    override fun afterCreate() {
        mDataBind.titleBar.setOnTitleBarListener(object: OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                val intent = Intent()
                val bundle = Bundle()
                // Keys keep list order, so checking Monday, Wednesday and Friday gives "MO,WE,FR".
                // The text line below lists the matching titles in the same order.
                bundle.putString("repeatPattern",mList.filter { it.isCheck }.map { it.key }.joinToString(","))
                bundle.putString("repeatPatternTxt",mList.filter { it.isCheck }.map { it.title }.joinToString(","))
                intent.putExtras(bundle)
                // -1 is the value of Activity.RESULT_OK.
                setResult(-1,intent)
                finish()
            }
        })
        initAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_holidays
    }

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mList[position].isCheck = !mList[position].isCheck
            mAdapter.notifyItemChanged(position)
        }
        mDataBind.recyclerView.adapter = mAdapter
        // Keys are fixed two-letter codes, while titles come from string resources and so follow
        // the app's current language.
        mList.add(
            SelectHolidaysModel("MO", getString(R.string.app_mon).toString())
        )
        mList.add(
            SelectHolidaysModel("TU", getString(R.string.app_tue).toString())
        )
        mList.add(
            SelectHolidaysModel("WE", getString(R.string.app_wed).toString())
        )
        mList.add(
            SelectHolidaysModel("TH", getString(R.string.app_thu).toString())
        )
        mList.add(
            SelectHolidaysModel("FR", getString(R.string.app_fri).toString())
        )
        mList.add(
            SelectHolidaysModel("SA", getString(R.string.app_sat).toString())
        )
        mList.add(
            SelectHolidaysModel("SU", getString(R.string.app_sun).toString())
        )
        mAdapter.submitList(mList)
    }

    /**
     * Every preset branch sets the text colour and background of all four buttons, so exactly one
     * stays highlighted no matter which was pressed before.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvType1 -> {
                mDataBind.tvType1.setTextColor(getColor(R.color.white))
                mDataBind.tvType2.setTextColor(getColor(R.color.black1))
                mDataBind.tvType3.setTextColor(getColor(R.color.black1))
                mDataBind.tvType4.setTextColor(getColor(R.color.black1))
                mDataBind.tvType1.setBackgroundResource(R.drawable.shape_accent_8)
                mDataBind.tvType2.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType3.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType4.setBackgroundResource(R.drawable.shape_gray_8)
                // mapIndexed only walks the indexes here; each model is replaced by a copy
                // carrying the new flag, and the mapped result is discarded. This preset checks
                // all seven days.
                mList.mapIndexed { index, selectHolidaysModel ->
                    mList[index] = mList[index].copy(isCheck = true)
                }
                // A full refresh is needed because any or all rows may have changed.
                mAdapter.notifyDataSetChanged()
            }
            R.id.tvType2 -> {
                mDataBind.tvType1.setTextColor(getColor(R.color.black1))
                mDataBind.tvType2.setTextColor(getColor(R.color.white))
                mDataBind.tvType3.setTextColor(getColor(R.color.black1))
                mDataBind.tvType4.setTextColor(getColor(R.color.black1))
                mDataBind.tvType1.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType2.setBackgroundResource(R.drawable.shape_accent_8)
                mDataBind.tvType3.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType4.setBackgroundResource(R.drawable.shape_gray_8)
                mList.mapIndexed { index, selectHolidaysModel ->
                    if (index <= 4) {
                        mList[index] = mList[index].copy(isCheck = true)
                    } else {
                        mList[index] = mList[index].copy(isCheck = false)
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
            R.id.tvType3 -> {
                mDataBind.tvType1.setTextColor(getColor(R.color.black1))
                mDataBind.tvType2.setTextColor(getColor(R.color.black1))
                mDataBind.tvType3.setTextColor(getColor(R.color.white))
                mDataBind.tvType4.setTextColor(getColor(R.color.black1))
                mDataBind.tvType1.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType2.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType3.setBackgroundResource(R.drawable.shape_accent_8)
                mDataBind.tvType4.setBackgroundResource(R.drawable.shape_gray_8)
                mList.mapIndexed { index, selectHolidaysModel ->
                    if (index > 4) {
                        mList[index] = mList[index].copy(isCheck = true)
                    } else {
                        mList[index] = mList[index].copy(isCheck = false)
                    }
                }
                mAdapter.notifyDataSetChanged()
            }
            R.id.tvType4 -> {
                mDataBind.tvType1.setTextColor(getColor(R.color.black1))
                mDataBind.tvType2.setTextColor(getColor(R.color.black1))
                mDataBind.tvType3.setTextColor(getColor(R.color.black1))
                mDataBind.tvType4.setTextColor(getColor(R.color.white))
                mDataBind.tvType1.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType2.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType3.setBackgroundResource(R.drawable.shape_gray_8)
                mDataBind.tvType4.setBackgroundResource(R.drawable.shape_accent_8)
                // This preset clears all seven days.
                mList.mapIndexed { index, selectHolidaysModel ->
                    mList[index] = mList[index].copy(isCheck = false)
                }
                mAdapter.notifyDataSetChanged()
            }
        }

    }
}
