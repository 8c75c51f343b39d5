/*
 * A base fragment that shows a WebView from a shared layout, together with a progress bar and a
 * swipe-refresh container. onInitViews attaches a chrome client that drives the progress bar. It
 * also adds a refresh listener that reloads the address last stored by refreshUrl, and refreshLoad
 * does nothing until refreshUrl has stored one. A back press goes to the page history first.
 * onDestroyView detaches the WebView, clears it and destroys it.
 */
package com.welnonia.library_base.base

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.databinding.ViewDataBinding
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.welnonia.library_base.R

/**
 * 功能：WebViewFragment基类
 * 注意：VM和DB必须实现
 */

abstract class BaseWebViewFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseFragment<VM, DB>() {

    /**
     * Stays empty until refreshUrl runs, and refreshLoad checks it, so a pull-to-refresh before
     * any page is loaded does nothing.
     */
    private var loadUrl = ""//网络请求地址

    override fun getMLayoutID(): Int {
        return R.layout.public_fragment_webview
    }

    override fun onInitViews() {
        super.onInitViews()
        requireView().findViewById<WebView>(R.id.web_contact).webChromeClient = CustomWebChromeClient()
        // Pull-to-refresh starts off here, so a subclass must enable the layout before the
        // listener below can ever fire.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_web).isEnabled = false
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_web).setOnRefreshListener {
            refreshLoad()
            // The indicator is cleared as soon as reload is requested, not when the page finishes;
            // the progress bar shows the actual loading.
            requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_web).isRefreshing = false
        }
        // The WebView is asked whether it can still scroll upward (direction -1), so the pull
        // gesture only starts once the page is at its top.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_web).setOnChildScrollUpCallback { _, _ ->
            requireView().findViewById<WebView>(R.id.web_contact).canScrollVertically(-1)
        }
    }

    /**
     * 刷新网络
     */
    fun refreshUrl(url: String) {
        this.loadUrl = url
        requireView().findViewById<WebView>(R.id.web_contact).loadUrl(loadUrl)
    }

    /**
     * 刷新网页
     */
    fun refreshLoad() {
        if (!TextUtils.isEmpty(loadUrl)){
            requireView().findViewById<WebView>(R.id.web_contact).reload()
        }
    }

    /**
     * WebChromeClient设置
     */
    inner class CustomWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Progress callbacks can arrive after the fragment's view is gone, so the nullable
            // view is checked first; requireView below would throw without it.
            if (this@BaseWebViewFragment.view?.findViewById<ProgressBar>(R.id.progress_web) == null) return
            requireView().findViewById<ProgressBar>(R.id.progress_web).progress = newProgress//设置带进度的进度条
            // For example, 40 sets the bar to 40 and keeps it shown, while 100 hides it until the
            // next page starts loading.
            if (newProgress >= 100) {//进度大于等于100时隐藏
                requireView().findViewById<ProgressBar>(R.id.progress_web).visibility = View.GONE
            } else {
                requireView().findViewById<ProgressBar>(R.id.progress_web).visibility = View.VISIBLE
            }
        }
    }

    /**
     * 拦截点击事件
     */
    override fun onFragmentBack(): Boolean {
        super.onFragmentBack()
        // true lets the caller handle the back press; false means it was used to step back in the
        // page history.
        var canBack = true
        if (requireView().findViewById<WebView>(R.id.web_contact) != null && requireView().findViewById<WebView>(R.id.web_contact).canGoBack()) {
            requireView().findViewById<WebView>(R.id.web_contact).goBack()//优先网页返回
            canBack = false
        }
        return canBack
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // If the view is already gone there is no WebView left to clean up.
        val webView = view?.findViewById<WebView>(R.id.web_contact) ?: return
        val parent = webView.parent
        // The WebView is removed from its parent before it is stopped and destroyed, so it is no
        // longer in the view tree when destroy runs.
        if (parent != null) {
            (parent as ViewGroup).removeView(webView)
        }
        webView.stopLoading()
        webView.settings.javaScriptEnabled = false
        webView.clearCache(true)
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }
}
