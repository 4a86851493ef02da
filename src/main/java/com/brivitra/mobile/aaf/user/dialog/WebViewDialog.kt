/*
 * Shows a web page in a full-height bottom sheet that does not hide when dragged, with a title and
 * a close button. All of the work happens in the constructor: it builds the sheet, sets the title,
 * enables JavaScript, installs the page and progress clients, and loads url. Page progress and the
 * requested url are logged through DebugLog only when it has at least one logger.
 */
package com.brivitra.mobile.aaf.user.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.http.SslError
import app.res3.StyleRes
import com.brivitra.mobile.aaf.domain.user.databinding.DialogWebviewLayoutBinding
import com.obrito.lib.core.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.DebugLog

class WebViewDialog(context: Context, title: String?, url: String?) :
    BottomSheetDialog(context, StyleRes.BottomSheetDialog) {
    private val binding: DialogWebviewLayoutBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        this.binding = DialogWebviewLayoutBinding.inflate(inflater, null as ViewGroup?, false)
        this.setContentView(this.binding.getRoot())
        val parent = this.binding.getRoot().getParent() as View
        val behavior = BottomSheetBehavior.from<View>(parent)
        behavior.setPeekHeight(DisplayUtils.getScreenHeight())
        // With hiding disabled, dragging the sheet down does not hide it; ivClose dismisses the
        // dialog.
        behavior.setHideable(false)
        this.binding.tvTitle.setText(title)
        this.binding.ivClose.setOnClickListener(View.OnClickListener { view ->
            dismiss()
        })
        val settings = this.binding.webview.getSettings()
        settings.setJavaScriptEnabled(true)
        this.binding.webview.setWebViewClient(object : WebViewClient() {
            // Defers to WebViewClient's default handling of certificate errors.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                super.onReceivedSslError(view, handler, error)
            }
        })
        this.binding.webview.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress is logged only when a debug logger is planted.
                if (DebugLog.loggerCount() > 0) {
                    DebugLog.log(null, "onProgressChanged " + newProgress)
                }
            }
        })
        if (DebugLog.loggerCount() > 0) {
            DebugLog.log(null, "load url " + url)
        }

        this.binding.webview.getSettings().setJavaScriptEnabled(true)
        // url must not be null: the !! assertion throws NullPointerException from the constructor,
        // after the sheet has been built.
        this.binding.webview.loadUrl(url!!)
    }
}
