/*
 * Shows the account authorization screen. afterCreate attaches click listeners to the llWeiXin,
 * llInstagram and llGoogle rows, and getLayoutId returns this screen's layout resource.
 */
package com.talrotec.app.ui.mine.activity

import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAccountAuthBinding
import com.talrotec.app.viewmodel.MainViewModel

class AccountAuthActivity : BaseMvvmActivity<MainViewModel, ActivityAccountAuthBinding>() {

    override fun afterCreate() {

        mDataBind.llWeiXin.setOnClickListener {
        }

        mDataBind.llInstagram.setOnClickListener {
        }

        mDataBind.llGoogle.setOnClickListener {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_auth
    }
}
