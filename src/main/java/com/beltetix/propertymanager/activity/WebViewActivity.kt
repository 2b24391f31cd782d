/*
 * Shows a title and loads a URL, both taken from the launching intent, in a WebView with
 * JavaScript enabled.
 */
package com.beltetix.propertymanager.activity

import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Route
import com.beltetix.lib_common.arouter.ARouterConstant
import com.beltetix.lib_common.arouter.IntentARouterKey
import com.beltetix.lib_common.base.BaseActivity
import com.beltetix.propertymanager.R
import kotlinx.android.synthetic.main.activity_web_view.*

/**
 * 网页：协议、广告链接，标题和链接由JumpHelper.startWebViewActivity传入
 */
@Route(path = ARouterConstant.WebViewActivity)
class WebViewActivity : BaseActivity() {

    override fun getContentViewId() = R.layout.activity_web_view

    override fun initView() {
        tv_title.text = intent.getStringExtra(IntentARouterKey.WEB_TITLE)
        web_view.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        web_view.webViewClient = WebViewClient()
        // Without a URL extra, nothing is loaded.
        intent.getStringExtra(IntentARouterKey.WEB_URL)?.let { web_view.loadUrl(it) }
    }

    override fun setListener() {}

    // The base class's dialog, loading and error hooks are left empty, so nothing shows while the
    // page loads.
    override fun isShowDialog() = false
    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showNetError(errorMsg: String?) {}
    override fun finishActivity() = finish()
}
