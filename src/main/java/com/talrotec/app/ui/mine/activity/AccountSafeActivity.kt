/*
 * Shows the account security screen, with rows that open ChangePwdActivity and WriteOffActivity
 * through ActivityUtils. Whether the password row is visible depends on the default locale's
 * language.
 */
package com.talrotec.app.ui.mine.activity

import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAccountSafeBinding
import com.talrotec.app.viewmodel.MainViewModel
import java.util.Locale

class AccountSafeActivity : BaseMvvmActivity<MainViewModel, ActivityAccountSafeBinding>() {

    override fun afterCreate() {

        // Visibility is set in both branches, so the row's state never depends on the layout's
        // default.
        if (Locale.getDefault().language === "zh") {
            mDataBind.tvSetPassword.visibility = View.GONE
        } else {
            mDataBind.tvSetPassword.visibility = View.VISIBLE
        }

        mDataBind.tvSetPassword.setOnClickListener {
            ActivityUtils.startActivity(ChangePwdActivity::class.java)
        }

        mDataBind.tvDeleteAccount.setOnClickListener {
            ActivityUtils.startActivity(WriteOffActivity::class.java)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_safe
    }
}
