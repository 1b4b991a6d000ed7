/*
 * Shows one device's photo albums in a two-column grid and keeps that grid in sync with the server
 * through MainViewModel. afterCreate first reads the DeviceModel passed in the intent, then sets
 * up the title bar, pull-to-refresh and the adapter. It then calls requestServer for the first
 * load. Every album list that photoAlbumList emits decides whether the content, empty or error
 * page is shown. "AddPhotoAlbum", "DeletePhotoAlbum" and "EditPhotoAlbum" events on LiveDataBus
 * trigger a refetch when they carry a non-null result. The add button opens a text dialog, and the
 * name typed into it is posted as a new album.
 */
package com.talrotec.app.ui.main.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.PhotoAlbumAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityPhotoAlbumBinding
import com.talrotec.app.dialog.SetEditDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.DeviceModel
import com.talrotec.app.model.PhotoAlbumModel
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import java.util.ArrayList

class PhotoAlbumActivity : BaseMvvmActivity<MainViewModel, ActivityPhotoAlbumBinding>(){

    /**
     * Built on first use and reused afterwards, so the same dialog and listener serve every later
     * add.
     */
    private var setEditDialog: SetEditDialogFragment?=null

    private var model: DeviceModel? = null
    private val mAdapter=PhotoAlbumAdapter()
    override fun getLayoutId(): Int {
        return R.layout.activity_photo_album
    }

    private val mlist= ArrayList<String>()

    /**
     * Picks the page from the result: null means the load failed and shows the error page, an
     * empty list shows the empty page, and a list of, say, 3 albums shows the content page with 3
     * grid cells.
     */
    private fun onPhotoAlbumListResult(list: ArrayList<PhotoAlbumModel>?) {
        hideProgress()
        if (list != null) {
            if (list.size>0){
                showContentPage()
                mAdapter.submitList(list)
            }else{
                showEmptyPage()
            }
        } else {
            showErrorPage()
        }
    }

    /**
     * On success the progress dialog stays up until the refetched list arrives, where
     * onPhotoAlbumListResult hides it. On null no list follows, so it is hidden here.
     */
    private fun onAddPhotoAlbumResult(s: String?) {
        if (s != null) {
            mViewModel.getPhotoAlbum(model?.deviceId)
        } else {
            hideProgress()
        }
    }

    /**
     * Deletes and edits show no progress dialog here, so a null result needs no cleanup.
     */
    private fun onDeletePhotoAlbumResult(s: String?) {
        if (s != null) {
            mViewModel.getPhotoAlbum(model?.deviceId)
        }
    }

    private fun onEditPhotoAlbumResult(s: String?) {
        if (s != null) {
            mViewModel.getPhotoAlbum(model?.deviceId)
        }
    }
    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager =
            GridLayoutManager(
                this,
                2
            )
        // Adds 10 units of spacing between the grid cells.
        mDataBind.recyclerView.addItemDecoration(
            RecyclerItemDecoration.GridLayoutItemDecoration(10)
        )
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onAlbumItemClick(adapter, view, position)
        }
        mDataBind.recyclerView.adapter=mAdapter
    }
    /**
     * Opens the detail screen for the tapped album; the item at that position is expected to be
     * present.
     */
    private fun onAlbumItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val activity=PhotoAlbumDetailActivity()
        activity.startActivity(mAdapter.getItem(position)!!)

    }
    private fun setEdit(
        title: String?,
        hint: String?
    ) {
        if (setEditDialog==null) {
            this.setEditDialog = SetEditDialogFragment(object : SetEditDialogFragment.MyListener{
                override fun onDismiss() {

                }

                override fun onCallEdit(edit: String) {
                    showProgress(true, getString(R.string.app_loading1))
                    // Sends the typed name with surrounding whitespace removed, together with the
                    // current device id.
                    mViewModel.postAddPhotoAlbum(model?.deviceId,edit.trim())
                }
            })
        }
        // Skips setData and show while the dialog is already attached, so a second tap cannot add
        // the same fragment twice.
        if (setEditDialog?.isAdded == false) {
            setEditDialog?.setData(title.orEmpty(), hint.orEmpty())
            setEditDialog?.show(supportFragmentManager, "SetEditDialogFragment")
        }
    }

    override fun afterCreate() {
        CommonUtils.setMargin(mDataBind.rlTitle)
        mDataBind.apply {
            mTitleBar.setOnTitleBarListener(object : OnTitleBarListener {

                override fun onLeftClick(titleBar: TitleBar?) {
                    super.onLeftClick(titleBar)
                    finish()
                }

                override fun onRightClick(titleBar: TitleBar?) {
                    super.onRightClick(titleBar)
                }
            })
        }
        // The screen cannot load albums without a device, so it closes at once, and the return
        // stops the rest of the setup from running.
        if (intent.getSerializableExtra("DeviceModel") == null) {
            finish()
            return
        }
        model = intent.getSerializableExtra("DeviceModel") as DeviceModel
        // Uses the alias when it is set and not blank, otherwise the device name.
        mDataBind.tvLeft.text= if (model?.alias.isNullOrEmpty()) model?.name else model?.alias
        setSpringViewMore(false)
        mDataBind.swipeLayout.setOnRefreshListener {
            mViewModel.getPhotoAlbum(model?.deviceId)
        }
        initAdapter()
        requestServer()
        mViewModel.photoAlbumList.observe(this) { onPhotoAlbumListResult(it) }
        LiveDataBus.get().with("AddPhotoAlbum", String::class.java)
            .observe(this) { onAddPhotoAlbumResult(it) }
        LiveDataBus.get().with("DeletePhotoAlbum", String::class.java)
            .observe(this) { onDeletePhotoAlbumResult(it) }
        LiveDataBus.get().with("EditPhotoAlbum", String::class.java)
            .observe(this) { onEditPhotoAlbumResult(it) }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ivAdd -> {
                var title=getString(R.string.photo_add)
                var hint=getString(R.string.photo_add_hint)
                setEdit(title,hint)
            }
        }
    }


    override fun requestServer() {
        super.requestServer()
        // Shows the loading page; the list observer later replaces it with the content, empty or
        // error page.
        showLoadingPage()
        val deviceId = model?.deviceId
        mViewModel.getPhotoAlbum(deviceId)
    }
    /**
     * Stores the model under the same "DeviceModel" key that afterCreate reads back.
     */
    fun startActivity(model: DeviceModel) {
        val bundle = Bundle()
        bundle.putSerializable("DeviceModel", model)
        ActivityUtils.startActivity(bundle, PhotoAlbumActivity::class.java)
    }
}
