package com.talrotec.app.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.ActivityUtils
import com.talrotec.app.R
import com.talrotec.app.base.BaseMvvmActivity
import com.talrotec.app.databinding.ActivityWebcontentBinding
import com.talrotec.app.model.AgreementTxtModel
import com.talrotec.app.viewmodel.MainViewModel

/**
 * Shows a web page. Started with a URL it loads that page and takes the page's own title; started
 * with a content type it fetches the agreement text of that type and shows it as HTML.
 */
class WebContentActivity : BaseMvvmActivity<MainViewModel, ActivityWebcontentBinding>() {

    companion object {
        /**
         * Opens a page by URL. The type is passed on as is under "type"; the page decides what is
         * shown. A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
         */
        fun startActivity(context: Context, type: Int, url: String?) {
            val intent = Intent(context, WebContentActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("url", url)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Opens the agreement text of contentType, with title in the title bar. The keys are the
         * ones afterCreate reads back.
         */
        fun startActivity(contentType: Int, title: String) {
            val bundle = Bundle()
            bundle.putInt("contentType", contentType)
            bundle.putString("title", title)
            ActivityUtils.startActivity(bundle, WebContentActivity::class.java)
        }
    }

    private var contentType: Int = -1

    override fun getLayoutId(): Int {
        return R.layout.activity_webcontent
    }

    override fun afterCreate() {
        initWebView()
        if (intent.hasExtra("contentType")) {
            /*协议内容*/
            contentType = intent.getIntExtra("contentType", 1)
            mDataBind.titleBar.setTitle(intent.getStringExtra("title"))
            /*显示加载框*/
            showProgress(true, getString(R.string.app_loading))
            /*加载数据*/
            mViewModel.getAgreementTxt(contentType)
            /*观察*/
            val model = mViewModel.agreementTxtModel
            model.observe(this) { onModelLoaded(it) }
        } else {
            /*网页*/
            val url = intent.getStringExtra("url")
            if (url.isNullOrBlank()) {
                finish()
                return
            }
            mDataBind.webView.loadUrl(url)
        }
    }

    private fun initWebView() {
        val webView = mDataBind.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Links stay inside this WebView instead of opening a browser.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is shown while loading and hidden once the page is complete.
                if (newProgress >= 100) {
                    mDataBind.progressBar.visibility = View.GONE
                } else {
                    mDataBind.progressBar.visibility = View.VISIBLE
                    mDataBind.progressBar.progress = newProgress
                }
            }

            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // Only a page opened by URL takes its title from the page; agreement text keeps
                // the title it was started with.
                if (!intent.hasExtra("contentType") && !title.isNullOrBlank()) {
                    mDataBind.titleBar.setTitle(title)
                }
            }
        }
    }

    /**
     * 获取完成
     */
    private fun onModelLoaded(model: AgreementTxtModel?) {
        /*隐藏加载框*/
        hideProgress()
        // A null model (failed request) leaves the page empty; the failure was already toasted.
        model?.let {
            mDataBind.webView.loadDataWithBaseURL(null, it.content, "text/html", "utf-8", null)
        }
    }

    override fun onDestroy() {
        mDataBind.webView.stopLoading()
        mDataBind.webView.destroy()
        super.onDestroy()
    }
}
