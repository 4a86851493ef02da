/*
 * Feeds each value of a Sharer flow into SharerManagerActivity.updateUI while the owner's
 * lifecycle is inside one window chosen by the constructor state. CREATED collects from onCreate
 * to onDestroy, STARTED from onStart to onStop, and RESUMED from onResume to onPause; the
 * callbacks of the other pairs do nothing. Collection runs in the owner's lifecycleScope, and the
 * stored Job lets the closing callback cancel it.
 */
package com.brivitra.mobile.aaf.charging.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.Sharer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SharersLifecycleObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<Sharer>,
    private val activity: SharerManagerActivity
) : DefaultLifecycleObserver {

    private var job: Job? = null
    private fun stopCollecting(state: Lifecycle.State) {
        if (this.state == state) {
            //stop collect
            job?.cancel()
            job = null
        }
    }

    private fun startCollecting(state: Lifecycle.State) {
        if (this.state == state) {
            job = owner.lifecycleScope.launch {
                flow.collect {
                    // Only the sharers list of each value is passed on, and it replaces everything
                    // the screen shows.
                    activity.updateUI(it.sharers)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) {

        startCollecting(Lifecycle.State.CREATED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        stopCollecting(Lifecycle.State.CREATED)
    }

    override fun onPause(owner: LifecycleOwner) {
        stopCollecting(Lifecycle.State.RESUMED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollecting(Lifecycle.State.RESUMED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollecting(Lifecycle.State.STARTED)
    }

    override fun onStop(owner: LifecycleOwner) {
        stopCollecting(Lifecycle.State.STARTED)
    }
}
