/*
 * Shows a web page in a WebView, taking its URL and toolbar title from intent extras that start
 * puts under the URL and TITLE keys. initView turns on JavaScript and hides the progress bar once
 * loading reaches 100. When an SSL error occurs, it shows a dialog whose buttons both cancel the
 * load. The WebView is destroyed when the activity is destroyed.
 */
package com.brivitra.mobile.aaf.user.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.common.BaseActivity
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityWebviewLayoutBinding
import logging.DebugLog as AppLog

class WebViewActivity : BaseActivity(R.layout.activity_webview_layout) {
    private val viewBinding: ActivityWebviewLayoutBinding by viewBinding(ActivityWebviewLayoutBinding::bind)

    fun initView() {
        // Both extras must be present; the !! on title and on url throws if start was given null
        // for either.
        val url = intent.getStringExtra(URL)
        val title = intent.getStringExtra(TITLE)
        viewBinding.titleView.commonTitle(this)
        viewBinding.titleView.setTitle(title!!)

        viewBinding.webview.settings.javaScriptEnabled = true // 启用JS

        viewBinding.webview.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(
                view: WebView,
                newProgress: Int
            ) {
                // For example, progress 42 sets the bar to 42, and 100 hides it; nothing here
                // makes the bar visible again.
                if (newProgress == 100) {
                    viewBinding.progress.visibility = View.GONE
                } else {
                    viewBinding.progress.progress = newProgress
                }

                super.onProgressChanged(view, newProgress)
            }
        }

        viewBinding.webview.webViewClient = object: WebViewClient(){
            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // The dialog shows a generic error string, not the SslError details. Both buttons
                // call handler.cancel, so a page with a certificate error never finishes loading.
                val builder: AlertDialog.Builder = AlertDialog.Builder(this@WebViewActivity)
                val sslErrorMsg = getString(R.string.common_unkown_error)
                builder.setMessage(sslErrorMsg)
                builder.setPositiveButton(getString(R.string.common_ok)) { dialog, which ->
                    handler.cancel()
                }
                builder.setNegativeButton(getString(R.string.common_cancel)) { dialog, which ->
                    handler.cancel()
                }
                val dialog: AlertDialog = builder.create()
                dialog.show()
            }
        }

        // With false, images are fetched over the network along with the page.
        viewBinding.webview.settings.blockNetworkImage = false

        // Only log when a logger is installed.
        if (AppLog.loggerCount() > 0) {
            AppLog.debug(null, "load url :$url")
        }
        viewBinding.webview.loadUrl(url!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView's resources once the activity is finished with it.
        viewBinding.webview.destroy()
    }
    companion object {
        /**
         * These keys are shared by start, which writes the extras, and initView, which reads them
         * back.
         */
        const val URL = "URL"
        const val TITLE = "TITLE"
        fun start(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(URL, url)
            intent.putExtra(TITLE, title)
            context.startActivity(intent)
        }
    }
}
