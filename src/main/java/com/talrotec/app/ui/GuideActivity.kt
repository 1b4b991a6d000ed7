/*
 * Shows a consent screen whose sentence links to the privacy policy and the user service
 * agreement, each opening WebContentActivity. Agreeing stores consent through UserHelper, calls
 * initSDK on the application and finishes. Not agreeing hides the button area and shows a dialog
 * that either exits the app or restores that area. The Back key does nothing here.
 */
package com.talrotec.app.ui

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.cy.dialog.BaseDialog
import com.talrotec.app.MyApplication
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityGuideBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel

class GuideActivity: BaseMvvmActivity<MainViewModel, ActivityGuideBinding>() {

    override fun afterCreate() {
        // The plain parts of the sentence use this grey. The two linked phrases override it with
        // colorAccent through their own ForegroundColorSpan.
        val textColor = resources.getColor(R.color.black_9e9e9e, null)
        mDataBind.tvServicePrivacy.setTextColor(textColor)

        val spanText = SpannableStringBuilder()
        val appPrivacy = getString(R.string.app_privacy)
        val appPrivacyAnd = getString(R.string.app_privacy_and)
        val appPrivacyEnd = getString(R.string.app_privacy_end)
        val appPrivacyPolicy = getString(R.string.app_privacy_policy)
        val appPrivacyService = getString(R.string.app_privacy_service)
        //隐私政策
        val ssb1 = SpannableStringBuilder()
        ssb1.append(appPrivacyPolicy)
        // Each phrase gets its own builder so its spans cover exactly 0 to its length, and they
        // move with it when it is appended into spanText.
        ssb1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(this@GuideActivity, 10001, "https://app.vendor.example/yszc.html")
            }

            // Left empty so the default link underline and link colour are not drawn; the colour
            // comes from the span set next.
            override fun updateDrawState(ds: TextPaint) {}
        }, 0, ssb1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb1.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent, null)), 0, ssb1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //用户服务协议
        val ssb2 = SpannableStringBuilder()
        ssb2.append(appPrivacyService)
        ssb2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(this@GuideActivity, 10002, "https://app.vendor.example/yhxy.html")
            }

            override fun updateDrawState(ds: TextPaint) {}
        }, 0, ssb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb2.setSpan(ForegroundColorSpan(resources.getColor(R.color.colorAccent, null)), 0, ssb2.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        //添加文本
        spanText.append(appPrivacy).append(ssb1).append(appPrivacyAnd).append(ssb2).append(appPrivacyEnd)
        //点击文本
        mDataBind.tvServicePrivacy.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set above routes taps to the ClickableSpans; append adds the
        // sentence after any text the layout already gives the view.
        mDataBind.tvServicePrivacy.append(spanText)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_guide
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val id = v?.id
        // The button area is hidden before the dialog opens; onReturnClick makes it visible again.
        if (id == R.id.tv_not_agree){
            mDataBind.ll.visibility = View.INVISIBLE
            // The inherited dialog is created on the first refusal and reused after that.
            if (dialog == null){
                dialog =  BaseDialog(this)
            }
            CommonDialog.getInstance().show(this, dialog, getString(R.string.app_privacy_and_service),
                getString(R.string.app_privacy_and_service_end),
                getString(R.string.app_privacy_and_service_out),
                getString(R.string.app_privacy_and_service_agree),
                { onExitClick(it) }, { onReturnClick(it) }, false)
        }else if (id == R.id.tv_agree){
            userAgree()
        }
    }

    override fun onStart() {
        super.onStart()
        // -1 is MATCH_PARENT for both width and height.
        window.setLayout(-1,-1)
    }

    private fun onReturnClick(v: View?) {
        dialog.dismiss()
        findViewById<View>(R.id.ll).visibility = View.VISIBLE
    }

    private fun onExitClick(v: View?) {
        dialog.dismiss()
        //直接退出
        AppUtils.exitApp()
    }

    override fun onResume() {
        super.onResume()
        // Each resume scrolls the privacy text back to its start.
        mDataBind.tvServicePrivacy.scrollTo(0,0)
    }

    /**
     * Does not call super, so Back neither finishes nor leaves this screen.
     */
    override fun onBackPressed() {
        //监听返回键(忽略返回键)
    }

    private fun userAgree() {
        // Consent is saved before the application initialises its SDKs, and then this screen
        // closes.
        UserHelper.setUserPrivacy(true)
        (MyApplication.getContext().applicationContext as MyApplication).initSDK()
        finish()
    }

}
