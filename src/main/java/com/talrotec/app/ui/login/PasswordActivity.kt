/*
 * Final step of the email register or forgot-password flow: it reads the mode, email and code from
 * the launching intent, takes a password and sends it through MainViewModel. Results come back two
 * ways. A register result arrives on loginModel, which stores the session and opens MainActivity.
 * A reset result arrives as a Boolean on the LiveDataBus "ChangePassword" channel, which closes
 * this screen and those before it. The progress dialog shown on submit is hidden by whichever
 * observer fires.
 */
package com.talrotec.app.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityPasswordBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.mob.pushsdk.MobPush

class PasswordActivity : BaseMvvmActivity<MainViewModel, ActivityPasswordBinding>() {

    /**
     * Mode from the intent extra: 1 means register and 2 means forgot password, with 1 as the
     * default.
     */
    private var type: Int = 1//1 注册 2 忘记
    private var phone: String = ""
    private var code: String = ""

    private fun checkInput() {}

    override fun afterCreate() {
        type = intent.getIntExtra("type", 1)
        // Any type other than 1 or 2 leaves the title bar as the layout sets it.
        when (type) {
            1 -> {
                mDataBind.titleBar.setTitle(getString(R.string.login_register))
            }
            2 -> {
                mDataBind.titleBar.setTitle(getString(R.string.login_forgot_password))
            }
        }
        // A missing extra becomes the text "null" through toString(), not an empty string; the
        // same holds for code.
        phone = intent.getStringExtra("phone").toString()
        code = intent.getStringExtra("code").toString()
        checkInput()

        // A null model only hides progress, so after a failed call the user stays on this screen
        // and can submit again.
        mViewModel.loginModel.observe(this@PasswordActivity, Observer { model ->
            hideProgress()
            if (model != null) {
                UserHelper.setUserToken(model.accessToken)
                UserHelper.setUserId(model.userId)
                UserHelper.setExpireTime(model.expiresTime)
                UserHelper.setRefreshToken(model.refreshToken)
                UserHelper.setLoginType(true)
                // The saved login user is the email passed in by the intent, not anything typed on
                // this screen.
                UserHelper.setLoginUser(phone)
                MobPush.setAlias(model.userId)
                mViewModel.postAlias(model.userId)
                ActivityUtils.startActivity(MainActivity::class.java)
                ActivityUtils.finishAllActivities()
                mViewModel.getInformation()
            }
        })
        LiveDataBus.get().with("ChangePassword", Boolean::class.java)
            .observe(this@PasswordActivity, Observer {
                hideProgress()
                // A false value only hides progress. On true, any open CodeActivity and
                // RegisterActivity are closed along with this screen.
                if (it) {

                    ToastUtils.showShort(R.string.login_change_password_success)
                    ActivityUtils.finishActivity(CodeActivity::class.java)
                    ActivityUtils.finishActivity(RegisterActivity::class.java)
                    finish()
                }
            })
        mDataBind.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                checkInput()
            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_password
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tvLogin -> {
                finish()
            }

            R.id.btnLogin -> {
                // The password is trimmed before both the blank check and the request, so a
                // password of only spaces shakes the field and sends nothing.
                if (mDataBind.etPassword.text.toString().trim().isNotBlank()) {

                    showProgress(true, resources.getString(R.string.app_loading1))

                    // Type 1 registers with the email, code and password; any other value resets
                    // the password instead.
                    if (type == 1) {//注册
                        mViewModel.postEmailRegister(
                            phone,
                            code,
                            mDataBind.etPassword.text.toString().trim()

                        )
                    } else {//忘记密码
                        mViewModel.putResetPassword(
                            phone,
                            code,
                            mDataBind.etPassword.text.toString().trim()
                        )
                    }
                } else {
                    MyAnimation.shakeView(mDataBind.etPassword)
                }
            }
        }

    }

    /**
     * Builds the extras that afterCreate reads back, so the keys "type", "phone" and "code" must
     * match on both sides.
     */
    fun startActivity(type: Int, phone: String, code: String) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("phone", phone)
        bundle.putString("code", code)
        ActivityUtils.startActivity(bundle, PasswordActivity::class.java)

    }
}
