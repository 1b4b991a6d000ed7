/*
 * Shows a paged list of VIP records. Requests go out through mViewModel.getVipList(page), and
 * every result comes back through the vipList observer. The shared page field tells the observer
 * whether to replace the list (page 1) or append to it. A full reload, a pull-to-refresh or an
 * "AllRead" bus signal resets page to 1, and the trailing load-more footer advances it.
 */
package com.talrotec.app.ui.mine.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.VipListAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityVipListBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.VipListModel
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import java.util.ArrayList

class VipListActivity : BaseMvvmActivity<MainViewModel, ActivityVipListBinding>() {
    /**
     * Must be updated before each getVipList call, because onVipListLoaded reads it when the
     * response arrives to choose between replacing, appending or showing a whole-page state.
     */
    private var page = 1
    private lateinit var helper: QuickAdapterHelper
    private val mAdapter: VipListAdapter = VipListAdapter()

    override fun afterCreate() {
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener { onRefreshList(it) }
        initAdapter()
        requestServer()
        mViewModel.vipList.observe(this) { onVipListLoaded(it) }
        // Any non-null Int posted on "AllRead" triggers a full reload from page 1 behind the
        // loading page.
        LiveDataBus.get().with<Int>("AllRead", Int::class.java).observe(this){ onRefreshSignal(it) }
    }

    override fun getLayoutId() = R.layout.activity_vip_list

   override fun onResume(){
       super.onResume()

   }

    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        page = 1
        mViewModel.getVipList(page)
    }

    /**
     * Unlike requestServer, this path does not show the loading page.
     */
    private fun onRefreshList(it: RefreshLayout) {
        page = 1
        mViewModel.getVipList(page)
    }

    /**
     * For page 1, a null result shows the error page, an empty list shows the empty page and a
     * non-empty list replaces the adapter contents. For later pages, a non-empty list is appended.
     * In the null and empty cases on later pages, only the trailing state is changed.
     */
    private fun onVipListLoaded(it: ArrayList<VipListModel>?) {
        hideProgress()
        if (it != null) {
            if (it.size > 0) {
                showContentPage()
                if (page == 1)
                   mAdapter.submitList(it)
                else mAdapter.addAll(it)
                // Set on both the replace path and the append path.
                helper.trailingLoadState = LoadState.NotLoading(true)
            } else {
                if (page == 1) showEmptyPage()
                else helper.trailingLoadState = LoadState.NotLoading(true)
            }
        } else {
            if (page == 1) showErrorPage()
            else helper.trailingLoadState = LoadState.NotLoading(true)
        }
    }

    private fun onRefreshSignal(it: Int?) {
        hideProgress()
        if(it!=null){
            requestServer()
        }
    }

    /**
     * The recycler gets helper.adapter rather than mAdapter, so the trailing load-state footer is
     * shown after the list items.
     */
    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.addItemDecoration(RecyclerItemDecoration.VerticalItemDecoration(20, false))
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // Pre-increment, so page already holds the requested number when the observer
                    // runs. After page 1 has loaded, the first onLoad requests page 2.
                    mViewModel.getVipList(++page)
                }

                override fun onFailRetry() {
                    // Re-requests the current page without advancing it.
                    mViewModel.getVipList(page)
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks load-more while pull-to-refresh is running, so a next-page request
                    // cannot overwrite page while a page-1 reload is in flight.
                    return !mDataBind.swipeLayout.isRefreshing
                }
            })
            .build()
        mDataBind.recyclerView.adapter = helper.adapter
    }

}
