/*
 * Shows one photo album passed in through the intent as a grid of its photos, and lets the user
 * rename or delete the album, delete single photos, or pick up to nine images to add. Each action
 * shows a progress indicator and then calls the view model. Results return on the view model's
 * photoList or on LiveDataBus channels, and every observer hides the progress first. requestServer
 * reads the album's deviceId and id, which afterCreate sets from the intent extra.
 */
package com.talrotec.app.ui.main.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.adapter.PhotoAlbumDetailAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityPhotoAlbumDetailBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SetEditDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.PhotoAlbumModel
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.util.ImageFileCompressEngine
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PhotoAlbumDetailActivity : BaseMvvmActivity<MainViewModel, ActivityPhotoAlbumDetailBinding>() {

    /**
     * Null until afterCreate reads the intent extra; view model calls use safe calls, so they
     * would get null ids while it is unset.
     */
    private var model : PhotoAlbumModel? = null

    private val mAdapter : PhotoAlbumDetailAdapter by lazy {
        PhotoAlbumDetailAdapter()
    }

    private var imgSize = 0

    private val mlist : ArrayList<String> = ArrayList()

    /**
     * Built on the first setEdit call and reused for every later rename.
     */
    private var setEditDialog: SetEditDialogFragment? = null

    private val imgList = ArrayList<String>()

    private fun initAdapter(){
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mDataBind.recyclerView.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(6))
        mDataBind.recyclerView.adapter = mAdapter
        // The row position is captured when the user taps delete, and is passed along only if the
        // confirm button is pressed.
        mAdapter.addOnItemChildClickListener(R.id.ivDelete){ _, _, position ->
            CommonDialog.getInstance().showNoTitle(
                this,
                dialog,
                getString(R.string.app_delete_hint),
                getString(R.string.app_cancel),
                getString(R.string.app_delete),
                { _: View? -> dialog.dismiss()
                },
                { _: View? ->
                    dialog.dismiss()
                    showProgress(true, getString(R.string.app_loading4))
                    // Both the photo id and the row position are sent; the position comes back on
                    // "DeletePhoto" and picks the row to remove.
                    mViewModel.deletePhoto(mAdapter.getItem(position)?.id, position)
                },
                true
            )
        }
    }

    /**
     * Opens a multi-select image gallery capped at 9 items, compressing the chosen files before
     * the result is delivered.
     */
    private fun selectPhoto(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(9)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // The current album and the chosen media are handed on to the next screen; a
                    // cancelled selection does nothing.
                    UpdataPhotoActivity().startActivity(model!!,result!!)
                }

                override fun onCancel() {}
            })
    }

    private fun setEdit(@NonNull title: String, @NonNull hint: String) {
        if (setEditDialog == null) {
            // The listener sends the edited text with the album and device ids to putPhotoAlbum;
            // the saved name comes back on "EditPhotoAlbum".
            setEditDialog = SetEditDialogFragment(object : SetEditDialogFragment.MyListener {
                override fun onCallEdit(@NonNull edit: String) {
                    showProgress(true, getString(R.string.app_loading4))
                    mViewModel.putPhotoAlbum(model?.id,model?.deviceId,edit)
                }

                override fun onDismiss() {}
            })
        }
        // The isAdded check stops show from running on a fragment that is already attached, which
        // would throw IllegalStateException.
        if (setEditDialog != null && !setEditDialog!!.isAdded) {
            // Title and hint are reset before each show, so the hint holds the name currently on
            // screen.
            setEditDialog!!.setData(title, hint)
            setEditDialog?.show(supportFragmentManager, "SetEditDialogFragment")
        }
    }

    private fun uploadImage(@NonNull imgPath: String, @NonNull fileName: String) {
        showProgress(true, getString(R.string.app_loading1))
        mViewModel.updateFile(imgPath)
    }

    override fun afterCreate() {
        // Without the album extra the screen closes and returns early, so no observers or adapter
        // are set up.
        if(intent.getSerializableExtra("PhotoAlbumModel") == null){
            finish()
            return
        }
        model = intent.getSerializableExtra("PhotoAlbumModel") as PhotoAlbumModel
        mDataBind.tvName.text = model?.title
        // This starts from the model's photoNum and is replaced by the loaded list's size once
        // photos arrive.
        mDataBind.tvNum.text = getString(R.string.photo_album_detail_num) + model?.photoNum.toString()
        mDataBind.tvTime.text = getString(R.string.photo_album_detail_time) + model?.createTime
        initAdapter()
        // Any non-null message means the album was deleted, so the screen closes.
        LiveDataBus.get().with("DeletePhotoAlbum",String::class.java).observe(this){ msg ->
            hideProgress()
            msg?.let {
                finish()
            }
        }
        LiveDataBus.get().with("EditPhotoAlbum",String::class.java).observe(this){ msg ->
            hideProgress()
            msg?.let {
                mDataBind.tvName.text = it
            }
        }
        // A null list shows the error page and an empty list the empty page; with 4 photos the
        // grid fills and the count text ends in 4.
        mViewModel.photoList.observe(this){ list ->
            hideProgress()
            list?.let {
                if(it.size > 0){
                    showContentPage()
                    mAdapter.submitList(it)
                    mDataBind.tvNum.text = getString(R.string.photo_album_detail_num) + it.size
                }else{
                    showEmptyPage()
                }
            }
            if(list == null){
                showErrorPage()
            }
        }
        LiveDataBus.get().with("DeletePhoto",Int::class.java).observe(this){ position ->
            hideProgress()
            position?.let {
                // The count is taken from the adapter after removal; deleting the last photo
                // leaves 0 items and switches to the empty page.
                mAdapter.removeAt(it)
                mDataBind.tvNum.text = getString(R.string.photo_album_detail_num) + mAdapter.items.size
                if(mAdapter.items.isNullOrEmpty()){
                    showEmptyPage()
                }
            }
        }
        // Upload results are observed here but not acted on
        LiveDataBus.get().with("UpdateFile",String::class.java).observe(this) { _ ->
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_photo_album_detail
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // This ivDelete is the album-level delete, which removes the whole album after
            // confirmation.
            R.id.ivDelete -> {
                CommonDialog.getInstance().showNoTitle(
                    this,
                    dialog,
                    getString(R.string.app_delete_hint),
                    getString(R.string.app_cancel),
                    getString(R.string.app_delete),
                    { _: View? ->
                        dialog.dismiss()
                    },
                    { _: View? ->
                        dialog.dismiss()
                        showProgress(true, getString(R.string.app_loading4))
                        mViewModel.deletePhotoAlbum(model?.id)
                    },
                    true
                )
            }
            R.id.tvName -> {
                // The current name is used as the dialog hint.
                setEdit(getString(R.string.photo_album_detail_change),mDataBind.tvName.text.toString())
            }
            R.id.fab -> {
                // The gallery opens only when every requested permission is granted; a partial
                // grant does nothing.
                XXPermissions.with(this)
                    .permission(Manifest.permission.CAMERA)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .interceptor(PermissionInterceptor())
                    .request { permissions: List<String?>?, all: Boolean ->
                        if (all) {
                            selectPhoto()
                        }
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so photos added on another screen show up when the
        // user returns.
        requestServer()
    }

    override fun requestServer() {
        super.requestServer()
        // The loading page stays up until the photoList observer swaps it for the content, empty
        // or error page.
        showLoadingPage()
        mViewModel.getPhotoList(model?.deviceId,model?.id)
    }

    fun startActivity(@NonNull model: PhotoAlbumModel){
        // The album is stored under the same "PhotoAlbumModel" key that afterCreate reads back.
        val bundle = Bundle()
        bundle.putSerializable("PhotoAlbumModel", model)
        ActivityUtils.startActivity(bundle, PhotoAlbumDetailActivity::class.java)
    }
}
