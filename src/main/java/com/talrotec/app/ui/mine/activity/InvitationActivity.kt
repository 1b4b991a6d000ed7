/*
 * Shows the user's invitation records and a four-column grid of VIP function items, and lets them
 * share an invitation link. afterCreate attaches both adapters, fires the VIP and invitation
 * requests, then observes the view model's results. Each observer updates its list or the page
 * state. The confirm button requests share data, and its arrival opens a share panel. The loading,
 * content, empty and error pages and the progress dialog come from the base activity.
 */
package com.talrotec.app.ui.mine.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.onekeyshare.OnekeyShare
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.talrotec.app.R
import com.talrotec.app.adapter.InvitationAdapter
import com.talrotec.app.adapter.VipInfoAdapter
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityInvitationBinding
import com.talrotec.app.model.VipModel
import com.talrotec.app.ui.WebContentActivity
import com.talrotec.app.viewmodel.MainViewModel
import com.talrotec.app.views.RecyclerItemDecoration
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.mob.MobSDK

class InvitationActivity : BaseMvvmActivity<MainViewModel, ActivityInvitationBinding>() {

    /**
     * Receives invitation records from the invitationList observer through submitList.
     */
    private val mAdapter = InvitationAdapter()
    /**
     * Fed from vipFunctionModelList and shown in the four-column grid.
     */
    private val mRightAdapter = VipInfoAdapter()

    private val mRightlist = ArrayList<VipModel>()

    override fun afterCreate() {

        mImmersionBar.transparentBar().init()

        mDataBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                super.onLeftClick(titleBar)

                finish()

            }

            override fun onRightClick(titleBar: TitleBar?) {
                super.onRightClick(titleBar)
                // Opens the web content screen with type 6, using the invitation-rule string as
                // its title.
                WebContentActivity.startActivity(6, getString(R.string.invitation_rule))
            }
        })

        // Adapters are attached before the requests are fired, so results always have a
        // RecyclerView to land in.
        initRightAdapter()

        mViewModel.getVipFunction()

        initAdapter()

        requestServer()

        mViewModel.vipFunctionModelList.observe(this) { list ->

            list?.let {

                mRightAdapter.submitList(list)

            }

        }

        // A null list is treated as a failed load and shows the error page. An empty list shows
        // the empty page, and only a non-empty list reaches the adapter.
        mViewModel.invitationList.observe(this) { list ->

            hideProgress()

            if (list != null) {

                if (list.size > 0) {

                    showContentPage()

                    mAdapter.submitList(list)

                } else {

                    showEmptyPage()

                }

            } else {

                showErrorPage()
            }

        }

        mDataBind.btnConfirm.setOnClickListener {

            showProgress(true, getString(R.string.app_loading2))

            // The share data is not returned here. It arrives through shareModel, whose observer
            // hides the progress dialog.
            mViewModel.postInvitationUrl()

        }

        mViewModel.shareModel.observe(this) { model ->

            hideProgress()

            model?.let {

                // The share link serves as both the title URL and the target URL. The title is the
                // app name and the image is the bundled logo converted to a bitmap.
                val oks = OnekeyShare()
                oks.setTitle(getString(R.string.app_name))
                oks.setTitleUrl(model?.shareLink)
                oks.setText(model?.content)
                oks.setUrl(model?.shareLink)
                oks.setImageData(ConvertUtils.drawable2Bitmap( resources.getDrawable(R.drawable.logo,null)))
                // Completion and error only write a log line, and cancelling does nothing, so the
                // user gets no feedback from this callback.
                oks.setCallback(object : PlatformActionListener{
                    override fun onComplete(
                        platform: Platform,
                        action: Int,
                        values: HashMap<String, Any>
                    ) {

                        LogUtils.i("分享成功")

                    }

                    override fun onError(platform: Platform, action: Int, throwable: Throwable) {

                        LogUtils.i("分享失败$throwable")

                    }

                    override fun onCancel(platform: Platform, action: Int) {

                    }

                })
                // The panel is shown with the SDK's stored context rather than this activity.
                oks.show(MobSDK.getContext())


            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_invitation
    }

    override fun requestServer() {
        super.requestServer()

        // The loading page stays up until the invitationList observer swaps in the content, empty
        // or error page.
        showLoadingPage()

        mViewModel.getInvitationList()

    }

    private fun initAdapter() {

        mDataBind.rvInvitation.layoutManager = LinearLayoutManager(this)
        mDataBind.rvInvitation.addItemDecoration(
            RecyclerItemDecoration.VerticalItemDecoration(
                10,
                false
            )
        )

        mDataBind.rvInvitation.adapter = mAdapter

    }


    private fun initRightAdapter() {
        // Four columns with a spacing value of 24 passed to the grid decoration.
        mDataBind.rvRight.layoutManager = GridLayoutManager(this, 4)
        mDataBind.rvRight.addItemDecoration(RecyclerItemDecoration.GridLayoutItemDecoration(24))

        mDataBind.rvRight.adapter = mRightAdapter


    }

}
