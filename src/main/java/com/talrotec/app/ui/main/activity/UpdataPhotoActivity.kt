/*
 * Shows the picked photos for one album as a list, lets the user remove entries, then uploads each
 * file in turn, posts a record for it and closes. afterCreate reads the album model and media list
 * from the intent, builds one UpdataPhotoModel per media item into mlist, and subscribes to the
 * "UpdateFile" bus event. Confirm starts the first upload. Each "UpdateFile" event fills in that
 * entry's pictureUrl and advances updataIndex, so updataIndex is the cursor shared by the click
 * handler and the event handler. After the last entry a one-second timer hides the progress and
 * finishes the screen.
 */
package com.talrotec.app.ui.main.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.UpdataPhotoAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityUpdataPhotoBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.PhotoAlbumModel
import com.talrotec.app.model.UpdataPhotoModel
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UpdataPhotoActivity : BaseMvvmActivity<MainViewModel, ActivityUpdataPhotoBinding>() {
    private var model: PhotoAlbumModel? = null
    private var imgList: ArrayList<LocalMedia> = ArrayList()
    /**
     * Stays -1 until confirm is pressed; after that it is the index in mlist of the entry whose
     * upload is in flight.
     */
    private var updataIndex: Int = -1
    private val mAdapter = UpdataPhotoAdapter()
    /**
     * Holds the records in the picked order. pictureUrl starts as a local path and is overwritten
     * with the string carried by the UpdateFile event.
     */
    private val mlist = ArrayList<UpdataPhotoModel>()
    /**
     * The bundle keys here must match the ones afterCreate reads.
     */
    fun startActivity(model: PhotoAlbumModel, imgList: ArrayList<LocalMedia>) {
        val bundle = Bundle()
        bundle.putSerializable("PhotoAlbumModel", model)
        bundle.putParcelableArrayList("ImgList", imgList)
        ActivityUtils.startActivity(bundle, UpdataPhotoActivity::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_updata_photo
    }

    override fun afterCreate() {
        // Without the album model the screen closes at once. The image list is force-unwrapped, so
        // the "ImgList" extra must also be present.
        if (intent.getSerializableExtra("PhotoAlbumModel") == null) {
            finish()
            return
        }

        model = intent.getSerializableExtra("PhotoAlbumModel") as PhotoAlbumModel
        imgList =
            intent.getParcelableArrayListExtra<LocalMedia>("ImgList")!!
        // The label puts the picked count between two string resources; three items gives num1 +
        // "3" + num2.
        mDataBind.tvNum.text = getString(R.string.photo_updata_num1) + imgList?.size + getString(
            R.string.photo_updata_num2
        )
        initAdapter()
        mDataBind.tvConfirm.setOnClickListener { onConfirmClick(it) }
        LiveDataBus.get().with("UpdateFile", String::class.java)
            .observe(this) { onUpdateFile(it) }
    }

    private fun onConfirmClick(view: View) {
        LogUtils.i(mlist)
        // With an empty list nothing is uploaded and no progress is shown.
        if (mlist.size > 0) {
            showProgress(true, getString(R.string.app_loading1))
            updataIndex = 0
            // Only the first upload starts here; each later one is started from onUpdateFile.
            mViewModel.updateFile(mlist.get(updataIndex).pictureUrl)
        }
    }

    // Uploads the photos one after another; each finished upload posts its record and starts the next
    private fun onUpdateFile(event: String?) {
        // A null event posts nothing for this entry, but the index still advances, so the chain
        // moves on to the next file.
        if (event != null) {
            mlist.get(updataIndex).pictureUrl = event
            mViewModel.postUpdatePhoto(GsonUtils.toJson(mlist.get(updataIndex)))
        }
        updataIndex++
        if (updataIndex < mlist.size) {
            mViewModel.updateFile(mlist.get(updataIndex).pictureUrl)
        } else {
            // With two entries, the event for index 0 starts index 1, and the event for index 1
            // raises the index to 2, which equals the size and lands here.
            Observable
                .timer(1000, TimeUnit.MILLISECONDS)
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(aLong: Long) {
                        hideProgress()
                        finish()
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }

                })
        }
    }

    private fun initAdapter() {
        mDataBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBind.recyclerView.addItemDecoration(
            RecyclerItemDecoration.VerticalItemDecoration(12)
        )
        mDataBind.recyclerView.adapter = mAdapter
        mAdapter.addOnItemChildClickListener(R.id.tvDelete) { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        mlist.clear()

        for (data in imgList) {
            // The album id goes in as a one-element list. The path uses the compressed file when
            // there is one, otherwise the real path.
            var mm = UpdataPhotoModel(
                arrayListOf<String>(model?.id.toString()),
                UserHelper.getUserId(), model?.deviceId.toString(), data.fileName, data.size,
                data.compressPath ?: data.realPath
            )
            mlist.add(mm)
        }

        // The adapter is given mlist itself, which confirm later walks by index.
        mAdapter.submitList(mlist)
    }

    /**
     * The position is captured when the dialog opens and is used only if the user confirms.
     */
    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        CommonDialog.getInstance().showNoTitle(
            this, dialog, getString(R.string.app_delete_hint), getString(R.string.app_cancel),
            getString(R.string.app_delete),
            View.OnClickListener { onCancelDelete(it) },
            View.OnClickListener { onConfirmDelete(position, it) },
            true
        )
    }

    private fun onCancelDelete(view: View) {
        dialog.dismiss()
    }

    private fun onConfirmDelete(position: Int, view: View) {
        dialog.dismiss()
        mAdapter.removeAt(position)
    }

}
