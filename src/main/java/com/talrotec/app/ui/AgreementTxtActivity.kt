/*
 * Shows an agreement text loaded through MainViewModel. afterCreate reads the content type and
 * title from the intent, shows a loading indicator, asks the view model for that content type and
 * observes agreementTxtModel. onModelLoaded hides the indicator and fills the title, time and
 * content views.
 */
package com.talrotec.app.ui

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityAgreementTxtBinding
import com.talrotec.app.model.AgreementTxtModel
import com.talrotec.app.viewmodel.MainViewModel

class AgreementTxtActivity: BaseMvvmActivity<MainViewModel, ActivityAgreementTxtBinding>() {

    /**
     * Puts contentType and title under the same keys that afterCreate reads back.
     */
    fun startActivity(contentType: Int, title: String) {
        val bundle = Bundle()
        bundle.putInt("contentType", contentType)
        bundle.putString("title", title)
        ActivityUtils.startActivity(bundle, AgreementTxtActivity::class.java)
    }

    /**
     * Stays -1 until afterCreate runs; an intent without the extra gives 1, not -1.
     */
    private var contentType: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement_txt
    }

    override fun afterCreate() {
        /*获取传过来的参数*/
        contentType = intent.getIntExtra("contentType", 1)
        mDataBind.titleBar.setTitle(intent.getStringExtra("title"))

        /*显示加载框*/
        showProgress(true, getString(R.string.app_loading))
        /*加载数据*/
        mViewModel.getAgreementTxt(contentType)
        /*观察*/
        val model = mViewModel.agreementTxtModel
        model.observe(this) { onModelLoaded(it) }
    }

    /**
     * 获取完成
     */
    private fun onModelLoaded(model: AgreementTxtModel?) {
        /*隐藏加载框*/
        hideProgress()

        // A null model still hides the indicator but leaves the views as they were.
        model?.let {
            mDataBind.tvTitle.text = model.title
            mDataBind.tvTime.text = model.createTime
            mDataBind.tvContent.text = model.content
        }
    }

}
