/*
 * Runs a login screen with three routes: a phone number plus SMS code, carrier one-tap
 * verification through FlyVerify, and authorization through ShareSDK's Wechat platform. Each click
 * handler checks its inputs and the terms checkbox, shows a progress dialog, and passes the
 * request to MainViewModel. Results come back through LiveDataBus events and the view model's
 * loginModel and userModel. A login result stores the session through UserHelper, sets the push
 * alias and asks for user information. Once userModel emits a non-null value, MainActivity opens
 * and every activity is finished. afterCreate registers the one-tap page settings before it first
 * calls setOneLogin.
 */
package com.talrotec.app.ui.login

import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import cn.fly.verify.FlyVerify
import cn.fly.verify.VerifyCallback
import cn.fly.verify.common.exception.VerifyException
import cn.fly.verify.datatype.UiSettings
import cn.fly.verify.datatype.VerifyResult
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityLoginChinaBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.ui.MainActivity
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel
import com.mob.pushsdk.MobPush

class LoginChinaActivity : BaseMvvmActivity<MainViewModel, ActivityLoginChinaBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_login_china
    }

    /**
     * Cooldown for the get-code button. It stays null until afterCreate builds it, it only starts
     * when a non-null "GetCode" event arrives, and it is cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * 点击事件
     */
    override fun onClick(v: View?) {
        // The base handler runs before the id dispatch, so any handling it does happens even when
        // a check below returns early.
        super.onClick(v)
        when (v?.id) {
            R.id.tvGetCode -> {
                // Trimming first means a field that holds only spaces counts as empty. An empty
                // field gets a shake rather than a toast.
                if (mDataBind.etPhone.text.toString().trim().isBlank()) {
                    MyAnimation.shakeView(mDataBind.etPhone)
                    return
                }

                // Only the trimmed length is checked, not whether the characters are digits. For
                // example, "1380013800" (10 chars) is rejected with a toast, and any 11-character
                // text passes.
                if (mDataBind.etPhone.text.toString().trim().length != 11) {
                    ToastUtils.showShort(R.string.login_invalid_phone)
                    return
                }

                showProgress(true, getString(R.string.app_loading2))
                // The progress dialog shown above is hidden by the "GetCode" observer in
                // afterCreate.
                mViewModel.postPhoneCode(1, mDataBind.etPhone.text.toString().trim())
            }

            // The checks run in a fixed order: phone empty, phone length, code empty, terms
            // unchecked. The first one that fails returns, so only one problem is flagged per tap.
            R.id.btnLogin -> {
                //验证
                if (mDataBind.etPhone.text.toString().trim().isBlank()) {
                    MyAnimation.shakeView(mDataBind.etPhone)
                    return
                }

                if (mDataBind.etPhone.text.toString().trim().length != 11) {
                    ToastUtils.showShort(R.string.login_invalid_phone)
                    return
                }

                if (mDataBind.etCode.text.toString().trim().isBlank()) {
                    MyAnimation.shakeView(mDataBind.etCode)
                    return
                }

                // An unchecked terms box shakes the agreement text instead of the checkbox, which
                // points the user at what they are agreeing to.
                if (!mDataBind.checkbox2.isChecked) {
                    MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                    return
                }
                showProgress(true, resources.getString(R.string.logging))
                mViewModel.postPhoneLogin(mDataBind.etPhone.text.toString().trim(), mDataBind.etCode.text.toString().trim())
            }

            // A user tap needs the terms box, but the automatic attempt in afterCreate skips this
            // check.
            R.id.tvOneLogin -> { //1、点击一键登录
                if (!mDataBind.checkbox2.isChecked) {
                    MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                    return
                }
                // Clearing the flag makes onFailure show a toast for this user-started attempt.
                isOneLoginFrist = false//标记不是第一次
                setOneLogin()//设置一键登录
            }

            // The terms box must be ticked before Wechat authorization is requested.
            R.id.ivLoginWeiXin -> { //点击微信登录
                //验证
                if (!mDataBind.checkbox2.isChecked) {
                    MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                    return
                }
                setWeiXinLogin()
            }
        }
    }

    private fun checkInput() {
    }

    /**
     * True while the automatic startup attempt runs and false after a user tap. onFailure reads it
     * to decide between a silent log and a toast.
     */
    private var isOneLoginFrist = true

    override fun afterCreate() {
        // Prefills the phone field with the last stored login user, if there is one.
        if (!UserHelper.getLoginUser().isNullOrBlank()) {
            mDataBind.etPhone.setText(UserHelper.getLoginUser().toString())
        }

        checkInput()

        // 60-second countdown that ticks each second. Integer division truncates, so 42,700 ms
        // left shows "42s". onFinish restores the colour and label and makes the button clickable
        // again.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                mDataBind.tvGetCode.setTextColor(resources.getColor(R.color.black2, null))
                mDataBind.tvGetCode.text = getString(R.string.app_refresh_get)
                mDataBind.tvGetCode.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {
                mDataBind.tvGetCode.setTextColor(resources.getColor(R.color.black3, null))
                // Turning off clickability on every tick stops a second code request while the
                // countdown runs.
                mDataBind.tvGetCode.isClickable = false
                mDataBind.tvGetCode.text = "${millisUntilFinished / 1000}s"
            }
        }

        //设置一键登录授权页样式
        customizeUi()
        //2、判断一键登录的先决条件：SIM卡可用且蜂窝网络已开启
        if (PhoneUtils.isSimCardReady() && NetworkUtils.getMobileDataEnabled()) {
            //3、符合，则执行一键登录
            isOneLoginFrist = true
            // The one-tap attempt starts on its own only when a SIM is ready and mobile data is
            // on. Otherwise the user must tap tvOneLogin.
            setOneLogin()
        }

        // Builds the agreement line as str1, a clickable str3 link, str2, then a clickable str4
        // link. Each link gets its own builder so its spans cover only that text.
        val sb = SpannableStringBuilder()
        val str1 = resources.getString(R.string.login_privacy1)
        val str2 = resources.getString(R.string.login_privacy2)
        val str3 = resources.getString(R.string.login_privacy3)
        val str4 = resources.getString(R.string.login_privacy4)
        val sbPrivacy1 = SpannableStringBuilder()
        val sbPrivacy2 = SpannableStringBuilder()
        //添加一个用户协议
        sbPrivacy1.append(str3)
        // The span covers the whole of sbPrivacy1, so any part of the str3 text opens the user
        // agreement page.
        sbPrivacy1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(this@LoginChinaActivity, 10002, "https://app.vendor.example/yhxy.html")
            }

            // The empty override skips ClickableSpan's default link styling, such as the
            // underline. The accent colour comes only from the ForegroundColorSpan added next.
            override fun updateDrawState(ds: TextPaint) {}
        }, 0, sbPrivacy1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sbPrivacy1.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent, null)), 0, sbPrivacy1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sbPrivacy2.append(str4)
        //添加一个隐私协议
        sbPrivacy2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The codes 10001 and 10002 go to WebContentActivity along with each page address.
                WebContentActivity.startActivity(this@LoginChinaActivity, 10001, "https://app.vendor.example/yszc.html")
            }

            override fun updateDrawState(ds: TextPaint) {}
        }, 0, sbPrivacy2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sbPrivacy2.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent, null)), 0, sbPrivacy2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        sb.append(str1).append(sbPrivacy1).append(str2).append(sbPrivacy2).append("")
        mDataBind.tvServicePrivacy.movementMethod = LinkMovementMethod.getInstance() //点击事件要加上，不然点击没效果
        // append adds the text after anything the view already holds, rather than replacing it.
        mDataBind.tvServicePrivacy.append(sb)

        //获取验证码成功
        LiveDataBus.get().with("GetCode", String::class.java).observe(this, Observer {
            // The dialog is hidden for any event, but the countdown starts only when the value is
            // non-null.
            hideProgress()
            it?.run { countDownTimer?.start() }
        })

        //登录失败提示
        LiveDataBus.get().with("event_login", String::class.java).observe(this, Observer {
            // A non-null failure message is written into tvErrTip and shaken to draw attention.
            // The dialog is hidden either way.
            hideProgress()
            it?.run {
                mDataBind.tvErrTip.text = it
                MyAnimation.shakeView(mDataBind.tvErrTip)
            }
        })

        // A non-null login result first saves the access token, user id, expiry time, refresh
        // token and login-type flag. Only then does it trigger the alias report and the
        // user-information request.
        mViewModel.loginModel.observe(this, Observer {
            hideProgress()
            it?.run {
                UserHelper.setUserToken(this.accessToken)
                UserHelper.setUserId(this.userId)
                UserHelper.setExpireTime(this.expiresTime)
                UserHelper.setRefreshToken(this.refreshToken)
                UserHelper.setLoginType(true)
                // The stored login user is whatever the phone field holds at that moment, even
                // when the login came from one-tap or Wechat.
                UserHelper.setLoginUser(mDataBind.etPhone.text.toString().trim())

                //设置push 别名
                MobPush.setAlias(this.userId)
                //登录成功后上报别名
                mViewModel.postAlias(this.userId)
                //获取用户信息
                mViewModel.getInformation()
            }
        })

        // A non-null user triggers navigation. The MainActivity start is issued first, then every
        // open activity, this one included, is finished.
        mViewModel.userModel.observe(this, Observer {
            if (it != null) {
                ActivityUtils.startActivity(MainActivity::class.java)
                ActivityUtils.finishAllActivities()
            }
        })

        // Each edit to the phone field calls checkInput again.
        mDataBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                checkInput()
            }
        })

        // Each edit to the password field calls checkInput as well.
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

    /**
     * super is not called, so this activity stays alive. Back instead sends the user to the home
     * screen through a CATEGORY_HOME intent.
     */
    override fun onBackPressed() {
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks, and the onFinish call resets the button's colour, label
        // and clickability.
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
    }

    /**
     * 4、 拉起授权页，执行一键登录，如下设置一键登录接口参数
     */
    private fun setOneLogin() {
        //opToken，token  这两个字段需要上传到自己的服务器调用登录api 进行登录
        FlyVerify.verify(object : VerifyCallback {
            //onComplete是此方法成功的回调，VerifyResult 中包含运营商、token、opToken等信息。
            override fun onComplete(result: VerifyResult) {
                // The opToken, token and operator are read from the result and sent together to
                // the view model.
                val opToken = result.getOpToken()//账号标识
                val token = result.getToken()//一键登录token
                val operator = result.getOperator()//运营商标识

                //7、拿到token和opToken向自己服务器请求登录
                showProgress(true, resources.getString(R.string.logging))
                // The login result reaches the loginModel observer, which hides this progress
                // dialog.
                mViewModel.postOneLogin(opToken, token, operator)
            }

            //onFailure是此方法失败的回调
            override fun onFailure(e: VerifyException) {
                LogUtils.i("FlyVerify", "一键登录拉起失败" + e)
                // When the automatic startup attempt fails, it is only logged. The toast below
                // appears only for a user-started attempt.
                if (isOneLoginFrist) return
                ToastUtils.showShort(R.string.login_one_fail)
            }

            // Cancelling and switching to another login method both do nothing here, so the user
            // stays on this screen.
            override fun onUserCanceled() {
            }

            override fun onOtherLogin() {
            }
        })

        //授权页面关闭的时机设置为手动关闭
        FlyVerify.autoFinishOAuthPage(false)
    }

    /**
     * 5、微信登录
     */
    private fun setWeiXinLogin() {
        // 获取Wechat平台对象
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        //判断wx是否存在
        if (!AppUtils.isAppInstalled("com.tencent.mm")) {
            // If the Wechat client is missing, the user gets a toast and no listener is set or
            // request made.
            ToastUtils.showShort(R.string.login_wx_no_client)
            return
        }
        //添加授权结果监听器
        platform.setPlatformActionListener(object : PlatformActionListener {
            //授权取消
            override fun onCancel(platform: Platform, action: Int) {
                LogUtils.i("ShareSDK", "取消授权" + platform.getName() + action)
            }

            //授权成功
            override fun onComplete(platform: Platform, action: Int, hashMap: HashMap<String, Any>) {
                // action and the result map are only logged. The login request below uses the
                // stored platform token.
                LogUtils.i("ShareSDK", "成功授权" + action + hashMap)
                //6、拿到授权openid
                showProgress(true, resources.getString(R.string.logging))
                // The token comes from the platform's stored data, and openid and unionid come
                // from the result map. A missing key gives null, and toString turns it into the
                // text "null".
                mViewModel.postWeiXinLogin(platform.db.token, hashMap["openid"].toString(), hashMap["unionid"].toString())
            }

            //授权失败
            override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                LogUtils.i("ShareSDK", "授权失败" + action + throwable)
                // An authorization error is logged and shown as a toast. The progress dialog is
                // never shown on this path.
                ToastUtils.showShort(R.string.login_wx_error)
            }
        })
        platform.SSOSetting(false)
        //获取用户资料
        platform.showUser(null)
    }

    /**
     * 自定义一键登录授权页样式
     */
    private fun customizeUi() {
        // The two agreement names and addresses match the spans built in afterCreate, so both
        // screens link to the same pages. AgreementTextAnd1 and AgreementTextAnd2 both use
        // login_privacy2.
        val uiSettings = UiSettings.Builder()
                .setTranslateAnim(false)
                .setBackgroundClickClose(false)
                //页面
                .setNavColorId(R.color.white) //页面导航栏颜色
                .setImmersiveTheme(true) //沉浸式主题
                .setImmersiveStatusTextColorBlack(true)
                .setNavTransparent(false)
                .setNavHidden(false)
                .setBackgroundImgId(R.color.white)//页面背景
                //标题
                .setNavTextId(R.string.login)
                .setNavTextSize(R.dimen.sp_18)
                .setNavTextColorId(R.color.black1) //标题文字颜色
                //关闭按钮
                .setNavCloseImgId(R.drawable.ic_return)//关闭按钮图片
                .setNavCloseImgHidden(false)//关闭按钮是否隐藏
                //LOGO
                .setLogoImgId(R.drawable.logo) //LOGO图片id
                .setLogoHidden(false) //是否隐藏LOGO
                .setLogoOffsetY(50) //LOGO相对于顶部偏移
                .setLogoAlignParentRight(false) //是否把当前logo显示区域放在右侧
                //号码
                .setNumberColorId(R.color.black1) //设置号码颜色
                .setNumberSizeId(R.dimen.sp_30)//设置号码大小
                .setNumberOffsetY(166) //号码离顶部的距离
                .setNumberAlignParentRight(false) //是否把当前显示区域放在右侧
                //其他登录方式
                .setSwitchAccText(R.string.login_one_other) //设置其他登录方式文字
                .setSwitchAccColorId(R.color.black1) //设置颜色
                .setSwitchAccTextSize(R.dimen.sp_14) //设置文字大小
                .setSwitchAccHidden(false)//是否隐藏其他登录方式
                .setSwitchAccOffsetY(351) //离顶部的距离
                .setSwitchAccAlignParentRight(false) //是否把当前显示区域放在右侧

                //登录按钮
                .setLoginBtnImgId(R.drawable.shape_accent_10) //设置登录按钮背景
                .setLoginBtnTextId(R.string.login_one)  //设置登录按钮文字
                .setLoginBtnTextColorId(R.color.white)  //设置登录按钮文字颜色
                .setLoginBtnTextSize(R.dimen.sp_14) //设置文字大小
                .setLoginBtnOffsetY(295) //离顶部的距离
                .setLoginBtnAlignParentRight(false)  //是否把当前显示区域放在右侧

                //check按钮
                .setCheckboxHidden(false) //是否隐藏check 按钮
                .setCheckboxImgId(R.drawable.selector_login_checbox) //设置选中状态背景
                .setCheckboxDefaultState(false)

                //协议
                .setAgreementColorId(R.color.colorAccent) //协议文字颜色
                .setCusAgreementNameId1(R.string.login_privacy3) //第一个协议文字
                .setCusAgreementUrl1("https://app.vendor.example/yhxy.html") //第一个协议点击跳转页面
                .setCusAgreementColor1(R.color.colorAccent) //第一个协议的颜色
                .setCusAgreementNameId2(R.string.login_privacy4) //第二个协议文字
                .setCusAgreementUrl2("https://app.vendor.example/yszc.html") //第二个协议点击跳转页面
                .setCusAgreementColor2(R.color.colorAccent) //第二个协议的颜色
                .setAgreementGravityLeft(true) //协议左侧对齐
                .setAgreementBaseTextColorId(R.color.black2) //基础文字颜色
                .setAgreementOffsetY(238) //隐私协议离顶部的距离
                //slogan
                .setSloganTextSize(R.dimen.sp_14) //slogan 文字大小
                .setSloganTextColor(R.color.black1)
                .setSloganOffsetY(138)
                .setAgreementTextStart(R.string.login_privacy1)
                .setAgreementTextAnd1(R.string.login_privacy2)
                .setAgreementTextAnd2(R.string.login_privacy2)
                .setAgreementTextEnd("")
                .setAgreementCmccText(R.string.fly_verify_demo_agreement_txt_cmcc)
                .setAgreementCuccText(R.string.fly_verify_demo_agreement_txt_cucc)
                .setAgreementCtccText(R.string.fly_verify_demo_agreement_txt_ctcc)
                .setAgreementPageCloseImg(R.drawable.ic_return) //隐私协议页返回按钮的图片
                .setAgreementUncheckHintText(R.string.login_privacy5) //未勾选协议 提示文字
                .build()
        // The settings are registered with FlyVerify here. afterCreate calls this before its first
        // setOneLogin.
        FlyVerify.setUiSettings(uiSettings)
    }

}
