/*
 * Invokable step that suspends on the repository's awaitConnect call for the given view model.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

class AwaitConnect(private val model: BleBaseViewModel) {
    suspend operator fun invoke() = model.repository().awaitConnect()
}
