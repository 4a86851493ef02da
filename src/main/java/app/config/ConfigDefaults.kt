package app.config

import android.content.Context

/**
 * Local default values of the remote configuration, by key.
 */
interface ConfigDefaults {
    fun load(context: Context): Map<String, String>
}
