/*
 * Suspending wrapper that hands the success flag to the given callback.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

internal suspend fun invokeCallback(
    callback: (Boolean) -> Unit,
    success: Boolean
) = callback.invoke(success)
