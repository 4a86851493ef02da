/*
 * Ties collection of a Wi-Fi list flow to one lifecycle state: onCreate, onStart and onResume
 * launch a job only when their state equals the configured one, and the matching onDestroy, onStop
 * or onPause cancels it. With STARTED, for example, onStart launches and onStop cancels, while
 * onResume and onPause do nothing.
 */
package com.brivitra.mobile.aaf.charging.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.ChargerWifiListDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Collects the Wi-Fi list flow while the owner's lifecycle is in [state].
 */
class WifiListLifecycleObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<ChargerWifiListDto>,
    private val fragment: ChargerWifiConfigFragment
) : DefaultLifecycleObserver {
    /**
     * Null when no collection runs; set by startCollection and cleared by cancelCollection.
     */
    private var collectJob: Job? = null

    private fun startCollection(state: Lifecycle.State) {
        if (this.state == state) {
            collectJob = owner.lifecycleScope.launch {
                // A new WifiListEmitter for each launch writes each received list into the
                // fragment.
                val collector = WifiListEmitter(fragment)
                flow.collect(collector)
            }
        }
    }

    private fun cancelCollection(state: Lifecycle.State) {
        if (this.state == state) {
            // A cancel with no running job does nothing.
            collectJob?.cancel()
            collectJob = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.CREATED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.CREATED)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.RESUMED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.STARTED)
    }

}
