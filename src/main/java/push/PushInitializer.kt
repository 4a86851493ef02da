/*
 * Sets the push SDK's debug mode from isDebug before starting the SDK.
 */
package push

import android.content.Context
import cn.jpush.android.api.JPushInterface

/**
 * Starts the push SDK.
 */
object PushInitializer {
    fun start(context: Context, isDebug: Boolean) {
        JPushInterface.setDebugMode(isDebug)
        JPushInterface.init(context)
    }
}
