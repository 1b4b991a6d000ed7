/*
 * Shows the about screen. The title is a version label plus the installed version name, two rows
 * open the service terms and privacy web pages, and an update row offers a download dialog.
 * afterCreate asks the view model for version data and observes updateModel, caching each non-null
 * result. The update tap reads only that cache, so it does nothing until a result has arrived.
 */
package com.talrotec.app.ui.mine.activity

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAboutUsBinding
import com.talrotec.app.dialog.VersionUpdateDialog
import com.talrotec.app.model.VersionUpdateEntity
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.viewmodel.MainViewModel

class AboutUsActivity : BaseMvvmActivity<MainViewModel, ActivityAboutUsBinding>() {


    /**
     * Holds the last non-null version data from the observer. While it is null, the update tap
     * shows nothing.
     */
    private var updateModel: VersionUpdateEntity? = null

    /**
     * Created on the first qualifying tap and then reused, so later taps show the same instance.
     */
    private var updateDialog: VersionUpdateDialog? = null


    override fun afterCreate() {
        mImmersionBar.transparentBar().init()
        mDataBind.tvTitle.text = resources.getString(R.string.setup_version) + AppUtils.getAppVersionName()

        mViewModel.getVersion()

        mDataBind.tvService.setOnClickListener {
            //跳转至H5页进行服务条款查看
            //用户协议 参数0
            WebContentActivity.startActivity(0, getString(R.string.app_privacy_service))
        }

        mDataBind.tvPrivacy.setOnClickListener {
            //跳转至H5页进行隐私政策查看
            //隐私政策 参数1
            WebContentActivity.startActivity(1, getString(R.string.app_privacy_policy))
        }

        mViewModel.updateModel.observe(this, Observer {
            hideProgress()
            it?.let {
                updateModel = it
            }
        })

        // Any mismatch counts, not just a newer version. For example, installed 1.0.1 against
        // fetched 1.0.0 still shows the dialog if a downloadUrl is present.
        mDataBind.tvUpdata.setOnClickListener {
            //更新下载地址
            if (AppUtils.getAppVersionName() != updateModel?.versionName && updateModel?.downloadUrl != null) {
                if (updateDialog == null) {
                    updateDialog = VersionUpdateDialog()
                }
                // Skips a tap while the dialog is already attached, so it is never shown twice.
                if (updateDialog?.isAdded != true) {
                    updateDialog?.setVersionUpdateEntity(updateModel)
                    updateDialog?.show(supportFragmentManager, "VersionUpdateDialog")
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
}
