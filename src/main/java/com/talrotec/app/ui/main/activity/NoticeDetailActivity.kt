/*
 * Shows one notice's question and answer and lets the user delete it. The notice passed in the
 * intent supplies the id for both the detail request and the delete request. The view model's
 * noticeModel fills the text views, and a "delete_notice" event on LiveDataBus closes the screen.
 * If no notice is passed, the screen closes at once.
 */
package com.talrotec.app.ui.main.activity

import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityNoticeDetailBinding
import com.talrotec.app.livedata.LiveDataBus
import com.talrotec.app.model.NoticeModel
import com.talrotec.app.util.CommonUtils
import com.talrotec.app.viewmodel.MainViewModel

class NoticeDetailActivity : BaseMvvmActivity<MainViewModel, ActivityNoticeDetailBinding>() {
    var model: NoticeModel? = null

    override fun getLayoutId() = R.layout.activity_notice_detail

    override fun afterCreate() {
        mImmersionBar.reset()
            .statusBarColor(R.color.white)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarColor(R.color.defaultBackground)
            .init()
        CommonUtils.setMargin(mDataBind.rlTitle)
        mDataBind.ivReturn.setOnClickListener { finish() }
        mDataBind.tvRight.setOnClickListener {
            showProgress(true,"删除中...")
            // If model is null, the id sent is the text "null", because toString on a nullable
            // value never throws.
            mViewModel.deleteNotice(model?.id.toString())
        }

        if (intent.getSerializableExtra("NoticeModel") != null) {
            model = intent.getSerializableExtra("NoticeModel") as NoticeModel?
            showProgress(true,"正在加载...")
            mViewModel.getNoticeDetail(model?.id.toString())
        } else {
            finish()
        }

        // Progress is hidden for every emission, a null one included, but the text views change
        // only for a non-null notice.
        mViewModel.noticeModel.observe(this) {
            hideProgress()
            if (it != null) {
                mDataBind.tvTitle.text = it.question
                mDataBind.tvContent.text = it.answer
            }
        }

        LiveDataBus.get().with("delete_notice", String::class.java).observe(this) {
            hideProgress()
            // Only a non-null event closes the screen, so a null one leaves the user on this page
            // with the progress cleared.
            if (it != null) {
                finish()
            }
        }
    }

}
