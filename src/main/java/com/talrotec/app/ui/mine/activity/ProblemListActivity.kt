/*
 * Shows notices from MainViewModel in a pull-to-refresh RecyclerView under a title bar, whose left
 * button closes the screen and right button opens AddFeedBackActivity. Every load asks for page 1.
 * requestServer runs on each onResume and on each "AllRead" bus event, and shows the loading page
 * before the request; a pull-down refresh sends the same request without it. The noticeList
 * observer then picks the content, empty or error page from the result and the page field.
 */
package com.talrotec.app.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.talrotec.app.R
import com.talrotec.app.adapter.ProblemAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityProblemListBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ProblemListActivity : BaseMvvmActivity<MainViewModel, ActivityProblemListBinding>() {

    private val mAdapter = ProblemAdapter()
    private lateinit var helper: QuickAdapterHelper
    /**
     * Only ever set to 1 here, so the observer always replaces the list with submitList.
     */
    private var page = 1

    private fun onRefresh(layout: RefreshLayout) {
        page = 1
        mViewModel.getNoticeList(1)
    }

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.addItemDecoration(RecyclerItemDecoration.VerticalItemDecoration(10, false))
        mDataBind.recyclerView.adapter = mAdapter
        // A tap on llTitle switches statusRead between "0" and "1" on the local item only; any
        // value other than "0" becomes "0". notifyItemChanged redraws just that row.
        mAdapter.addOnItemChildClickListener(R.id.llTitle) { adapter, _, position ->
            if (adapter.getItem(position)?.statusRead == "0") {
                adapter.getItem(position)?.statusRead = "1"
            } else {
                adapter.getItem(position)?.statusRead = "0"
            }
            adapter.notifyItemChanged(position)
        }

    }

    override fun afterCreate() {
        mDataBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                ActivityUtils.startActivity(AddFeedBackActivity::class.java)
            }
        })
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener(::onRefresh)
        initAdapter()
        mViewModel.apply {
            noticeList.observe(this@ProblemListActivity){
                hideProgress()
                // A null result means error and an empty list means no data, but both pages are
                // shown only when loading page 1; for a later page the current list is kept.
                if (it != null) {
                    if (it.size > 0) {
                        showContentPage()
                        if (page == 1) {
                            mAdapter.submitList(it)
                        } else {
                            mAdapter.addAll(it)
                        }
                    } else {
                        if (page == 1) {
                            showEmptyPage()
                        }
                    }
                } else {
                    if (page == 1) {
                        showErrorPage()
                    }
                }

            }
            // Any non-null value posted under "AllRead" triggers a full reload from page 1.
            LiveDataBus.get().with("AllRead", Int::class.java)
                .observe(this@ProblemListActivity) {
                    hideProgress()
                    if (it != null) {
                        requestServer()
                    }
                }
        }
    }

    override fun getLayoutId() = R.layout.activity_problem_list

    /**
     * Reloads each time the screen returns to the front, for example after coming back from
     * AddFeedBackActivity.
     */
    override fun onResume() {
        super.onResume()
        requestServer()
    }

    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        page = 1
        mViewModel.getNoticeList(1)
    }
}
