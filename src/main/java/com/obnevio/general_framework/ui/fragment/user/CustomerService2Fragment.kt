/*
 * Shows one of several web pages in an embedded WebView, with a title bar and a back button. A
 * caller creates the fragment through newInstance with a page type, and initView turns that type
 * into a title and a URL held in url. initData then configures the WebView and loads that URL.
 * Links and JavaScript alerts stay inside the fragment. The back-key helpers step through the
 * WebView's history instead of closing the page.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import com.gyf.immersionbar.ImmersionBar
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.base.BaseImgFragment
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.viewmodel.UserViewModel

import kotlinx.android.synthetic.main.fragment_customer_service.view.*

import java.util.concurrent.TimeUnit

class CustomerService2Fragment: BaseImgFragment<UserViewModel, ViewDataBinding>(){
    companion object {
        /**
         * Stores the page type under the "openType" argument key; a null type is stored as is and
         * read back in initView as the empty default.
         */
        fun newInstance(openType: String?) =
            CustomerService2Fragment().apply {
                val bundle = Bundle()
                bundle.putString("openType", openType)
                arguments = bundle
            }
    }
    /**
     * Stays empty unless the arguments carry a type, and an empty or unknown type matches no
     * branch in initView.
     */
    private var openType = ""
    override fun getLayoutResId(): Int {
        return R.layout.fragment_customer_service
    }
    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this)
            .statusBarColor(R.color.bg_layout)     //状态栏颜色，不写默认透明色
            .barColor(com.yxr.base.R.color.white)
            .navigationBarDarkIcon(true, 0.2f) //导航栏图标颜色，不写默认黑色
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)  //使用该属性,必须指定状态栏颜色
            .init()
    }

    /**
     * Set only by initView and read by initData. It stays null when the page type is unknown, and
     * initData then passes an empty string to loadUrl.
     */
    private var url: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Reads the argument with a default of "", so a missing or null type becomes an empty
        // string.
        arguments?.let {
            openType = it.getString("openType","")
        }
        // Pick the page title and H5 route for the requested page type
        if(openType.equals("help")){
            // The type check is case-sensitive, so "Help" falls through every branch and leaves
            // both the title and url unchanged. For example, "help" gives a url ending in
            // "/#/help", with the saved token placed just before the route.
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("帮助中心")
            // The token is read from SpUtil each time initView runs, so the URL carries whatever
            // token is stored at that moment, or an empty one if none is saved.
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/help"
        }else if(openType.equals("service")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("出行服务协议")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/service"
        }else if(openType.equals("privacytext")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("隐私协议 ")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/privacytext"
        }else if(openType.equals("getcash")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("领取现金 ")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/getcash"
        }else if(openType.equals("invite")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("邀请司机 ")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/invite"
        }else if(openType.equals("withdrawalrules")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("提现规则 ")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/withdrawalrules"
        }else if(openType.equals("dmearn")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("今日、本月入账 ")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/dmearn"
        }else if(openType.equals("eventdes")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("活动任务说明")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/eventdes"
        }else if(openType.equals("commitment")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("防疫承诺书")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/commitment"
        }else if(openType.equals("termsupdate")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("条款更新")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/termsupdate"
        }else if(openType.equals("privacy")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("服务条款")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/privacy"
        }else if(openType.equals("reOrderDes")){
            requireView().findViewById<TextView>(R.id.tv_common_title).setText("预约单说明")
            url = "https://h5.ridehail.example/?tenantTag=lccx&token=" + SpUtil.getString("token","") + "/#/reOrderDes"
        }
        // throttleFirst lets the first tap through and drops any further taps for one second, so a
        // quick double tap calls finish only once. It finishes the host activity, not just this
        // fragment.
        requireView().findViewById<View>(R.id.ll_common_back).clicks().throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { _mActivity!!.finish() }

    }

    override fun initData() {
        // JavaScript must be on for the route after "#/" to be handled by the page, and for
        // onJsAlert below to receive alerts.
        requireView().findViewById<WebView>(R.id.webview).settings.javaScriptEnabled = true
        requireView().webview.settings.javaScriptCanOpenWindowsAutomatically = true //允许JavaScript打开新窗口
        // With LOAD_NO_CACHE, every load fetches the page from the network rather than from the
        // WebView cache.
        requireView().webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        requireView().webview.settings.builtInZoomControls = true
        requireView().webview.settings.setSupportZoom(true)
        requireView().webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        requireView().webview.settings.loadWithOverviewMode = true
        requireView().webview.settings.loadsImagesAutomatically = true

        // Falls back to an empty string when initView set no url. The clients below are attached
        // after this call.
        requireView().webview.loadUrl(url?:"")
        requireView().webview.webViewClient = HelloWebViewClient()
        requireView().webview.setWebChromeClient(object : WebChromeClient() {
            // Returning true tells the WebView the alert is handled here. result.confirm runs only
            // when OK is pressed, and the dialog cannot be cancelled, so OK is the only way to
            // close it.
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                val b =
                    AlertDialog.Builder(this@CustomerService2Fragment._mActivity as Context)
                b.setTitle("Alert")
                b.setMessage(message)
                b.setPositiveButton(
                    android.R.string.ok
                ) { dialog, which -> result.confirm() }
                b.setCancelable(false)
                b.create().show()
                return true
            }
        })


    }
    /**
     * The three upload callbacks have empty bodies, so any upload result that reaches this
     * fragment is ignored.
     */
    override fun uploadOssSuccess(
        callback: Int,
        msg: String,
        path: String
    ) {
    }
    override fun uploadOssResult(
        callback: Int,
        msg: String,
        path: MutableList<String>?
    ) {
    }
    override fun uploadOssRecoderSuccess(
        callback: Int,
        msg: String,
        path: String
    ) {
    }
    private inner class HelloWebViewClient : WebViewClient() {
        /**
         * Loads every link inside this same WebView and returns true, so navigation never leaves
         * for an outside browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    }

    /**
     * Goes back one page only when the WebView has history; otherwise it does nothing and does not
     * close the screen.
     */
    fun onBackPressed() {
        if (requireView().webview.canGoBack()) {
            requireView().webview.goBack()

        }
    }

    /**
     * Always returns false, so the back key is never reported as consumed, even when the WebView
     * went back a page.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
        }
        return false
    }
}
