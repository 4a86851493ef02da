/*
 * Pairs a callback with a fixed Boolean; invokeCallback calls it with that stored value.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

internal class NotifyBooleanCallbackC(private val callback: (Boolean) -> Unit, private val value: Boolean) {
    fun invokeCallback() = callback(value)
}
