/*
 * Shows the user's countdown types in a list and lets them pick one to hand back to the calling
 * screen, delete one after confirming, or open the add screen. `requestServer` shows the loading
 * page and asks `MainViewModel` for the list. The observed `countDownTypeList` then drives
 * `onListChanged`, which picks the empty, content or error page. Any String posted on the
 * `LiveDataBus` key "AddCountDownType" makes the list reload. Deletion passes both the item id and
 * its adapter position to the view model.
 */
package com.talrotec.app.ui.main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener
import com.talrotec.app.R
import com.talrotec.app.adapter.CountDownTypeAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityCountDownTypeBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SetEditDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.CountDownTypeModel
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CountDownTypeActivity: BaseMvvmActivity<MainViewModel, ActivityCountDownTypeBinding>() {
    private val mAdapter = CountDownTypeAdapter()
    private var setEditDialog: SetEditDialogFragment? = null
    /**
     * A pull-to-refresh reload skips the loading page that `requestServer` shows, so the current
     * content stays visible until new data arrives.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getCountDownTypeList()
    }

    /**
     * A null payload only hides the progress indicator. Any non-null string triggers a fresh list
     * request.
     */
    private fun onAddCountDownType(t: String?) {
        hideProgress()
        if (t != null){
            mViewModel.getCountDownTypeList()
        }
    }

    /**
     * A null list means the request failed and shows the error page. An empty list shows the empty
     * page without calling `submitList`, so the adapter keeps its previous items behind that page.
     */
    private fun onListChanged(it: List<CountDownTypeModel>?) {
        hideProgress()
        it?.let {
            if (it.isEmpty()) {
                showEmptyPage()
            } else {
                showContentPage()
                mAdapter.submitList(it)
            }
        } ?: kotlin.run {
            showErrorPage()
        }
    }

    private fun onAddClick(view: View) {
        ActivityUtils.startActivity(AddCountDownTypeActivity::class.java)
    }

    /**
     * The observers use this activity as lifecycle owner, so results are delivered only while the
     * screen is active.
     */
    override fun afterCreate() {
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener { refreshLayout ->
            onRefresh(refreshLayout)
        }
        initAdapter()
        requestServer()
        LiveDataBus.get().with("AddCountDownType", String::class.java)
            .observe(this) {
                onAddCountDownType(it)
            }
        mViewModel.countDownTypeList.observe(this) {
            onListChanged(it)
        }
        mDataBind.tvAdd.setOnClickListener { onAddClick(it) }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_count_down_type
    }

    override fun requestServer() {
        super.requestServer()
        // The loading page stays up until `onListChanged` replaces it.
        showLoadingPage()
        mViewModel.getCountDownTypeList()
    }

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.addItemDecoration(
            RecyclerItemDecoration.VerticalLineDecoration(
                1, resources.getColor(R.color.defaultLineColor, null)
            )
        )
        // Tapping a row's root returns that item. Tapping its delete view asks for confirmation
        // first. These listener properties are set during construction, so they are non-null by
        // the time `afterCreate` runs.
        mAdapter.addOnItemChildClickListener(R.id.llRoot, onItemSelected)
        mAdapter.addOnItemChildClickListener(R.id.tvDelete, showDeleteConfirm)
        mDataBind.recyclerView.adapter = mAdapter
    }

    // Returns the chosen type to the calling screen
    private val onItemSelected = OnItemChildClickListener<CountDownTypeModel> { adapter, view, position ->
        val intent = Intent()
        val bundle = Bundle()
        // The model is stored under "CountDownTypeModel", which the caller must read with the same
        // key.
        bundle.putSerializable("CountDownTypeModel", mAdapter.getItem(position))
        intent.putExtras(bundle)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private val showDeleteConfirm = OnItemChildClickListener<CountDownTypeModel> { adapter, view, position ->
        CommonDialog.getInstance().showNoTitle(
            this@CountDownTypeActivity,
            dialog,
            getString(R.string.app_delete_hint),
            getString(R.string.app_cancel),
            getString(R.string.app_delete),
            onCancelClick,
            onConfirmClick(adapter, position),
            true
        )
    }

    /**
     * `dialog` is the same instance passed to `CommonDialog` when the delete confirmation opens.
     */
    private val onCancelClick = View.OnClickListener {
        dialog.dismiss()
    }

    /**
     * This lambda builds a click listener that holds the adapter and the position captured when
     * the confirmation opened. That position is also passed to the view model.
     */
    private val onConfirmClick = { adapter: BaseQuickAdapter<*, *>, position: Int -> View.OnClickListener {
        dialog.dismiss()
        showProgress(true, getString(R.string.app_loading4))
        // Casting to a nullable type means a missing item sends a null id instead of throwing.
        val item = adapter.getItem(position) as CountDownTypeModel?
        mViewModel.deleteCountDownType(
            item?.id,
            position
        )
    }
    }

    private fun setEdit(title: String, hint: String) {
        // A new fragment is created and stored on every call. A fresh instance is not yet added,
        // so the check passes and the dialog is shown.
        if (!SetEditDialogFragment(object: SetEditDialogFragment.MyListener{
                override fun onDismiss() {
                }

                override fun onCallEdit(content: String) {
                    showProgress(true, getString(R.string.app_loading1))
                    params.run {
                        // `params` is shared, so clearing it first keeps keys from earlier
                        // requests out of this JSON body.
                        clear()
                        this["userId"] = UserHelper.getUserId()
                        this["title"] = content
                        mViewModel.postCountDownType(GsonUtils.toJson(params))
                    }
                }
            }).also { setEditDialog = it }.isAdded) {
            setEditDialog?.setData(title, hint)
            setEditDialog?.show(supportFragmentManager, "SetEditDialogFragment")
        }
    }

}
