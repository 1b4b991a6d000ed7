/*
 * Shows two links for the service agreement and the privacy policy, wired to click listeners in
 * afterCreate. Each link opens WebContentActivity with its own fixed numeric code and page
 * address.
 */
package com.talrotec.app.ui.mine.activity

import android.view.View
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAgreementBinding
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.viewmodel.MainViewModel

/**
 * 服务协议与隐私政策
 */
class AgreementActivity : BaseMvvmActivity<MainViewModel, ActivityAgreementBinding>() {

    /**
     * 服务协议
     */
    private fun onServiceClick(view: View?) {
        // The service and privacy pages each pass a distinct code along with their address, so
        // WebContentActivity can tell the two apart.
        WebContentActivity.startActivity(this@AgreementActivity, 10002, "https://app.vendor.example/yhxy.html")
    }

    /**
     * 隐私政策
     */
    private fun onPrivacyClick(view: View?) {
        WebContentActivity.startActivity(this@AgreementActivity, 10001, "https://app.vendor.example/yszc.html")
    }

    override fun afterCreate() {
        mImmersionBar.transparentBar().init()

        // The listeners only take effect after afterCreate runs, when the layout binding exists.
        mDataBind.tvService.setOnClickListener { onServiceClick(it) }
        mDataBind.tvPrivacy.setOnClickListener { onPrivacyClick(it) }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement
    }

}
