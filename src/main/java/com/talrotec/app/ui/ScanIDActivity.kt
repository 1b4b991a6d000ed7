/*
 * Scans with the camera for ID cards and hands the card number back to the caller. It returns the
 * number as the "ScanData" extra with RESULT_OK, then finishes. The scanner view pauses and
 * resumes with the activity's onPause/onResume. It also resumes when the shared alert dialog is
 * dismissed; that dialog shows strings posted under the LiveDataBus key "codedContent". The title
 * bar's right button and the ctvImg view open a picker dialog that asks for the needed permission
 * before opening the camera or gallery.
 */
package com.talrotec.app.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityScanIdBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SelectImgDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.ScanIDModel
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.util.ImageFileCompressEngine
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.ScanViewFinder
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.gson.factory.GsonFactory
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.shouzhong.scanner.Callback
import com.shouzhong.scanner.Result

class ScanIDActivity : BaseMvvmActivity<MainViewModel, ActivityScanIdBinding>() {

    /**
     * Created lazily by selectImage and reused on later opens; onDestroy clears it.
     */
    private var selectImgDialog: SelectImgDialogFragment? = null
    private val mGson: Gson = GsonFactory.getSingletonGson() //获取单例
    /**
     * Builds the picker dialog only on first use, so every later call reuses the same listener.
     * Index 1 leads to the camera, index 2 to the gallery, and any other index does nothing.
     */
    private fun selectImage() {
        if (selectImgDialog == null) {
            selectImgDialog =
                SelectImgDialogFragment(object : SelectImgDialogFragment.MyListener {
                    override fun onDismiss() {
                    }

                    override fun onCallBack(index: Int) {
                        when (index) {
                            1 -> {
                                // The camera only opens when every requested permission is
                                // granted; PermissionInterceptor sits between the request and the
                                // result.
                                XXPermissions.with(this@ScanIDActivity)
                                    .permission(Permission.CAMERA)
                                    .interceptor(PermissionInterceptor())
                                    .request { _, allGranted ->
                                        if (allGranted) {
                                            PictureSelector.create(this@ScanIDActivity)
                                                .openCamera(SelectMimeType.ofImage())
                                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                                    }

                                                    override fun onCancel() {
                                                    }
                                                })
                                        }
                                    }
                            }

                            2 -> {
                                // The gallery path asks for READ_MEDIA_IMAGES and loads thumbnails
                                // with Glide. Picked files go through ImageFileCompressEngine.
                                XXPermissions.with(this@ScanIDActivity)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .interceptor(PermissionInterceptor())
                                    .request { _, allGranted ->
                                        if (allGranted) {
                                            PictureSelector.create(this@ScanIDActivity)
                                                .openGallery(SelectMimeType.ofImage())
                                                .setImageEngine(GlideEngine.createGlideEngine())
                                                .setSelectionMode(1)
                                                .setCompressEngine(ImageFileCompressEngine())
                                                .forResult(object : OnResultCallbackListener<LocalMedia> {
                                                    override fun onResult(result: ArrayList<LocalMedia>) {
                                                    }

                                                    override fun onCancel() {
                                                    }
                                                })
                                        }
                                    }
                            }

                            else -> {}
                        }
                    }
                })
        }
        // Showing a DialogFragment that is already added throws IllegalStateException, so a second
        // tap while it is open is ignored.
        if (selectImgDialog != null && !selectImgDialog!!.isAdded) {
            selectImgDialog?.show(supportFragmentManager, "SelectImgDialogFragment")
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_scan_id
    }

    override fun afterCreate() {
        // Gives the status and navigation bars a translucent black over the full-screen scanner,
        // with light status bar icons.
        mImmersionBar.statusBarColor(R.color.transparent_black_50).statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.transparent_black_50)
            .init()
        mDataBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            @Override
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)
                finish()
            }

            @Override
            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                selectImage()
            }
        })
        // Observed with this activity as owner, so it stops with the activity's lifecycle. Null
        // posts are skipped.
        LiveDataBus.get().with("codedContent", String::class.java).observe(this) {
            it?.let { content ->
                run {
                    showAlertDialog(content)
                }
            }
        }
        mDataBind.scannerView.setViewFinder(ScanViewFinder(this))
        // Turns on ID card recognition, so results can arrive with type 1 and a JSON payload in
        // data.
        mDataBind.scannerView.setEnableIdCard(true)
        mDataBind.scannerView.setCallback(object : Callback {
            override fun result(result: Result) {
                LogUtils.e("$result")
                // Only type 1 results count as a card. For one, the data is parsed as JSON into
                // ScanIDModel and just cardNumber is returned. Gson throws if data is not valid
                // JSON. Any other type restarts the preview after a 2000 delay, so scanning goes
                // on.
                if (result.type == 1) {
                    val scanIDModel: ScanIDModel =
                        mGson.fromJson<ScanIDModel>(result.data, ScanIDModel::class.java)
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putString("ScanData", scanIDModel.cardNumber)
                    intent.putExtras(bundle)
                    setResult(RESULT_OK, intent)
                    finish()
                } else mDataBind.scannerView.restartPreviewAfterDelay(2000)
            }
        })
    }

    /**
     * Shows msg with a confirm button whose action dismisses the base class's shared dialog.
     */
    private fun showAlertDialog(msg: String?) {
        CommonDialog.getInstance()
            .show(
                this,
                dialog,
                msg,
                getString(R.string.app_confirm)
            ) {
                dialog.dismiss()
            }
        // Closing the dialog by any path, the confirm button included, resumes the scanner.
        dialog.setOnDismissListener {
            mDataBind.scannerView.onResume()
        }
    }

    /**
     * Logs and vibrates first, and shows an error toast for null or blank input. For
     * comma-separated text it keeps only the second field: "a,123,b" splits into three parts and
     * gives "123", while "abc" stays "abc". The scanner is paused before the branch. An http URL
     * without a code query parameter opens WebContentActivity with -1. Text that is not a URL is
     * returned as "ScanData" and the activity finishes.
     */
    private fun toResult(resultTemp: String?) {
        LogUtils.i("扫码识别 result:${resultTemp}")
        vibrate()
        val result = resultTemp
        if (result.isNullOrBlank()) {
            ToastUtils.showShort("扫码解析出错")
            return
        }
        var data: String? = result
        // Splitting on a string that has no comma gives one part, so data keeps the whole result.
        if (result.split(",").size > 1) data = result.split(",")[1]
        mDataBind.scannerView.onPause()
        if (CommonUtils.isHttpUrl(data)) {
            val uri = Uri.parse(data)
            if (uri.getQueryParameter("code") == null) {
                // 如果 url code为null 则跳转默认 WebContentActivity
                WebContentActivity.startActivity(this, -1, data)
            }
        } else {
            val intent = Intent()
            val bundle = Bundle()
            bundle.putString("ScanData", data)
            intent.putExtras(bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * 震动
     */
    private fun vibrate() {
        val vibrator: Vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 200 milliseconds to confirm a decode.
        vibrator.vibrate(200)
    }

    /**
     * Calls super first so the base class still gets the click. Only ctvFlash and ctvImg are
     * handled here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.ctvFlash -> {
                // Flips ctvFlash's checked state on each click and passes a matching flag to
                // setFlash.
                if (!mDataBind.ctvFlash.isChecked) {
                    mDataBind.ctvFlash.isChecked = true
                    mDataBind.scannerView.setFlash(false)
                } else {
                    mDataBind.ctvFlash.isChecked = false
                    mDataBind.scannerView.setFlash(true)
                }
            }

            R.id.ctvImg -> {
                selectImage()
            }
        }
    }

    /**
     * Dropping the dialog reference lets the fragment be collected with this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (selectImgDialog != null) {
            selectImgDialog = null
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Releases the scanner's camera whenever the activity leaves the foreground. onResume
        // restarts it.
        mDataBind.scannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBind.scannerView.onResume()
    }

}
