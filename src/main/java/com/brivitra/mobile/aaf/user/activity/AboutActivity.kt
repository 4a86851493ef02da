/*
 * Shows the about screen: the shared title bar, the installed app version name, and two links that
 * open the terms of service and privacy policy in a WebViewDialog. Each link's URL is the server
 * URL for that page with the current web language added as a query parameter. The layout id is
 * handed to BaseActivity, and the binding delegate binds to that layout when it is first used, so
 * all view setup happens in initView, called from onCreate.
 */
package com.brivitra.mobile.aaf.user.activity

import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.common.BaseActivity
import com.brivitra.mobile.aaf.charging.utils.Utils
import com.brivitra.mobile.aaf.domain.user.R
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityAboutLayoutBinding
import com.brivitra.mobile.aaf.service.charge.HttpConstants
import com.brivitra.mobile.aaf.service.charge.withServerUrl
import com.brivitra.mobile.aaf.user.dialog.WebViewDialog
import com.obrito.lib.core.util.AppVersionUtils

class AboutActivity : BaseActivity(R.layout.activity_about_layout) {
    val binding: ActivityAboutLayoutBinding by viewBinding(ActivityAboutLayoutBinding::bind)

    @JvmField
    var version = "BuildConfig.VERSION_NAME"

    private fun initView() {
        binding.titleView.commonTitle(this)
        binding.teamText.setOnClickListener {
            // The URL is built on each click, so it uses the web language in effect at that
            // moment.
            val urlUser =
                "${withServerUrl(HttpConstants.TERMS_OF_SERVICE)}?language=${Utils.getWebLanguage()}"
            WebViewDialog(
                this,
                getString(R.string.login_services_terms),
                urlUser
            ).show()
        }
        binding.privacyText.setOnClickListener {
            val url =
                "${withServerUrl(HttpConstants.PRIVACY_POLICY)}?language=${Utils.getWebLanguage()}"
            WebViewDialog(this, getString(R.string.login_privacy_policy), url).show()
        }
        binding.appVersionText.text = AppVersionUtils.getVersionName(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // initView must run after super.onCreate, because the binding reads views from the layout
        // the base class sets up.
        super.onCreate(savedInstanceState)
        initView()
    }
}
