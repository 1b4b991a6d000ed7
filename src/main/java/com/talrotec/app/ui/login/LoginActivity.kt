/*
 * Signs a user in with an email-format account and password, or through Google authorization from
 * ShareSDK. Both paths require a consent checkbox next to a terms text built from four string
 * resources. Either request shows a progress dialog. A non-null loginModel stores the tokens in
 * UserHelper, registers a push alias and requests user information. A non-null userModel then
 * opens MainActivity and clears the other activities. The progress dialog is hidden by an
 * event_login bus event, a null loginModel or any userModel value.
 */
package com.talrotec.app.ui.login

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.google.GooglePlus
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityLoginBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.LoginModel
import com.talrotec.app.model.UserModel
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.mob.pushsdk.MobPush
import java.util.HashMap

class LoginActivity : BaseMvvmActivity<MainViewModel,ActivityLoginBinding>(){


    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun afterCreate() {
        // Prefills the account field with the last saved login user, but only when one exists and
        // is not blank.
        if (UserHelper.getLoginUser()!=null&&!UserHelper.getLoginUser().isNullOrBlank()){
            mDataBind.etPhone.setText(UserHelper.getLoginUser().toString())
        }
        checkInput()

        //服务隐私
        val spannableStringBuilder=SpannableStringBuilder()
        //服务隐私 part1
        val ph1 = resources.getString(R.string.login_privacy1)
        //服务隐私 part2
        val ph2 = resources.getString(R.string.login_privacy2)
        //服务隐私 part3
        val ph3 = resources.getString(R.string.login_privacy3)
        //服务隐私 part4
        val ph4 = resources.getString(R.string.login_privacy4)
        // Each link gets its own builder so its spans cover exactly 0 to its own length. When a
        // link is later appended to the outer builder, its spans move with the text.
        val service3Sp= SpannableStringBuilder()
        val service4Sp=SpannableStringBuilder()
        service3Sp.append(ph3)
        // Tapping the third segment opens the web page with code 10002; the fourth segment below
        // uses 10001.
        service3Sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(this@LoginActivity, 10002,"https://app.example/yhxy.html")
            }

            // Left empty so the default link styling is not applied; the ForegroundColorSpan below
            // supplies the color instead.
            override fun updateDrawState(ds: TextPaint) {

            }
        },0,service3Sp.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        service3Sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent,null)),0,service3Sp.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        service4Sp.append(ph4)
        service4Sp.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(this@LoginActivity, 10001,"https://app.example/yszc.html")
            }
            override fun updateDrawState(ds: TextPaint) {

            }
        },0,service4Sp.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        service4Sp.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent,null)),0,service4Sp.length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The final order is part1, clickable part3, part2, clickable part4. The trailing empty
        // append adds nothing.
        spannableStringBuilder.append(ph1).append(service3Sp).append(ph2).append(service4Sp).append("")
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mDataBind.tvServicePrivacy.movementMethod=LinkMovementMethod.getInstance()
        // Appending keeps any text the view already holds from the layout.
        mDataBind.tvServicePrivacy.append(spannableStringBuilder)


        // Any event_login value, including null, only hides the progress dialog.
        LiveDataBus.get().with("event_login",String::class.java).observe(this) { onEventLogin(it) }

        mViewModel.loginModel.observe(this) { onLoginModel(it) }

        mViewModel.userModel.observe(this) { onUserModel(it) }

        // Both fields call checkInput after every edit.
        mDataBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkInput()
            }
        })
        mDataBind.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkInput()
            }
        })
    }
    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Checks run in order and stop at the first failure: non-blank account, email format,
            // non-blank password, then consent. For example, a valid address with an empty
            // password only shakes the password field. All values are trimmed before use.
            R.id.btnLogin -> {
               if (mDataBind.etPhone.text.toString().trim().isNotBlank()){
                   if (RegexUtils.isEmail(mDataBind.etPhone.text.toString().trim())){
                       if (mDataBind.etPassword.text.toString().trim().isNotBlank()){
                           if (mDataBind.checkbox2.isChecked){
                               showProgress(true, resources.getString(R.string.logging))
                               mViewModel.postLogin(mDataBind.etPhone.text.toString().trim(), mDataBind.etPassword.text.toString().trim())
                           }else{
                               MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                           }
                       }else{
                           MyAnimation.shakeView(mDataBind.etPassword)
                       }
                   }else{
                       ToastUtils.showShort(R.string.login_invalid_email)
                   }
               }else{
                   MyAnimation.shakeView(mDataBind.etPhone)
               }

            }
            // Opens RegisterActivity in mode 2 here and in mode 1 below, each prefilled with the
            // current account text, which may be empty.
            R.id.tvForgotPassword -> {
                RegisterActivity().startActivity(2,mDataBind.etPhone.text.toString().trim())
            }
            R.id.tvRegister -> {
                RegisterActivity().startActivity(1,mDataBind.etPhone.text.toString().trim())
            }
            R.id.ivLoginGoogle ->{
                // Google sign-in needs the same consent as password login.
                if (mDataBind.checkbox2.isChecked){
                    setGoogleLogin()
                }else{
                    MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                }
            }
        }
    }

    private fun checkInput() {
    }

    private fun setGoogleLogin(){
        // The listener is set before authorize so that the outcome reaches one of its three
        // callbacks.
        val platform = ShareSDK.getPlatform(GooglePlus.NAME)

        platform.setPlatformActionListener(object : PlatformActionListener {
            override fun onCancel(platform: Platform, action: Int) {
                LogUtils.i("ShareSDK", "取消授权" + platform.name + action)
            }

            // The progress dialog appears only after authorization succeeds. The token, id token
            // and user id are then read from the platform's stored data and passed to
            // postGoogleLogin.
            override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
                LogUtils.i("ShareSDK", "成功授权" + action + data)
                LogUtils.i(platform.db.exportData())
                showProgress(true, resources.getString(R.string.logging))
                mViewModel.postGoogleLogin(platform.db.get("token"),platform.db.get("id_token"),platform.db.get("userID"))
            }

            // A failure only logs and shows a toast, and a cancel only logs. No progress dialog is
            // open in either case, because it is shown only in onComplete.
            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                throwable.printStackTrace()
                LogUtils.i("ShareSDK", "授权失败" + action + throwable)
                ToastUtils.showShort(R.string.login_wx_error)
            }
        })
        platform.SSOSetting(true)
        platform.authorize()

    }

    private fun onEventLogin(value:String?) {
        hideProgress()
    }

    /**
     * On success the progress is not hidden here; onUserModel hides it. The saved login user is
     * the account field text at this moment, which afterCreate reads back on the next visit. The
     * user id becomes the alias both in MobPush and on the server through postAlias.
     */
    private fun onLoginModel(value:LoginModel?) {
        if (value!=null){
            UserHelper.setUserToken(value.accessToken)
            UserHelper.setUserId(value.userId)
            UserHelper.setExpireTime(value.expiresTime)
            UserHelper.setRefreshToken(value.refreshToken)
            UserHelper.setLoginType(true)
            UserHelper.setLoginUser(mDataBind.etPhone.text.toString().trim())
            MobPush.setAlias(value.userId)
            mViewModel.postAlias(value.userId)
            mViewModel.getInformation()
        }else{
            hideProgress()
        }
    }
    /**
     * A null user only hides the progress and leaves the login screen open. Otherwise MainActivity
     * is started and finishAllActivities is called after it.
     */
    private fun onUserModel(value: UserModel?) {
        hideProgress()
        if (value!=null){
            ActivityUtils.startActivity(MainActivity::class.java)
            ActivityUtils.finishAllActivities()
        }
    }
}
