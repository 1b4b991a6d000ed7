/*
 * Shows a paged list of messages of one type, with pull-to-refresh and load-more at the bottom.
 * setData picks the type before the first request; otherwise it stays 0. The page field is shared:
 * refresh and requestServer reset it to 1, load-more increments it, and onMessageList uses it to
 * choose between replacing and appending the list and between full-page states and the trailing
 * footer. The footer stops offering more once the adapter holds the server's total.
 */
package com.talrotec.app.ui.mine

import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.MessageAdapter
import com.talrotec.app.base.BaseMvvmFragment
import com.talrotec.app.databinding.FragmentMessageListBinding
import com.talrotec.app.model.MessageListModel
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration

class MessageListFragment : BaseMvvmFragment<MainViewModel, FragmentMessageListBinding>() {
    private lateinit var helper: QuickAdapterHelper
    private var type: Int = 0
    /**
     * This is the page number of the latest request, and 1 marks a fresh list.
     */
    private var page = 1
    fun setData(type: Int) {
        this.type = type
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_list
    }

    override fun afterCreate() {
        setSpringViewMore(false)
        // A refresh resets to page 1 but, unlike requestServer, does not switch to the loading
        // page.
        mDataBind.swipeLayout.setOnRefreshListener {
            page = 1
            mViewModel.getMessageList(type, page)
        }
        initAdapter()
        requestServer()
        mViewModel.messageList.observe(this) { onMessageList(it) }
    }

    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        page = 1
        mViewModel.getMessageList(type, page)
    }

    private val mAdapter = MessageAdapter()


    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager =
            LinearLayoutManager(requireContext())
        mDataBind.recyclerView.addItemDecoration(
            RecyclerItemDecoration.VerticalItemDecoration(
                10,
                false
            )
        )

        helper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onFailRetry() {
                    // A retry re-requests the same page, since page was already advanced by
                    // onLoad.
                    mViewModel.getMessageList(type, page)
                }

                override fun onLoad() {
                    page++
                    mViewModel.getMessageList(type, page)
                }

                override fun isAllowLoading(): Boolean {
                    // Load-more is blocked while the refresh spinner runs, so a refresh and a
                    // next-page request do not race on page.
                    return !mDataBind.swipeLayout.isRefreshing
                }
            })
            .build()
        mDataBind.recyclerView.adapter = helper.adapter
    }

    private fun onMessageList(messageListMode: MessageListModel?) {
        hideProgress()
        if (messageListMode != null) {
            if (messageListMode.list.size > 0) {
                showContentPage()
                if (page == 1) {
                    mAdapter.submitList(messageListMode.list)
                } else {
                    mAdapter.addAll(messageListMode.list)
                }
                // With a total of 25 and 20 items held, the footer stays open. After the next 5
                // arrive, 25 is not greater than 25 and the end is marked.
                if (messageListMode.total > mAdapter.items.size) {
                    helper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    helper.trailingLoadState =
                        LoadState.NotLoading(true)
                }
            } else {
                // An empty first page shows the empty state; an empty later page just marks the
                // end.
                if (page == 1) {
                    showEmptyPage()
                } else {
                    helper.trailingLoadState =
                        LoadState.NotLoading(true)
                }
            }
        } else {
            // A null result on page 1 shows the error page; on later pages it only closes the
            // footer.
            if (page == 1) {
                showErrorPage()
            } else {
                helper.trailingLoadState = LoadState.NotLoading(true)
            }
        }
    }

}
