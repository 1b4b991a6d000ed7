/*
 * Collects one feedback report and posts it through MainViewModel. A three-column grid offers two
 * feedback types, and tapping one stores its id in moudleType. onSubmitClick checks that id and
 * the title and content fields, then builds JSON for postFeedBack. The reply comes back on the
 * add_feedback LiveDataBus channel, which hides the progress and shows a dialog that finishes the
 * activity. An image path can also reach updateFile through a camera or gallery picker, after the
 * matching permission is granted.
 */
package com.talrotec.app.ui.mine.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.talrotec.app.R
import com.talrotec.app.adapter.SelectTypeAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAddFeedbackBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SelectImgDialogFragment
import com.talrotec.app.dialog.SelectTypeDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.FeedBackModel
import com.talrotec.app.model.SelectTypeModel
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.util.ImageFileCompressEngine
import com.talrotec.app.util.UserHelper
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 添加bug反馈
 */
class AddFeedBackActivity : BaseMvvmActivity<MainViewModel, ActivityAddFeedbackBinding>() {
    /**
     * Built on first use in showDialog and kept, so later opens reuse the same instance.
     */
    private var seleclTypeDialog: SelectTypeDialogFragment? = null
    private var selectImgDialog: SelectImgDialogFragment? = null
    /**
     * Id of the chosen feedback type. Empty means none is chosen, and onSubmitClick refuses to
     * submit. Both the grid click and the type dialog callback write it.
     */
    private var moudleType = ""
    /**
     * Backing list shared by the grid adapter and the type dialog. initAdapter fills it with two
     * options, and showDialog refills it with five.
     */
    private val mlist: ArrayList<SelectTypeModel> = ArrayList()
    var model: FeedBackModel? = null
    private val mAdapter: SelectTypeAdapter = SelectTypeAdapter()
    private var pic = ""
    override fun afterCreate() {
        mImmersionBar.transparentBar().init()
        initAdapter()

        // Each string posted on the add_feedback channel closes the progress indicator and, if it
        // is non-null, shows the success dialog.
        LiveDataBus.get().with("add_feedback", String::class.java).observe(this) {
            showSubmitResult(it)
        }
        mDataBind.tvProblem.setOnClickListener { onProblemListClick(it) }
        mDataBind.btnSubmit.setOnClickListener { onSubmitClick(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_feedback
    }


    private fun showSubmitResult(data: String?) {
        // Runs even when the payload is null, so the spinner never stays up. Only a non-null
        // payload counts as success.
        hideProgress()
        if (data != null) {
            // dialog is passed through from the base class. Closing the dialog runs
            // onResultDialogClose, which finishes the activity.
            CommonDialog.getInstance().show(
                this,
                dialog,
                getString(R.string.app_submit_true),
                View.OnClickListener { onResultDialogClose(it) }
            )
        }
    }

    /**
     * 结果弹窗关闭
     */
    private fun onResultDialogClose(view: View?) {
        finish()
    }

    /**
     * 常见问题列表
     */
    private fun onProblemListClick(v: View?) {
        ActivityUtils.startActivity(ProblemListActivity::class.java)
    }

    /**
     * 提交
     */
    private fun onSubmitClick(view: View?) {
        // Checks run in order: type, title, content, then content length. The first failure shows
        // a toast and stops. The title and content toasts reuse each field's hint text as the
        // message.
        if (moudleType.isNotBlank()) {
            if (mDataBind.etTitle.text.toString().trim().isNotBlank()) {
                if (mDataBind.etContent.text.toString().trim().isNotBlank()) {
                    // Length is measured after trimming. "  abcd  " becomes "abcd", length 4, so
                    // it is rejected; "abcde" passes.
                    if (mDataBind.etContent.text.toString().trim().length < 5) {
                        ToastUtils.showShort(mDataBind.etContent.hint.toString())
                        return
                    }
                    // params is reused across submits, so it is cleared first to drop keys left
                    // from an earlier attempt.
                    params.clear()
                    params["feedbackType"] = moudleType
                    params["title"] = mDataBind.etTitle.text.toString().trim()
                    params["content"] = mDataBind.etContent.text.toString().trim()
                    params["contactInfo"] = UserHelper.getLoginUser()
                    params["userId"] = UserHelper.getUserId()
                    // The progress stays up until showSubmitResult hides it when the add_feedback
                    // channel answers.
                    showProgress(true, getString(R.string.app_loading1))
                    // GsonUtils serializes the map, so the view model receives one JSON string
                    // rather than the map.
                    mViewModel.postFeedBack(GsonUtils.toJson(params))
                } else {
                    ToastUtils.showShort(mDataBind.etContent.hint.toString())
                }
            } else {
                ToastUtils.showShort(mDataBind.etTitle.hint.toString())
            }
        } else {
            ToastUtils.showShort(getString(R.string.feedback_type_hint))
        }
    }

    private fun initAdapter() {
        // Three columns, so the two types added below sit side by side in one row.
        mDataBind.recyclerView.layoutManager = GridLayoutManager(this, 3)
        mDataBind.recyclerView.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(11))
        // Cleared first so that repeated calls don't duplicate the two entries.
        mlist.clear()
        mlist.add(SelectTypeModel("0", getString(R.string.feedback_suggestion)))
        mlist.add(SelectTypeModel("1", getString(R.string.feedback_dysfunction)))
        mAdapter.submitList(mlist)
        mAdapter.setOnItemClickListener { adapter, view, position -> onTypeItemClick(adapter, view, position) }
        mDataBind.recyclerView.adapter = mAdapter
    }

    private fun onTypeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // If getItem returns null, the ?. chain yields null and toString turns it into the text
        // "null".
        val second = mAdapter.getItem(position)?.moudleType.toString()
        moudleType = second
        mAdapter.setType(moudleType)
        // A full refresh, so every cell rebinds against the type just passed to setType, including
        // the one selected before.
        mAdapter.notifyDataSetChanged()
    }

    /**
     * 拍照权限
     */
    private fun onCameraPermissionResult(activity: AddFeedBackActivity, permissions: List<String>, all: Boolean) {
        // Nothing happens unless every requested permission was granted.
        if (!all) return
        PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Prefers the compressed file and falls back to the real path. Only the first
                    // result is read, and the !! throws if both paths are null.
                    val imgPath =
                        if (result[0].compressPath == null) result[0].realPath else result[0].compressPath
                    val imgName = result[0].fileName
                    activity.uploadImage(imgPath!!, imgName)
                }

                // Cancelling the camera leaves every field unchanged.
                override fun onCancel() {}
            })
    }

    /**
     * 相册权限
     */
    private fun onGalleryPermissionResult(
        activity: AddFeedBackActivity,
        permissions: List<String>,
        all: Boolean
    ) {
        if (!all) return
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setCompressEngine(ImageFileCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    val imgPath =
                        if (result[0].compressPath == null) result[0].realPath else result[0].compressPath
                    val imgName = result[0].fileName
                    activity.uploadImage(imgPath!!, imgName)
                }

                override fun onCancel() {}
            })
    }

    private fun selectImage() {
        // Created once and reused. The isAdded check stops a repeated call from showing the
        // fragment twice.
        if (selectImgDialog == null) selectImgDialog =
            SelectImgDialogFragment(object : SelectImgDialogFragment.MyListener {
                override fun onCallBack(positon: Int) {
                    // Position 1 opens the camera and position 2 opens the gallery. Any other
                    // value does nothing.
                    when (positon) {
                        1 -> //打开拍照
                            XXPermissions.with(this@AddFeedBackActivity)
                                .permission(Permission.CAMERA)
                                .interceptor(PermissionInterceptor())
                                .request { permissions, all ->
                                    onCameraPermissionResult(this@AddFeedBackActivity, permissions, all)
                                }

                        2 -> //打开相册
                            XXPermissions.with(this@AddFeedBackActivity)
                                .permission(Permission.READ_MEDIA_IMAGES)
                                .interceptor(PermissionInterceptor())
                                .request { permissions, all ->
                                    onGalleryPermissionResult(this@AddFeedBackActivity, permissions, all)
                                }
                    }
                }

                override fun onDismiss() {}
            })
        if (selectImgDialog != null && !selectImgDialog!!.isAdded) {
            selectImgDialog!!.show(supportFragmentManager, "SelectImgDialogFragment")
        }
    }

    private fun showDialog() {
        // The five options are loaded into mlist only when the dialog is first created. Later
        // calls keep whatever mlist holds at that time.
        if (seleclTypeDialog == null) {
            mlist.clear()
            mlist.add(SelectTypeModel("0", "功能改进"))
            mlist.add(SelectTypeModel("1", "界面优化"))
            mlist.add(SelectTypeModel("2", "性能优化"))
            mlist.add(SelectTypeModel("3", "Bug修改"))
            mlist.add(SelectTypeModel("4", "其他问题"))
            seleclTypeDialog = SelectTypeDialogFragment(object : SelectTypeDialogFragment.MyListener {
                override fun onCallBack(type: String, typeName: String) {
                    // Choosing an option updates both the stored type that onSubmitClick reads and
                    // the visible label.
                    moudleType = type
                    mDataBind.tvType.text = typeName
                }

                override fun onDismiss() {}
            })
        }
        if (seleclTypeDialog != null && !seleclTypeDialog!!.isAdded) {
            // The current selection and the list are passed before every show, so reopening
            // reflects the latest choice.
            seleclTypeDialog!!.setType(moudleType, mlist)
            seleclTypeDialog!!.show(supportFragmentManager, "SelectTypeDialogFragment")
        }
    }

    /**
     * 上传图片
     */
    fun uploadImage(imgPath: String, fileName: String) {
        // The view model receives just the path, and the progress shown here stays up until
        // something calls hideProgress.
        showProgress(true, "正在上传...")
        mViewModel.updateFile(imgPath)
    }

}
