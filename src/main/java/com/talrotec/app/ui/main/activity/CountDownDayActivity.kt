/*
 * Shows the user's countdown days either as a single-column list or as a two-column grid, switched
 * by an icon. Every path that changes the data calls getCountDownDayList: the first request,
 * pull-to-refresh, a mode switch and an "AddCountDownDay" bus event. The countDownDayList observer
 * then picks the adapter and layout manager from `type` each time results arrive, so a mode switch
 * takes effect only once the list has been fetched again. In either mode, a delete tap asks for
 * confirmation, shows progress and passes the item's id and position to deleteCountDownDay.
 */
package com.talrotec.app.ui.main.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.adapter.CountDownDayAdapter1
import com.talrotec.app.adapter.CountDownDayAdapter2
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityCountDownDayBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.CountDownDayModel
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.viewmodel.MainViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

class CountDownDayActivity : BaseMvvmActivity<MainViewModel, ActivityCountDownDayBinding>() {

    private var mAdapter1 = CountDownDayAdapter1()
    private var mAdapter2 = CountDownDayAdapter2()
    /**
     * The value is read only when a list arrives, not when the icon is tapped.
     */
    private var type = 1 // 1: list 2: grid

    override fun getLayoutId(): Int {
        return R.layout.activity_count_down_day
    }

    override fun afterCreate() {
        CommonUtils.setMargin(mDataBind.rlTitle)
        mDataBind.mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }
        })

        setSpringViewMore(false)
        // 下拉刷新
        mDataBind.swipeLayout.setOnRefreshListener {
            mViewModel.getCountDownDayList()
        }
        requestServer()
        // The icon swaps `type` and its image, then fetches the list again so the observer below
        // rebuilds the view in the new mode.
        mDataBind.ivModel.setOnClickListener {
            if (type == 1) {
                type = 2
                mDataBind.ivModel.setImageResource(R.drawable.ic_model2)
            } else {
                type = 1
                mDataBind.ivModel.setImageResource(R.drawable.ic_model1)
            }
            mViewModel.getCountDownDayList()
        }

        val data = LiveDataBus.get().with("AddCountDownDay", String::class.java)
        data.observe(this) { callBack: String? ->
            hideProgress()
            // A null event only hides the indicator and leaves the current list as it is.
            if (callBack != null) {
                mViewModel.getCountDownDayList()
            }
        }

        mViewModel.countDownDayList.observe(this) { list: ArrayList<CountDownDayModel>? ->
            hideProgress()
            // A null list shows the error page, an empty list shows the empty page, and any other
            // list is bound to the adapter for the current mode.
            if (list != null) {
                if (list.isEmpty()) {
                    showEmptyPage()
                } else {
                    showContentPage()

                    if (type == 1) {
                        // The layout manager is set again on each arrival, so a switch from grid
                        // to list replaces the manager along with the adapter.
                        initAdapter1()
                        mDataBind.recyclerView.adapter = mAdapter1
                        mAdapter1.submitList(list)
                    } else {
                        initAdapter2()
                        mDataBind.recyclerView.adapter = mAdapter2
                        mAdapter2.submitList(list)
                    }
                }
            } else {
                showErrorPage()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v?.id == R.id.ivAdd) {
            // New entries made on that screen come back through the "AddCountDownDay" event, which
            // triggers a reload.
            ActivityUtils.startActivity(AddCountDownDayActivity::class.java)
        }
    }

    private fun initAdapter1() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter1.addOnItemChildClickListener(R.id.tvDelete) { adapter, view, position ->
            CommonDialog.getInstance().showNoTitle(this, dialog,
                getString(R.string.app_delete_hint), getString(R.string.app_cancel), getString(R.string.app_delete),
                View.OnClickListener { dialog.dismiss() },
                View.OnClickListener {
                    dialog.dismiss()
                    showProgress(true, getString(R.string.app_loading4))
                    // The cast allows null, in which case a null id is passed on to the delete
                    // call.
                    val model = adapter.getItem(position) as CountDownDayModel?
                    mViewModel.deleteCountDownDay(model?.id, position)
                }, true)
        }
    }

    private fun initAdapter2() {
        // Two columns per row in grid mode; otherwise the delete handling matches list mode.
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this, 2)
        mAdapter2.addOnItemChildClickListener(R.id.tvDelete) { adapter, view, position ->
            CommonDialog.getInstance().showNoTitle(this, dialog,
                getString(R.string.app_delete_hint), getString(R.string.app_cancel), getString(R.string.app_delete),
                View.OnClickListener { dialog.dismiss() },
                View.OnClickListener {
                    dialog.dismiss()
                    showProgress(true, getString(R.string.app_loading4))
                    val model = adapter.getItem(position) as CountDownDayModel?
                    mViewModel.deleteCountDownDay(model?.id, position)
                }, true)
        }
    }

    override fun requestServer() {
        super.requestServer()
        // The loading indicator shown here is hidden by the countDownDayList observer once the
        // fetch returns.
        showProgress(true, getString(R.string.app_loading2))
        mViewModel.getCountDownDayList()
    }
}
