/*
 * Runs the account deletion screen. afterCreate builds the agreement text from a plain sentence
 * and a colored, clickable link that opens WebContentActivity. The delete button first requires
 * the checkbox to be checked, then asks for confirmation in a dialog. Confirming shows progress
 * and calls deleteWriteOff. The result arrives on the "WriteOff" bus, where a non-null value
 * closes the settings screens, posts a logout event and finishes this screen.
 */
package com.talrotec.app.ui.mine.activity

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityWriteOffBinding
import com.talrotec.app.dialog.CommonDialog
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.livedata.SingleLiveDataBus
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.viewmodel.MainViewModel

class WriteOffActivity : BaseMvvmActivity<MainViewModel, ActivityWriteOffBinding>() {

    override fun afterCreate() {
        mImmersionBar.statusBarColor(R.color.transparent).init()
        val builder = SpannableStringBuilder()
        val first = resources.getString(R.string.setup_delete_account_hint4)
        val second = resources.getString(R.string.setup_delete_account_hint5)// 分段设置字体颜色、设置点击事件
        val secondBuilder =
            SpannableStringBuilder()
        secondBuilder.append(second)
        secondBuilder.setSpan( object : ClickableSpan() {
                // The empty override replaces ClickableSpan's default link styling, so the link
                // has no underline and takes its color from the ForegroundColorSpan set below.
                override fun updateDrawState(ds: TextPaint) {}
                override fun onClick(widget: View) {
                    // Passes the same hint5 string used for the link text.
                    WebContentActivity.startActivity(5, getString(R.string.setup_delete_account_hint5))
                }
            },
            0,
            secondBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        secondBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.colorAccent, null)),
            0,
            secondBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.append(first).append(secondBuilder)
        // Without LinkMovementMethod the TextView does not forward taps to the ClickableSpan.
        mDataBind.tvServicePrivacy.movementMethod = LinkMovementMethod.getInstance()
        // Uses append rather than setText, so any text already in the view stays and the built
        // text is added after it.
        mDataBind.tvServicePrivacy.append(builder)

        LiveDataBus.get().with<String>("WriteOff", String::class.java).observe(this) { onDeleteResult(it) }
    }

    private fun onDeleteResult(it: String?) {
        hideProgress()
        // Progress is hidden even for a null value, but only a non-null value ends the session and
        // closes the screens.
        if (it != null) {
            ActivityUtils.finishActivity(AccountSafeActivity::class.java)
            ActivityUtils.finishActivity(SetUpActivity::class.java)
            // Posts on SingleLiveDataBus rather than LiveDataBus.
            SingleLiveDataBus.get().with<Boolean>("event_login_out", Boolean::class.java).postValue(true)
            finish()
        }
    }

    override fun getLayoutId() = R.layout.activity_write_off

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvWriteOff -> {
                // Deletion is refused until the checkbox is checked; the agreement text is shaken
                // as the prompt.
                if (!mDataBind.checkbox.isChecked) {
                    MyAnimation.shakeView(mDataBind.tvServicePrivacy)
                    return
                }
                // Both callbacks dismiss the same dialog instance that is passed in here. Only the
                // confirm callback goes on to start the deletion.
                CommonDialog.getInstance().show(this, dialog,
                    getString(R.string.setup_delete_account_hint6),
                    getString(R.string.setup_delete_account_hint7),
                    getString(R.string.setup_delete_account_hint8),
                    { onCancelDelete(it) }, { onConfirmDelete(it) }
                )
            }
        }
    }

    private fun onConfirmDelete(v: View?) {
        // The dialog is dismissed before the progress indicator appears. The progress stays up
        // until onDeleteResult receives the bus event.
        dialog.dismiss()
        showProgress(true, getString(R.string.app_loading4))
        mViewModel.deleteWriteOff()
    }

    private fun onCancelDelete(v: View?) {
        dialog.dismiss()
    }

}
