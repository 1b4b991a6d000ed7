/*
 * Runs a live QR scanner on the camera preview and routes each decoded string by its form. Web
 * URLs without a "code" query parameter open in WebContentActivity, URLs that have one resume
 * scanning, and any other text goes back to the caller as the "ScanData" extra with RESULT_OK. The
 * camera opens in onStart and closes in onStop. Recognition pauses in toResult and restarts from
 * the alert dialog or the "code" branch. Photos taken or picked after a permission request go to
 * the same scanner view, which reports them through the same delegate as live scans.
 */
package com.talrotec.app.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityScanQrCodeBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.dialog.SelectImgDialogFragment
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.util.GlideEngine
import com.talrotec.app.util.ImageFileCompressEngine
import com.talrotec.app.util.permissions.PermissionInterceptor
import com.talrotec.app.viewmodel.MainViewModel
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * 扫一扫
 */
class ScanQRCodeActivity : BaseMvvmActivity<MainViewModel, ActivityScanQrCodeBinding>() {

    /**
     * Created on the first selectImage call and reused after that; onDestroy drops the reference.
     */
    private var selectImgDialog: SelectImgDialogFragment? = null

    private fun selectImage(){
        if (selectImgDialog == null) {
            selectImgDialog = SelectImgDialogFragment(object : SelectImgDialogFragment.MyListener{
                override fun onDismiss() {
                }

                // Index 1 asks for the camera permission and opens the camera. Index 2 asks for
                // READ_MEDIA_IMAGES and opens a single-choice gallery with Glide loading and
                // compression. Any other index does nothing.
                override fun onCallBack(index: Int) {
                   when(index){
                       1 -> XXPermissions.with(this@ScanQRCodeActivity).permission("android.permission.CAMERA").interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                           override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                               // The picker opens only when every requested permission is granted;
                               // a partial grant does nothing.
                               if (!all) {}else{
                                   PictureSelector.create(this@ScanQRCodeActivity).openCamera(SelectMimeType.ofImage()).forResult(object : OnResultCallbackListener<LocalMedia?> {
                                       override fun onResult(result: ArrayList<LocalMedia?>) {
                                           // Only the first item is used, and its realPath is
                                           // decoded by the scanner view, so the text arrives in
                                           // onScanQRCodeSuccess and then toResult.
                                           mDataBind.mZXingView.decodeQRCode(result[0]!!.realPath)
                                       }
                                       override fun onCancel() {

                                       }
                                   })
                               }
                           }

                           // A denial leaves the screen as it is; any prompting is left to
                           // PermissionInterceptor.
                           override fun onDenied(permissions: MutableList<String?>, never: Boolean) {
                           }
                       })

                       2 -> XXPermissions.with(this@ScanQRCodeActivity).permission("android.permission.READ_MEDIA_IMAGES").interceptor(PermissionInterceptor()).request(object : OnPermissionCallback {
                           override fun onGranted(permissions: MutableList<String?>, all: Boolean) {
                               if (!all) {}else{
                                   PictureSelector.create(this@ScanQRCodeActivity).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(
                                       SelectModeConfig.SINGLE).setCompressEngine(ImageFileCompressEngine()).forResult(object : OnResultCallbackListener<LocalMedia?> {
                                       override fun onResult(result: ArrayList<LocalMedia?>) {
                                           // SINGLE selection mode means the result holds one
                                           // item.
                                           mDataBind.mZXingView.decodeQRCode(result[0]!!.realPath)
                                       }
                                       override fun onCancel() {

                                       }
                                   })
                               }
                           }

                           override fun onDenied(permissions: MutableList<String?>, never: Boolean) {}
                       })
                   }
                }
            })
        }
        // The isAdded check keeps a second tap from showing the already attached fragment again.
        if (!selectImgDialog!!.isAdded) {
            selectImgDialog!!.show(supportFragmentManager, "SelectImgDialogFragment")
        }
    }

    /**
     * Uses the base class's dialog. Confirming dismisses it and restarts recognition, and the
     * dismiss listener also restarts recognition when the dialog is closed any other way.
     */
    private fun showAlertDialog(msg: String?) {
        CommonDialog.getInstance()
            .show(this, dialog, msg, getString(R.string.app_confirm)) {
                dialog.dismiss()
                mDataBind.mZXingView.startSpot()
            }
        dialog.setOnDismissListener {
            mDataBind.mZXingView.startSpot()
        }
    }


    private fun toResult(resultTemp: String?) {
        LogUtils.i("扫码识别 result:$resultTemp")
        vibrate()
         // 判断是否有有效
        if (resultTemp.isNullOrBlank()) {
            ToastUtils.showShort("扫码解析出错")
            return
        }
        var result = resultTemp
        val resultArr = resultTemp.split(",".toRegex())
        if (resultArr.size > 1) result = resultArr[1]
        // 停止扫码
        mDataBind.mZXingView.stopSpot()
        // Whether the text counts as a web address is decided by CommonUtils.isHttpUrl.
        if (CommonUtils.isHttpUrl(result)) {
            val uri = Uri.parse(result)
            // getQueryParameter gives null when the URL has no "code" parameter.
            val referralCode = uri.getQueryParameter("code") //String类型的码
            if(referralCode == null){
                WebContentActivity.startActivity(this, -1, result)
            } else {
                // A URL carrying a code only restarts recognition; the value is not used further
                // here.
                mDataBind.mZXingView.startSpot()
            }
        } else {
            // 携带结果返回
            val intent = Intent()
            // The caller reads the scanned text under the "ScanData" key.
            val bundle = Bundle()
            bundle.putString("ScanData", result)
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 ms as feedback for every scan result.
        vibrator.vibrate(200)
    }

    override fun afterCreate() {
        mImmersionBar.statusBarColor(R.color.transparent_black_50)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.transparent_black_50).init()
        // Observing with this activity as lifecycle owner ties delivery to the screen's lifecycle;
        // each non-null message is shown in the alert dialog.
        LiveDataBus.get().with("codedContent", String::class.java)
            .observe(this) { formValue ->
                if(formValue != null){
                    showAlertDialog(formValue as String)
                }
            }
        mDataBind.mZXingView.setDelegate(object : QRCodeView.Delegate{
            override fun onScanQRCodeSuccess(result: String?) {
                toResult(result)
            }

            // If the camera cannot be opened, the screen closes after the toast.
            override fun onScanQRCodeOpenCameraError() {
                ToastUtils.showShort("打开相机出错")
                finish()
            }

            // The hint is appended once when the scene is dark; the contains check stops repeated
            // dark callbacks from stacking it. When light returns, the hint and everything after
            // it are cut off, so "Scan" plus the hint goes back to "Scan".
            override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
                val tipText = mDataBind.mZXingView.scanBoxView.tipText
                val ambientBrightnessTip = "\n环境过暗，请打开闪光灯"
                // 是否环境过暗
                if (isDark) {
                    if (!tipText.contains(ambientBrightnessTip)) {
                        mDataBind.mZXingView.scanBoxView.tipText = tipText + ambientBrightnessTip
                    }
                } else {
                    if (tipText.contains(ambientBrightnessTip)) {
                        val tipTextNew =
                            tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                        mDataBind.mZXingView.scanBoxView.tipText = tipTextNew
                    }
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_qr_code
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // The check state is toggled by hand. Unchecked becomes checked and calls
            // closeFlashlight; checked becomes unchecked and calls openFlashlight.
            R.id.ctvFlash -> if (!mDataBind.ctvFlash.isChecked) {
                mDataBind.ctvFlash.isChecked = true
                mDataBind.mZXingView.closeFlashlight()
            } else {
                mDataBind.ctvFlash.isChecked = false
                mDataBind.mZXingView.openFlashlight()
            }

            R.id.ctvImg -> selectImage()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the scanner view release its own resources along with the activity.
        mDataBind.mZXingView.onDestroy()
        if (selectImgDialog != null) {
            selectImgDialog = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so the preview comes back after the camera,
        // gallery or web page screens.
        mDataBind.mZXingView.startCamera() // 打开后置摄像头开始预览，但是并未开始识别
        mDataBind.mZXingView.startSpotAndShowRect() // 显示扫描框，并开始识别
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart so the camera is not held while the screen is hidden.
        mDataBind.mZXingView.stopCamera() // 关闭摄像头预览，并且隐藏扫描框
    }

}
