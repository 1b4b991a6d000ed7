/*
 * Shows a paged notice list with pull-to-refresh, load-more at the end, and a "mark all read"
 * action. The page field is shared by refresh, load-more, retry and the noticeList observer. The
 * observer reads it to decide whether a result replaces the list or is appended. It also uses page
 * to decide whether an empty or null result shows a full-screen empty or error page or only ends
 * load-more. requestServer resets to page 1 and runs on every onResume and after a non-null
 * "AllRead" event, so returning from the detail screen reloads the first page.
 */
package com.talrotec.app.ui.main.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.NoticeAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityNoticeListBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import java.io.Serializable

class NoticeListActivity : BaseMvvmActivity<MainViewModel, ActivityNoticeListBinding>() {
    private lateinit var helper: QuickAdapterHelper
    /**
     * One-based number of the page last requested, which the observer uses to interpret each
     * response.
     */
    private var page = 1
    private val mAdapter = NoticeAdapter()

    override fun getLayoutId() = R.layout.activity_notice_list

    override fun afterCreate() {
        mImmersionBar.reset()
            .statusBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.defaultBackground)
            .init()
        CommonUtils.setMargin(mDataBind.rlTitle)
        mDataBind.ivReturn.setOnClickListener { finish() }
        mDataBind.tvRight.setOnClickListener {
            mViewModel.getAllRead()
        }
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer replace the list instead of appending to it.
            page = 1
            mViewModel.getNoticeList(page)
        }
        initAdapter()
        mViewModel.noticeList.observe(this) {
            hideProgress()
            if (it != null) {
                // Example: page 1 with an empty list shows the empty page, while page 3 with an
                // empty list sets NotLoading(true), which marks the end of the list.
                if (it.size > 0) {
                    showContentPage()
                    if (page == 1) {
                        mAdapter.submitList(it)
                    } else {
                        mAdapter.addAll(it)
                    }
                    // NotLoading(false) means more pages may follow, so reaching the end again
                    // triggers onLoad.
                    helper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    if (page == 1) {
                        showEmptyPage()
                    } else {
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                }
            } else {
                if (page == 1) {
                    showErrorPage()
                } else {
                    // A null result on a later page is handled like an empty one, and load-more
                    // stops as if the end were reached.
                    helper.trailingLoadState = LoadState.NotLoading(true)
                }
            }
        }
        // A non-null value reloads page 1 so the read state is refreshed.
        LiveDataBus.get().with("AllRead", Int::class.java).observe(this) {
            hideProgress()
            if (it != null) {
                requestServer()
            }
        }
    }

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.addItemDecoration(
            RecyclerItemDecoration.VerticalItemDecoration(
                10,
                false
            )
        )
        mAdapter.addOnItemChildClickListener(R.id.llRoot) { adapter, view, position ->
            val bundle = Bundle()
            // The key "NoticeModel" must match the extra that NoticeDetailActivity reads.
            bundle.putSerializable("NoticeModel", adapter.getItem(position) as Serializable?)
            ActivityUtils.startActivity(bundle, NoticeDetailActivity::class.java)
        }
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    // A retry asks for the same page again without incrementing it.
                    mViewModel.getNoticeList(page)
                }

                override fun onLoad() {
                    // The page is incremented before the request, so the observer appends: after
                    // page 1, onLoad requests page 2.
                    page++
                    mViewModel.getNoticeList(page)
                }

                override fun isAllowLoading(): Boolean {
                    // This blocks load-more during a pull-to-refresh, so page is not advanced
                    // while page 1 is reloading.
                    return !mDataBind.swipeLayout.isRefreshing
                }
            })
            .build()
        // The helper's adapter wraps mAdapter with the trailing load-state footer, so the helper's
        // adapter, not mAdapter, is set on the RecyclerView.
        mDataBind.recyclerView.adapter = helper.adapter
    }

    override fun onResume() {
        super.onResume()
        requestServer()
    }

    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        page = 1
        mViewModel.getNoticeList(page)
    }
}
