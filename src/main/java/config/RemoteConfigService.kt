/*
 * Keeps string settings in a thread-safe map that fetch fills from the ConfigDefaults given to
 * setDefaults. Until setDefaults has run, fetch does nothing. getInstance lazily creates one
 * shared instance.
 */
package config

import android.content.Context
import app.config.ConfigDefaults
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's remote configuration. No configuration back-end is reachable, so fetch() activates the
 * local defaults.
 */
class RemoteConfigService private constructor() {

    private var context: Context? = null
    private var defaults: ConfigDefaults? = null
    private val values = ConcurrentHashMap<String, String>()

    fun setDefaults(context: Context, defaults: ConfigDefaults) {
        // Only the application context is kept, so the shared instance holds no activity.
        this.context = context.applicationContext
        this.defaults = defaults
    }

    fun fetch() {
        val context = context ?: return
        // putAll overwrites keys already present and removes none.
        defaults?.let { values.putAll(it.load(context)) }
    }

    companion object {
        private val shared by lazy { RemoteConfigService() }

        fun getInstance(): RemoteConfigService = shared
    }
}
