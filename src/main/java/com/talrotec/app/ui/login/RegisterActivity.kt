/*
 * First step of the email register or forgot-password flow: it takes an email, requires the user
 * to accept the service and privacy terms, and asks MainViewModel to send a verification code. The
 * mode from the intent sets the title and is passed on to both the code request and CodeActivity.
 * The terms line is built from four strings, and two of its parts can be tapped to open
 * WebContentActivity. When the LiveDataBus "GetCode" channel delivers a non-null value, progress
 * is hidden and CodeActivity opens with the mode and the trimmed email.
 */
package com.talrotec.app.ui.login

import android.os.Bundle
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
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityRegisterBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.viewmodel.MainViewModel

class RegisterActivity : BaseMvvmActivity<MainViewModel, ActivityRegisterBinding>() {

    /**
     * Mode from the intent extra: 1 means register and 2 means forgot password, with 1 as the
     * default; any other value keeps the layout's title.
     */
    private var type: Int = 1//1 注册 2 忘记

    private fun checkInput() {}

    override fun afterCreate() {
        type = intent.getIntExtra("type", 1)
        when (type) {
            1 -> {
                mDataBind.titleBar.setTitle(getString(R.string.login_register))
            }
            2 -> {
                mDataBind.titleBar.setTitle(getString(R.string.login_forgot_password))
            }
        }
        // A missing phone extra puts the text "null" into the field, because toString() is applied
        // to the nullable result.
        mDataBind.etPhone.setText(intent.getStringExtra("phone").toString())
        checkInput()

        val builder = SpannableStringBuilder()
        val p1 = resources.getString(R.string.login_privacy1)
        val p2 = resources.getString(R.string.login_privacy2)
        val p3 = resources.getString(R.string.login_privacy3)
        val p4 = resources.getString(R.string.login_privacy4)
        // Each clickable part gets its own builder, so its spans cover exactly its own text, from
        // 0 to its length, before it joins the full line.
        val p3_clickable = SpannableStringBuilder()
        val p4_clickable = SpannableStringBuilder()

        p3_clickable.append(p3)
        p3_clickable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(0, getString(R.string.app_privacy_service))
            }

            // This is left empty and does not call super, so the link gets no underline and no
            // link color. Its color comes only from the ForegroundColorSpan set below.
            override fun updateDrawState(ds: TextPaint) {

            }
        }, 0, p3_clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        p3_clickable.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.colorAccent,
                    null
                )
            ), 0, p3_clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        p4_clickable.append(p4)
        p4_clickable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebContentActivity.startActivity(1, getString(R.string.app_privacy_policy))
            }

            // Empty for the same reason as the first link: there is no underline, and the color
            // comes from the ForegroundColorSpan.
            override fun updateDrawState(ds: TextPaint) {

            }
        }, 0, p4_clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        p4_clickable.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.colorAccent,
                    null
                )
            ), 0, p4_clickable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The resulting order is p1, clickable p3, p2, then clickable p4, so p2 is the text
        // between the two links.
        builder.append(p1).append(p3_clickable).append(p2).append(p4_clickable).append("")
        // Without LinkMovementMethod, taps on the text would never reach the ClickableSpan onClick
        // handlers.
        mDataBind.tvServicePrivacy.movementMethod = LinkMovementMethod.getInstance()
        // append adds to whatever text the layout already put in this view rather than replacing
        // it.
        mDataBind.tvServicePrivacy.append(builder)
        LiveDataBus.get().with("GetCode", String::class.java)
            .observe(this@RegisterActivity, Observer {
                hideProgress()
                // The email is read from the field when the result arrives, so an edit made after
                // submitting changes what CodeActivity receives.
                if (it != null) {
                    CodeActivity().startActivity(type, mDataBind.etPhone.text.toString().trim())
                }
            })

        mDataBind.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                checkInput()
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
        return R.layout.activity_register
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        when (view?.id) {
            R.id.tvLogin -> {
                finish()
            }

            R.id.btnLogin -> {
                // Checks run in this order: non-blank (shakes the field), valid email (shows a
                // toast), then the terms box is ticked (shakes the terms line). Each failure
                // returns before progress is shown or a code is requested.
                if (mDataBind.etPhone.text.toString().trim().isNotBlank()) {

                    if (!RegexUtils.isEmail(mDataBind.etPhone.text.toString().trim())) {
                        ToastUtils.showShort(R.string.login_invalid_email)
                        return
                    }

                    if (!mDataBind.checkbox2.isChecked) {
                        MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                        return
                    }

                    showProgress(true, resources.getString(R.string.app_loading2))
                    mViewModel.postEmailCode(
                        type, mDataBind.etPhone.text.toString().trim()
                    )
                } else {
                    MyAnimation.shakeView(mDataBind.etPhone)
                }
            }
        }

    }

    /**
     * The keys "type" and "phone" match those read back in afterCreate.
     */
    fun startActivity(type: Int, phone: String) {
        val bundle = Bundle()
        bundle.putInt("type", type)
        bundle.putString("phone", phone)
        ActivityUtils.startActivity(bundle, RegisterActivity::class.java)

    }

}
