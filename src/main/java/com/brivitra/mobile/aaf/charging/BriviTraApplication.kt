/*
 * Runs at process start to initialize the barcode scanner display settings, the app-wide context
 * holder, core and push setup, a main-thread notification collector and a background remote config
 * fetch. Hilt injects notificationService and remoteConfigService. When the configuration changes,
 * it reapplies the user's saved language.
 */
package com.brivitra.mobile.aaf.charging

import android.content.res.Configuration
import android.text.TextUtils
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil
import com.obrito.lib.core.util.PreferenceUtils
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import config.RemoteConfigService
import context.AppContextHolder
import dagger.hilt.android.HiltAndroidApp
import init.AppInitializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import notification.NotificationService
import push.PushInitializer
import resources.NotificationCollector
import javax.inject.Inject

@HiltAndroidApp
class BriviTraApplication : Hilt_BriviTraApplication() {

    @Inject
    lateinit var notificationService: NotificationService

    @Inject
    lateinit var remoteConfigService: RemoteConfigService

    private fun setupNotificationService() {

        GlobalScope.launch(Dispatchers.Main) {
            val flow = notificationService.messages()
            // The collector receives the launching coroutine's scope, so any work it starts in
            // that scope runs on the main dispatcher.
            NotificationCollector(this, flow, applicationContext)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // An empty default means no language was saved, and the system locale from newConfig is
        // kept unchanged.
        val language: String = PreferenceUtils.getSpAsString(LanguageUtil.LANGUAGE, "")
        if (!TextUtils.isEmpty(language)) {
            LanguageUtil.setLocaleWhenConfigChange(this, language)
        }
    }

    override fun onCreate() {
        // super.onCreate must run first because the Hilt base class injects the @Inject fields
        // there, and both the notification setup and the config fetch below use them.
        super.onCreate()

        ZXingLibrary.initDisplayOpinion(this)

        AppContextHolder.init(this)

        AppInitializer.start(this, isDebug = false)

        PushInitializer.start(this, isDebug = false)

        setupNotificationService()

        // The fetch runs on the IO dispatcher and is not awaited, so onCreate returns before
        // remote config arrives.
        GlobalScope.launch(Dispatchers.IO) {
            remoteConfigService.fetch()
        }
        GlobalScope.launch(Dispatchers.Main) {
            launch {
                collectEnablePushNotificationsFlow()
            }
        }
    }

    // No-op; nothing is collected here.
    internal suspend fun collectEnablePushNotificationsFlow() {
    }

    companion object {
        private const val REMOTE_CONFIG_JIGUANG_ENABLED = "pushNotifications_jiguang_isAvailable"
    }
}
