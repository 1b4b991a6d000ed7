/*
 * Shows the user's note types in a two-column staggered grid with pull-to-refresh and paged
 * loading, and lets each one be selected, renamed or deleted. afterCreate wires the refresh
 * listener, builds the adapter, requests page 1 and observes the view model's noteTypeList,
 * merging each result according to the shared page counter. Tapping an item posts its id on the
 * "SelectNoteType" bus, while the ivMore button opens a popup leading to the edit dialog or a
 * delete confirmation. An "AddNoteType" bus event reloads from page 1.
 */
package com.talrotec.app.ui.main

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.NoteTypeAdapter
import com.talrotec.app.base.BaseMvvmFragment
import com.talrotec.app.databinding.FragmentNoteTypeBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SetEditDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.NoteTypeModel
import com.talrotec.app.popupwindow.NoteTypeMorePopuWindow
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel

class NoteTypeFragment : BaseMvvmFragment<MainViewModel,FragmentNoteTypeBinding>() {

    private lateinit var helper: QuickAdapterHelper
    private var noteTypeMorePopuWindow:NoteTypeMorePopuWindow?= null
    private var setEditDialog: SetEditDialogFragment? = null
    /**
     * Shared by refresh, trailing load and the list observer; the observer reads it to choose
     * between replacing and appending, so it must be set before each request is sent.
     */
    private var page = 1

    val mAdapter = NoteTypeAdapter()


    private fun initAdapter(){

        mDataBind.recyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        mAdapter.setOnItemClickListener { adapter,_,position->
            LiveDataBus.get().with("SelectNoteType",String::class.java).postValue((adapter.getItem(position)as NoteTypeModel?)?.id)
        }

        // Even positions get a popup one fifth of the screen wide and odd positions two thirds; on
        // a 1080 px screen that is 216 px versus 720 px.
        mAdapter.addOnItemChildClickListener(R.id.ivMore){_,v,position->
            if (position%2==0){
                showMorePopu(v,resources.displayMetrics.widthPixels/5,position)
            }else{
                showMorePopu(v,resources.displayMetrics.widthPixels*2/3,position)
            }
        }

        helper = QuickAdapterHelper.Builder(mAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun onLoad() {
                    // The page is incremented before the request, while onFailRetry asks for the
                    // same page again without incrementing.
                    page++
                    mViewModel.getNoteTypeList(page)
                }

                override fun onFailRetry() {
                    mViewModel.getNoteTypeList(page)
                }

                override fun isAllowLoading(): Boolean {
                    // Blocks trailing loads during a swipe refresh, so page++ cannot run while a
                    // refresh has reset page to 1.
                    return !mDataBind.swipeLayout.isRefreshing
                }
            }).build()

        mDataBind.recyclerView.adapter = helper.adapter

    }

    private fun setEdit(title:String,hint: String, position: Int) {
        setEditDialog = SetEditDialogFragment(object : SetEditDialogFragment.MyListener {
            override fun onCallEdit(edit: String) {
                showProgress(true, getString(R.string.app_loading1))
                // Cleared before filling so that only id, userId and name are serialized into the
                // request body.
                params.clear()
                // The position was captured when the popup opened, and the item is read at that
                // index when the edit is confirmed.
                params["id"] = mAdapter.items[position].id
                params["userId"] = UserHelper.getUserId()
                params["name"]=edit
                mViewModel.putEditNoteType(GsonUtils.toJson(params))

            }

            override fun onDismiss() {

            }
        })
        // A new dialog is built on every call, and it is shown only if it is not already attached.
        if (!setEditDialog!!.isAdded) {
            setEditDialog?.setData(title,hint)
            setEditDialog?.show(childFragmentManager, "SetEditDialogFragment")
        }
    }

    private fun showMorePopu(view:View,width:Int,position: Int){
        noteTypeMorePopuWindow = NoteTypeMorePopuWindow(width,requireActivity(),object :NoteTypeMorePopuWindow.MyListener{
            override fun onSelect(type: Int) {
                when(type){
                    1->{
                        setEdit(getString(R.string.note_edit_note_type),mAdapter.items[position].name,position)
                    }
                    2->{
                        // The first callback only closes the dialog; the second closes it, shows
                        // progress and deletes the type at the captured position.
                        CommonDialog.getInstance().showNoTitle(requireActivity(),dialog,getString(R.string.app_delete_hint),getString(R.string.app_cancel),getString(R.string.app_delete),{
                            dialog.dismiss()
                        },{
                            dialog.dismiss()
                            showProgress(true,getString(R.string.app_loading4))
                            (mViewModel as MainViewModel).deleteNoteType(mAdapter.items[position].id,position)
                        },true)
                    }
                }
            }

            override fun onDismiss() {

            }
        })
        noteTypeMorePopuWindow?.showAsDropDown(view)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_note_type
    }

    override fun afterCreate() {
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener {
            page = 1
            mViewModel.getNoteTypeList(page)
        }

        initAdapter()

        requestServer()

        LiveDataBus.get().with("AddNoteType", String::class.java).observe(this) {
            hideProgress()
            // Any non-null event triggers a full reload from page 1.
            if (it!=null){
                requestServer()
            }
        }

        mViewModel.noteTypeList.observe(this){
            hideProgress()
            if (it!=null){
                if (it.list.isNotEmpty()){
                    showContentPage()
                    // Page 1 replaces the list, and later pages append to it.
                    if (page==1){
                        mAdapter.submitList(it.list)
                    }else{
                        mAdapter.addAll(it.list)
                    }
                    // More pages remain while total exceeds the loaded count: with total 25 and 20
                    // items loaded it sets NotLoading(false), and with 25 loaded it sets
                    // NotLoading(true).
                    if (it.total > mAdapter.items.size){
                        helper.trailingLoadState = LoadState.NotLoading(false)
                    }else{
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                }else{
                    // An empty first page shows the empty view, while an empty later page only
                    // marks the end of the list.
                    if (page==1){
                        showEmptyPage()
                    }else{
                        helper.trailingLoadState = LoadState.NotLoading(true)
                    }
                }
            }else{
                // A null result shows the error page on page 1, but on later pages it only marks
                // the end of the list.
                if (page==1){
                    showErrorPage()
                }else{
                    helper.trailingLoadState = LoadState.NotLoading(true)
                }
            }
        }
    }

    override fun requestServer() {
        super.requestServer()
        showLoadingPage()
        // Resetting page here makes the observer replace the list instead of appending to it.
        page=1
        mViewModel.getNoteTypeList(1)
    }
}
