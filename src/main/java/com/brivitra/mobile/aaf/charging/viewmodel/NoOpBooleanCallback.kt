/*
 * A Boolean callback that ignores its value, for places that require a callback.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

internal object NoOpBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Intentionally empty
    }
}
