/*
 * Lets the logged-in user change their password by requesting an emailed code, validating three
 * text fields and submitting the change through the shared view model. Results come back over the
 * app-wide LiveDataBus rather than as return values: the "GetCode" key starts a 60-second
 * countdown on the code button, and "ChangePassword" ends the flow. The countdown timer is built
 * in afterCreate before any observer can start it, and onDestroy cancels it. A successful change
 * closes the account-safety and setup screens, posts a logout event and finishes this screen.
 */
package com.talrotec.app.ui.mine.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityChangePwdBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.util.UserHelper
import com.talrotec.app.viewmodel.MainViewModel

class ChangePwdActivity : BaseMvvmActivity<MainViewModel, ActivityChangePwdBinding>() {

    /**
     * Built in afterCreate, started only when a code result arrives, and cancelled and cleared in
     * onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null


    private fun checkInput() {


    }

    override fun afterCreate() {

        // Runs 60,000 ms with a tick every 1,000 ms, so the label counts down from about 60s. With
        // 42,300 ms left, integer division shows "42s".
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {

                mDataBind.tvGetCode.setTextColor(resources.getColor(R.color.black2, null))
                // The button stays unclickable for the whole countdown, so taps cannot request
                // another code until onFinish runs.
                mDataBind.tvGetCode.isClickable = false
                mDataBind.tvGetCode.text = (millisUntilFinished / 1000).toString() + "s"

            }

            override fun onFinish() {

                mDataBind.tvGetCode.setTextColor(
                    resources.getColor(
                        R.color.colorAccent,
                        null
                    )
                )

                // Restores the accent colour, the retry text and clickability so the user can ask
                // for a new code.
                mDataBind.tvGetCode.text = getString(R.string.app_refresh_get)

                mDataBind.tvGetCode.isClickable = true

            }
        }

        mDataBind.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkInput()

            }
        })

        mDataBind.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkInput()

            }
        })

        mDataBind.editText3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                checkInput()

            }
        })

        mDataBind.tvGetCode.setOnClickListener {

            showProgress(true, resources.getString(R.string.app_loading2))
            // The response is not returned here. It arrives later under the "GetCode" bus key,
            // which hides the progress dialog.
            mViewModel.postEmailCode(2, UserHelper.getLoginUser())

        }

        // The progress dialog is hidden for any value, but the countdown starts only when the
        // delivered string is non-null.
        LiveDataBus.get().with("GetCode", String::class.java).observe(this) { string ->

            hideProgress()

            string?.let {

                countDownTimer?.start()

            }

        }

        // A false result only hides the progress dialog and leaves the screen open for another
        // attempt.
        LiveDataBus.get().with("ChangePassword", Boolean::class.java).observe(this) { result ->

            hideProgress()
            if (result) {
                ToastUtils.showShort(R.string.change_password_success)
                ActivityUtils.finishActivity(AccountSafeActivity::class.java)
                ActivityUtils.finishActivity(SetUpActivity::class.java)
                // The logout event goes out through postValue, so other screens receive it
                // asynchronously, after this screen has already called finish.
                SingleLiveDataBus.get().with("event_login_out", Boolean::class.java).postValue(true)
                finish()
            }

        }

        mDataBind.btnConfirm.setOnClickListener {

            // The fields are checked in order, and the first empty one shows its own hint as a
            // toast and stops the submit. Text made only of spaces counts as empty.
            if (StringUtils.isTrimEmpty(mDataBind.editText1.text.toString().trim())) {
                ToastUtils.showShort(mDataBind.editText1.hint.toString())
                return@setOnClickListener
            }

            if (StringUtils.isTrimEmpty(mDataBind.editText2.text.toString().trim())) {
                ToastUtils.showShort(mDataBind.editText2.hint.toString())
                return@setOnClickListener
            }

            if (StringUtils.isTrimEmpty(mDataBind.editText3.text.toString().trim())) {
                ToastUtils.showShort(mDataBind.editText3.hint.toString())
                return@setOnClickListener
            }

            // The second and third fields must match after trimming, so "abc " and "abc" pass this
            // check.
            if (!StringUtils.equals(
                    mDataBind.editText2.text.toString().trim(),
                    mDataBind.editText3.text.toString().trim()
                )
            ) {
                ToastUtils.showShort(getString(R.string.register_pwd_hint))
                return@setOnClickListener
            }

            showProgress(true, getString(R.string.app_loading1))
            // Both values are sent untrimmed, even though the checks above compared trimmed text.
            mViewModel.putChangePassword(
                mDataBind.editText1.text.toString(),
                mDataBind.editText2.text.toString()
            )
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pwd
    }

    override fun onDestroy() {
        // Cancelling stops onTick and onFinish from touching the binding after the activity is
        // gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

}
