/*
 * Shows notes in a paged two-column staggered grid, filtered by a category picked from a
 * horizontal chip row, a search title and a creation time. The filters and the page counters live
 * in fields, and each filter change resets page to 1 before calling getNoteList with all current
 * filters; load-more is the path that raises page. The results come back through the noteList and
 * noteTypeList observers registered in afterCreate, which replace items on page 1 and append them
 * on later pages. Note types are fetched page by page through pageType, and each rebuild of the
 * type list starts with one locally built entry.
 */
package com.talrotec.app.ui.main

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.NoteListAdapter
import com.talrotec.app.adapter.NoteTypeHorizontalAdapter
import com.talrotec.app.base.BaseMvvmFragment
import com.talrotec.app.databinding.FragmentNoteListBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.NoteModel
import com.talrotec.app.model.NoteTypeModel
import com.talrotec.app.ui.main.activity.NoteDetailActivity
import com.talrotec.app.viewmodel.MainViewModel
import java.io.Serializable

class NoteListFragment : BaseMvvmFragment<MainViewModel, FragmentNoteListBinding>() {
    /**
     * Inner text field of the SearchView, looked up in initSearch; it stays null until then.
     */
    private var textView: TextView? = null

    private var categoryId: String = ""

    /**
     * Backing list for the chip row, submitted again after each change; every rebuild puts the
     * locally built entry first.
     */
    private val noteTypeList = ArrayList<NoteTypeModel>()
    private val mNoteTypeAdapter: NoteTypeHorizontalAdapter = NoteTypeHorizontalAdapter()
    /**
     * Last note page requested: when it is 1, a result replaces the grid, and when it is higher,
     * the result is appended.
     */
    private var page = 1
    /**
     * Last type page requested: when it is 1, the incoming result first clears noteTypeList.
     */
    private var pageType = 1
    private val mAdapter = NoteListAdapter()
    /**
     * Built in initAdapter; the noteList observer writes its trailingLoadState, so initAdapter
     * must run before any result arrives.
     */
    private lateinit var helper: QuickAdapterHelper
    private var title = ""
    private var createTime = ""

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        // Opens the detail screen, passing both the note id and the whole item under the NoteModel
        // key.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            val model = adapter.getItem(position) as NoteModel?
            bundle.putString("id", model?.id)
            bundle.putSerializable("NoteModel", adapter.getItem(position) as Serializable?)
            ActivityUtils.startActivity(bundle, NoteDetailActivity::class.java)
        }

        // Wraps mAdapter with a trailing load-state footer; the RecyclerView gets helper.adapter
        // rather than mAdapter so that the footer is shown.
        helper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading(): Boolean {
                    // Blocks load-more while a swipe refresh runs, so page is not raised during a
                    // refresh that resets it to 1.
                    return !mDataBind.swipeLayout.isRefreshing
                }

                override fun onFailRetry() {
                    // Retries the same page without raising it.
                    mViewModel.getNoteList(page, categoryId, title, createTime)
                }

                override fun onLoad() {
                    // Raised before the request, so after page 1 the next call asks for page 2.
                    page += 1
                    mViewModel.getNoteList(page, categoryId, title, createTime)
                }
            })
            .build()
        mDataBind.recyclerView.adapter = helper.adapter
    }

    private fun initNoteTypeAdapter() {
        mDataBind.rvNoteType.layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)

        // Selecting a chip stores its id as the filter and reloads from page 1.
        mNoteTypeAdapter.setOnItemClickListener { _, _, position ->
            if (mNoteTypeAdapter.getItem(position)?.id == categoryId) return@setOnItemClickListener
            categoryId = mNoteTypeAdapter.getItem(position)?.id.toString()
            mNoteTypeAdapter.typeId = categoryId
            // Redraws every chip, because the highlight depends on typeId rather than on one item.
            mNoteTypeAdapter.notifyDataSetChanged()
            showLoadingPage()
            page = 1
            mViewModel.getNoteList(page, categoryId, title, createTime)
        }
        mNoteTypeAdapter.typeId = categoryId
        mDataBind.rvNoteType.adapter = mNoteTypeAdapter

        // Puts the locally built entry in place before any server types arrive.
        noteTypeList.add(
            NoteTypeModel(
                0,
                "",
                "",
                false,
                getString(R.string.message_type0),
                "",
                0,
            )
        )

        mNoteTypeAdapter.submitList(noteTypeList)

    }

    private fun initSearch() {
        textView =
            mDataBind.searchView.findViewById<TextView>(androidx.appcompat.R.id.search_src_text)

        textView?.textSize = 16f
        textView?.setTextColor(resources.getColor(R.color.black1, null))
        textView?.setHintTextColor(resources.getColor(R.color.black3, null))

        mDataBind.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Blank queries are ignored, and the title is stored trimmed.
                if (query.trim().isNotBlank()) {
                    title = query.trim()
                    showLoadingPage()
                    page = 1
                    mViewModel.getNoteList(page, categoryId, title, createTime)
                }
                // Returning false leaves SearchView's default handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Reloads only when an active title filter has just been cleared; ordinary typing
                // sends no request, because searching happens on submit.
                if (title.isNotBlank() && newText.trim().isBlank()) {
                    title = ""
                    showLoadingPage()
                    page = 1
                    mViewModel.getNoteList(page, categoryId, title, createTime)
                }
                return false

            }

        });
        mDataBind.searchView.setOnCloseListener {
            // Returning true consumes the close event, so SearchView's default close handling does
            // not run.
            true
        }
        val closeButton =
            mDataBind.searchView.findViewById<ImageView>(androidx.appcompat.R.id.search_close_btn)
        if (closeButton.isClickable) {
            // Clears focus and text; the text change reaches onQueryTextChange above, which drops
            // an active title filter and reloads.
            closeButton.setOnClickListener {
                mDataBind.searchView.clearFocus()
                textView?.text = null
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_note_list
    }

    override fun afterCreate() {
        // Adapters come first because requestServer and the observers depend on helper and the
        // chip adapter.
        initNoteTypeAdapter()
        initAdapter()
        initSearch()
        requestServer()
        setSpringViewMore(false)
        // A pull-to-refresh reloads page 1 and keeps every filter.
        mDataBind.swipeLayout.setOnRefreshListener {
            page = 1
            mViewModel.getNoteList(page, categoryId, title, createTime)
        }

        // When a new note type is announced, the chip list is rebuilt from the local entry and
        // everything is refetched through requestServer.
        LiveDataBus.get().with("AddNoteType", String::class.java).observe(this, {
            hideProgress()
            if (it != null) {
                noteTypeList.clear()
                noteTypeList.add(
                    NoteTypeModel(
                        0,
                        "",
                        "",
                        false,
                        getString(R.string.message_type0),
                        "",
                        0,
                    )
                )
                mNoteTypeAdapter.submitList(noteTypeList)
                requestServer()
            }
        })

        mViewModel.noteTypeList.observe(this, {
            if (it != null) {
                if (pageType == 1) {
                    noteTypeList.clear()
                    noteTypeList.add(
                        NoteTypeModel(
                            0,
                            "",
                            "",
                            false,
                            getString(R.string.message_type0),
                            "",
                            0,
                        )
                    )

                }
                // An empty page ends type paging without resubmitting the list.
                if (it.list.size > 0) {
                    noteTypeList.addAll(it.list)
                    mNoteTypeAdapter.submitList(noteTypeList)
                    // noteTypeList holds the local entry plus the server types, hence the +1: with
                    // a total of 25 and 10 types loaded, 26 > 11 fetches the next page; once 25
                    // are loaded, 26 > 26 stops.
                    if (it.total + 1 > mNoteTypeAdapter.items.size) {
                        pageType++
                        mViewModel.getNoteTypeList(pageType)
                    }
                }
            } else {
                // A null type result still triggers the first note page, so the grid does not stay
                // on the loading page.
                page = 1
                mViewModel.getNoteList(page, categoryId, title, createTime)
            }
        })

        // A newly added note reloads page 1 with the current filters, without showing the loading
        // page.
        LiveDataBus.get().with("AddNote", String::class.java).observe(this, {
            if (it != null) {
                page = 1
                mViewModel.getNoteList(page, categoryId, title, createTime)
            }
        })

        mViewModel.noteList.observe(this, {
            hideProgress()
            if (it != null) {
                if (it.list.size > 0) {
                    showContentPage()
                    if (page == 1) {
                        // Page 1 replaces the items, so a filter change never mixes with old
                        // results.
                        mAdapter.submitList(it.list)
                    } else {
                        mAdapter.addAll(it.list)
                    }

                    // The flag marks whether the end of the list has been reached
                    if (it.total > mAdapter.items.size) {
                        // For example, with a total of 25 and 20 shown, the footer stays active;
                        // once 25 are shown, true ends load-more.
                        helper.trailingLoadState = LoadState.NotLoading(false)
                    } else {
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }

                } else {
                    // An empty first page shows the empty state, while an empty later page only
                    // ends load-more.
                    if (page == 1) {
                        showEmptyPage()
                    } else {
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                }
            } else {
                // A null result counts as a failure: on page 1 it shows the error page, and on
                // later pages it ends load-more rather than offering a retry.
                if (page == 1) {
                    showErrorPage()
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(true)
                }
            }
        })
    }

    /**
     * Resets both page counters and reloads types and notes, while keeping categoryId, title and
     * createTime.
     */
    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        pageType = 1
        mViewModel.getNoteTypeList(pageType)
        page = 1
        mViewModel.getNoteList(page, categoryId, title, createTime)

    }

    fun filter(sequence: CharSequence?) {
    }

    /**
     * The parameter shadows the field, but both hold the same value by the time of the request.
     */
    fun filterTime(createTime: String) {
        this.createTime = createTime
        showLoadingPage()
        page = 1
        mViewModel.getNoteList(page, categoryId, title, createTime)
    }

    /**
     * Works like a chip tap but is called from outside, and it reloads even when the id is
     * unchanged.
     */
    fun selectCategory(categoryId: String) {
        this.categoryId = categoryId
        mNoteTypeAdapter.typeId = categoryId
        mNoteTypeAdapter.notifyDataSetChanged()
        showLoadingPage()
        page = 1
        mViewModel.getNoteList(page, this.categoryId, title, createTime)
    }
}
