/*
 * Settings screen: shows the cache size and installed version name, and sends each row's click to
 * account screens, web content pages, cache clearing, a version check or logout. For the version
 * check, llVersion calls mViewModel.getVersion; the result arrives through updateModel and goes to
 * onVersionUpdated. Both dialogs are created on first use, kept in fields and reused. Each dialog
 * is shown only when it is not already added, so repeated taps cannot add it twice.
 */
package com.talrotec.app.ui.mine.activity

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivitySetUpBinding
import com.talrotec.app.dialog.LoginOutDialogFragment
import com.talrotec.app.dialog.VersionUpdateDialog
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.model.VersionUpdateEntity
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.util.CacheUtil
import com.talrotec.app.viewmodel.MainViewModel

class SetUpActivity : BaseMvvmActivity<MainViewModel, ActivitySetUpBinding>() {

    private var loginOutDialog: LoginOutDialogFragment? = null

    private var updateDialog: VersionUpdateDialog? = null

    /**
     * A null entity only hides the progress view, with no toast. The version test is plain string
     * inequality, not ordering: an installed "1.2.0" against a server "1.1.9" still opens the
     * update dialog, as long as downloadUrl is not blank.
     */
    private fun onVersionUpdated(entity: VersionUpdateEntity?) {
        hideProgress()
        entity?.let {
            if (AppUtils.getAppVersionName() != it.versionName) {
                if (it.downloadUrl.isNotBlank()) {
                    if (updateDialog == null) {
                        updateDialog = VersionUpdateDialog()
                    }
                    // isAdded stays true while the dialog is on screen, so a second result during
                    // that time does not show it again.
                    if (updateDialog?.isAdded == false) {
                        updateDialog?.setVersionUpdateEntity(it)
                        updateDialog?.show(supportFragmentManager, "VersionUpdateDialog")
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.app_updata_no))
                }
            } else {
                ToastUtils.showShort(getString(R.string.app_updata_no))
            }
        }
    }

    override fun afterCreate() {
        // If reading the size throws, tvCache keeps whatever text the layout gave it.
        try {
            mDataBind.tvCache.text = CacheUtil.getTotalCacheSize(this).toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        mDataBind.tvVersion.text = AppUtils.getAppVersionName().toString()

        mViewModel.apply {
            updateModel.observe(this@SetUpActivity, ::onVersionUpdated)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_up
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvAccountSafe -> {
                ActivityUtils.startActivity(AccountSafeActivity::class.java)
            }
            R.id.tvAccountAuth -> {
                ActivityUtils.startActivity(AccountAuthActivity::class.java)
            }
            R.id.tvLicense -> {
                // Each of these three rows passes its own number and title to the same
                // WebContentActivity entry point.
                WebContentActivity.startActivity(2, getString(R.string.setup_license))
            }
            R.id.tvInfomation -> {
                WebContentActivity.startActivity(3, getString(R.string.setup_infomation))
            }
            R.id.tvShareInfomation -> {
                WebContentActivity.startActivity(4, getString(R.string.setup_share_infomation))
            }
            // Both the CacheDiskUtils instance and CacheUtil are cleared, and the label is set to
            // "0KB" rather than measured again. If CacheUtil throws after the disk cache was
            // cleared, the error toast shows and the old size stays on screen.
            R.id.llClearCache -> {
                try {
                    CacheDiskUtils.getInstance().clear()
                    CacheUtil.clearAllCache(this)
                    ToastUtils.showShort(getString(R.string.setup_clear_cache_success))
                    mDataBind.tvCache.text = "0KB"
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.showShort(getString(R.string.setup_clear_cache_err))
                }
            }
            R.id.llVersion -> {
                mViewModel.getVersion()
            }
            R.id.tvLogOut -> {
                // On confirm, the dialog callback posts true on "event_login_out" through
                // SingleLiveDataBus and closes this screen. This screen does nothing more for
                // logout than post that event. onDismiss does nothing.
                if (loginOutDialog == null)
                    loginOutDialog = LoginOutDialogFragment(object :
                        LoginOutDialogFragment.MyListener {
                        override fun onCallBack() {
                            //退出登录
                            SingleLiveDataBus.get().with("event_login_out", Boolean::class.java).postValue(true)
                            finish()
                        }

                        override fun onDismiss() {

                        }
                    })
                loginOutDialog?.apply {
                    if (!this.isAdded)
                        loginOutDialog?.show(supportFragmentManager, "LoginOutDialogFragment")
                }
            }
        }
    }

}
