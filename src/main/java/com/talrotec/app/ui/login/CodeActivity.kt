/*
 * Drives a verification-code step for an integer type and a phone value, both passed in the launch
 * intent. A 60-second CountDownTimer starts as soon as the screen is set up and keeps the resend
 * label disabled while it runs. Tapping resend shows progress and asks the view model for a new
 * code. A GetCode bus event hides the progress and, when its value is non-null, restarts the
 * countdown. The confirm button passes type, phone and the trimmed code on to PasswordActivity.
 */
package com.talrotec.app.ui.login

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityCodeBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.util.MyAnimation
import com.talrotec.app.viewmodel.MainViewModel

class CodeActivity : BaseMvvmActivity<MainViewModel,ActivityCodeBinding>(){
    /**
     * Defaults to 1 when the intent carries no type extra.
     */
    private var type:Int=1
    private var phone:String=""
    private var countDownTimer:CountDownTimer?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_code
    }

    override fun afterCreate() {
        type= intent.getIntExtra("type",1)
        phone= intent.getStringExtra("phone").toString()
        // Counts down 60000 ms in 1000 ms steps. Each tick floors the remaining milliseconds to
        // whole seconds, so 42500 shows 42s. onFinish makes the label clickable again.
        countDownTimer=object : CountDownTimer(60000,1000){
            override fun onFinish() {
                mDataBind.tvGetCode.setTextColor(resources.getColor(R.color.colorAccent,null))
                mDataBind.tvGetCode.text = getString(R.string.app_refresh_get)
                mDataBind.tvGetCode.isClickable = true
            }

            override fun onTick(millis: Long) {
                mDataBind.tvGetCode.setTextColor(resources.getColor(R.color.black2,null))
                mDataBind.tvGetCode.isClickable = false
                mDataBind.tvGetCode.text=(millis / 1000).toString() + "s"
            }

        }
        countDownTimer?.start()
        checkInput()
        LiveDataBus.get().with("GetCode",String::class.java).observe(this) { onCodeSent(it) }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            R.id.tvLogin -> {
                    finish()
            }
            R.id.btnLogin -> {
                // Only a non-blank trimmed code goes on to the next screen; otherwise the field
                // shakes.
                if (mDataBind.etCode.text.toString().trim().isNotBlank()){
                    PasswordActivity().startActivity(type,phone,mDataBind.etCode.text.toString().trim())
                }else{
                    MyAnimation.shakeView(mDataBind.etCode)
                }
            }
            R.id.tvGetCode -> {
                showProgress(true, resources.getString(R.string.app_loading2))
                mViewModel.postEmailCode(type, phone)
            }
        }
    }
    private fun checkInput() {
    }

    /**
     * Cancelling stops further ticks, and calling onFinish directly resets the label's color, text
     * and clickability.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer?.onFinish()
    }

    private fun onCodeSent(value:String?) {
        hideProgress()
        if (value != null){
            countDownTimer?.start()
        }
    }
    /**
     * Stores type and phone under the same keys that afterCreate reads back.
     */
    fun startActivity(type:Int,phone:String){
        var bundle= Bundle()
        bundle.putInt("type",type)
        bundle.putString("phone",phone)
        ActivityUtils.startActivity(bundle,CodeActivity::class.java)
    }
}
