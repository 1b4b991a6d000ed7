/*
 * Shows the user's devices and a paged list of recommended items on one screen, with the data
 * coming from MainViewModel LiveData and LiveDataBus events. afterCreate sets up both lists,
 * pull-to-refresh and the observers, then requestServer loads the devices and recommend page 1.
 * The shared page counter decides whether a recommend result replaces or extends the list, and it
 * is reset to 1 on every full reload. Adding a device opens a code dialog that can start a QR
 * scanner after a camera permission check, and the scan result returns through onActivityResult
 * into that same dialog. Deleting a device asks for confirmation, and the matching row is then
 * removed when a "DeleteDevice" event arrives.
 */
package com.talrotec.app.ui.main.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.loadState.LoadState
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.DeviceAdapter
import com.talrotec.app.adapter.RecommendAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityDeviceBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SetCodeDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.DeviceModel
import com.talrotec.app.model.RecommendListModel
import com.talrotec.app.model.RecommendModel
import com.talrotec.app.ui.ScanQRCodeActivity
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.OnPermissionPageCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.scwang.smart.refresh.layout.api.RefreshLayout

class DeviceActivity : BaseMvvmActivity<MainViewModel, ActivityDeviceBinding>() {

    /**
     * Created anew on each setCode call and kept here so onActivityResult can pass scanned text to
     * the current dialog; stays null until the add flow is first opened.
     */
    private var setCodeDialog: SetCodeDialogFragment? = null

    private val mDeviceAdapter = DeviceAdapter()

    /**
     * Recommend page last requested: 1 means the next result replaces the list, and a higher value
     * means it is appended.
     */
    private var page = 1
    private val mRecommendAdapter = RecommendAdapter()
    /**
     * Assigned in initRecommendAdapter, which afterCreate runs before the recommendList observer
     * is registered.
     */
    private lateinit var helper: QuickAdapterHelper

    override fun getLayoutId(): Int {
        return R.layout.activity_device
    }

    override fun afterCreate() {
        CommonUtils.setMargin(mDataBind.rlTitle)
        initRecommendAdapter()
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener { onRefresh(it) }
        initDeviceAdapter()
        // The observers below are registered after the requests but still get the results, because
        // LiveData delivers the latest value to a newly active observer.
        requestServer()

        // A non-null string triggers a device list reload, and that response hides the progress;
        // null only hides the progress started by onCallEdit.
        LiveDataBus.get()
            .with("AddDevice", String::class.java)
            .observe(this) { onAddDeviceEvent(it) }
        mViewModel.deviceList.observe(this) { onDeviceListChanged(it) }
        LiveDataBus.get()
            .with("DeleteDevice", Int::class.java)
            .observe(this) { onDeviceDeleted(it) }
        mViewModel.recommendList.observe(this) { onRecommendListChanged(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans and results without data leave the dialog text unchanged.
        if (resultCode == RESULT_OK && data != null) {
            val bundle = data.extras
            if (requestCode == 10003) {
                // 10003 matches the code that onCallScan passes to ScanQr. A missing "ScanData"
                // extra becomes an empty string, and the result is dropped if no dialog exists.
                setCodeDialog?.setData(bundle?.getString("ScanData").orEmpty())
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvReturn -> finish()
            R.id.ivModel -> ActivityUtils.startActivity(AddDeviceTutorialActivity::class.java)
            R.id.ivAdd, R.id.llNoDevice -> setCode()
        }
    }

    override fun requestServer() {
        super.requestServer()
        // Only onDeviceListChanged hides this progress, so the spinner ends when the device list
        // responds, whatever the recommend response does.
        showProgress(true, getString(R.string.app_loading2))
        mViewModel.getMyDeviceList()
        // Reset before the request so its result takes the replace branch in
        // onRecommendListChanged.
        page = 1
        mViewModel.getRecommendList(page)
    }

    /**
     * Same reload as requestServer, without the progress dialog.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel.getMyDeviceList()
        page = 1
        mViewModel.getRecommendList(page)
    }

    private fun onAddDeviceEvent(s: String?) {
        if (s != null) {
            mViewModel.getMyDeviceList()
        } else {
            hideProgress()
        }
    }

    /**
     * A null list and an empty list both show the placeholder; the adapter keeps its old items but
     * is hidden.
     */
    private fun onDeviceListChanged(list: ArrayList<DeviceModel>?) {
        hideProgress()
        if (list != null && list.size > 0) {
            mDataBind.rvDevice.visibility = View.VISIBLE
            mDataBind.llNoDevice.visibility = View.GONE
            mDeviceAdapter.submitList(list)
        } else {
            mDataBind.rvDevice.visibility = View.GONE
            mDataBind.llNoDevice.visibility = View.VISIBLE
        }
    }

    /**
     * The integer is the adapter position given to deleteDevice in confirmDeleteDevice; a null
     * value only hides the progress.
     */
    private fun onDeviceDeleted(integer: Int?) {
        hideProgress()
        if (integer != null) {
            mDeviceAdapter.removeAt(integer)
            // Example: deleting the only device leaves itemCount at 0, so llNoDevice is shown
            // again.
            if (mDeviceAdapter.itemCount == 0) {
                mDataBind.rvDevice.visibility = View.GONE
                mDataBind.llNoDevice.visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null model counts as a failure: on page 1 the error page is shown, and on later pages
     * loading just stops. An empty list shows the empty page on page 1 and marks the end on later
     * pages.
     */
    private fun onRecommendListChanged(t: RecommendListModel?) {
        if (t != null) {
            if (t.list.size > 0) {
                showContentPage()
                if (page == 1) {
                    mRecommendAdapter.submitList(t.list)
                } else {
                    mRecommendAdapter.addAll(t.list)
                }
                // true once every recommend item has been loaded
                if (t.total > mRecommendAdapter.items.size) {
                    // Example: with total 25 and 20 items shown, NotLoading(false) keeps the
                    // trailing loader active; once 25 are shown, NotLoading(true) ends pagination.
                    helper.trailingLoadState = LoadState.NotLoading(false)
                } else {
                    helper.trailingLoadState = LoadState.NotLoading(true)
                }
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
                helper.trailingLoadState = LoadState.NotLoading(true)
            }
        }
    }

    private fun onDeviceItemClick(adapter: BaseQuickAdapter<*, *>, v: View, i: Int) {
        PhotoAlbumActivity().startActivity(adapter.getItem(i) as DeviceModel)
    }

    private fun initDeviceAdapter() {
        mDataBind.rvDevice.layoutManager = LinearLayoutManager(this)
        mDataBind.rvDevice.addItemDecoration(RecyclerItemDecoration.VerticalItemDecoration(10, false))
        // Taps on the row root open that device's album; taps on tvDelete go through the
        // confirmation dialog first.
        mDeviceAdapter.addOnItemChildClickListener(
            R.id.llRoot
        ) { adapter, view, position -> onDeviceItemClick(adapter, view, position) }
        mDeviceAdapter.addOnItemChildClickListener(
            R.id.tvDelete
        ) { adapter, view, position -> onDeleteDeviceClick(adapter, view, position) }
        mDataBind.rvDevice.adapter = mDeviceAdapter
    }

    private fun onDeleteDeviceClick(adapter: BaseQuickAdapter<*, *>, v: View, i: Int) {
        // Uses the inherited dialog field. Confirm deletes at position i, and cancel only
        // dismisses.
        CommonDialog.getInstance().showNoTitle(
            this@DeviceActivity,
            dialog,
            getString(R.string.app_delete_hint),
            getString(R.string.app_cancel),
            getString(R.string.app_delete),
            { onCancelDelete(it) },
            { confirmDeleteDevice(adapter, it, i) },
            true
        )
    }

    private fun confirmDeleteDevice(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        dialog.dismiss()
        showProgress(true, getString(R.string.app_loading4))
        // The index is sent with the request so the later deletion event can remove the same row;
        // the id is null if the item is null.
        mViewModel.deleteDevice(
            (adapter.getItem(index) as DeviceModel?)?.deviceId,
            index
        )
    }

    private fun onCancelDelete(view: View) {
        dialog.dismiss()
    }

    private fun initRecommendAdapter() {
        mDataBind.rvRecommend.layoutManager = LinearLayoutManager(this)
        mDataBind.rvRecommend.addItemDecoration(RecyclerItemDecoration.VerticalItemDecoration(10, false))
        mRecommendAdapter.setOnItemClickListener { adapter, view, position ->
            onRecommendItemClick(adapter, view, position)
        }
        // Wraps the recommend adapter with a trailing load-more footer; the RecyclerView must be
        // given helper.adapter for the footer to appear.
        helper = QuickAdapterHelper.Builder(mRecommendAdapter)
            .setTrailingLoadStateAdapter(object : TrailingLoadStateAdapter.OnTrailingListener {
                // Retries the same page without incrementing it.
                override fun onFailRetry() {
                    mViewModel.getRecommendList(page)
                }

                // Blocks load-more while a pull-to-refresh runs, so a next-page request cannot
                // overlap the reset to page 1.
                override fun isAllowLoading(): Boolean {
                    return !mDataBind.swipeLayout.isRefreshing
                }

                override fun onLoad() {
                    // Incremented before the request so the result sees page > 1 and is appended.
                    page++
                    mViewModel.getRecommendList(page)
                }
            }).build()
        mDataBind.rvRecommend.adapter = helper.adapter
    }

    private fun onRecommendItemClick(adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        // Only items with a non-null linkUrl open the browser; taps on other items do nothing.
        if ((adapter.getItem(index) as RecommendModel?)?.linkUrl != null) {
            CommonUtils.jumpUriToBrowser(this, (adapter.getItem(index) as RecommendModel?)?.linkUrl!!)
        }
    }

    private fun setCode() {
        setCodeDialog = SetCodeDialogFragment(object : SetCodeDialogFragment.MyListener {
            override fun onCallEdit(edit: String) {
                // This progress stays until the AddDevice event or the reloaded device list hides
                // it.
                showProgress(true, getString(R.string.app_loading1))
                mViewModel.postAddDevice(edit)
            }

            override fun onCallScan() {
                ScanQr(10003)
            }

            override fun onDismiss() {}
        })
        if (!setCodeDialog?.isAdded!!) {
            // Clears any earlier code before the dialog is shown.
            setCodeDialog?.setData("")
            setCodeDialog?.show(supportFragmentManager, "SetCodeDialogFragment")
        }
    }

    private fun ScanQr(requestCode: Int) {
        // Asks for camera permission with the interceptor, and the scanner opens only when every
        // requested permission is granted; its result comes back to onActivityResult with
        // requestCode.
        XXPermissions.with(this).permission(Permission.CAMERA)
            .interceptor(PermissionInterceptor())
            .request(object : OnPermissionCallback {
                override fun onGranted(
                    permissions: List<String>,
                    all: Boolean
                ) {
                    if (all) {
                        ActivityUtils.startActivityForResult(
                            this@DeviceActivity,
                            ScanQRCodeActivity::class.java,
                            requestCode
                        )
                    }
                }

                override fun onDenied(
                    permissions: List<String>,
                    never: Boolean
                ) {
                    // A denial that is not permanent does nothing, and the user can tap scan
                    // again.
                    if (never) {
                        // permission permanently denied: offer to open the settings page
                        CommonDialog.getInstance().showNoTitle(
                            this@DeviceActivity,
                            dialog,
                            getString(R.string.common_permission_manual_fail_hint),
                            getString(R.string.app_cancel),
                            getString(R.string.common_permission_goto_setting_page),
                            { dialog.dismiss() },
                            {
                                dialog.dismiss()
                                // The page callbacks are empty, so coming back from settings does
                                // not open the scanner; the user must tap scan again.
                                XXPermissions.startPermissionActivity(
                                    this@DeviceActivity,
                                    permissions,
                                    object : OnPermissionPageCallback {
                                        override fun onDenied() {}

                                        override fun onGranted() {}
                                    }
                                )
                            },
                            true
                        )
                    }
                }
            })
    }
}
