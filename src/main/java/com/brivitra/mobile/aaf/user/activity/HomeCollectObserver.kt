/*
 * Forwards each HomeDateDto from a flow to CancelAccountActivity.updateUI while the owner's
 * lifecycle is in a chosen range. targetState selects which pair of callbacks is active: CREATED
 * collects from onCreate to onDestroy, STARTED from onStart to onStop, and RESUMED from onResume
 * to onPause. The other callbacks find no match and do nothing. The collecting coroutine runs in
 * the owner's lifecycleScope, and its Job is kept in collectJob.
 */
package com.brivitra.mobile.aaf.user.activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class HomeCollectObserver(
    private val targetState: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<HomeDateDto>,
    private val activity: CancelAccountActivity,
) : DefaultLifecycleObserver {

    /**
     * Null when not collecting; startCollecting sets it, and stopCollecting cancels and clears it.
     */
    private var collectJob: Job? = null

    private fun stopCollecting(state: Lifecycle.State) {
        if (this.targetState == state) {
            collectJob?.cancel()
            collectJob = null
        }
    }

    private fun startCollecting(state: Lifecycle.State) {
        if (this.targetState == state) {
            this.collectJob = this.owner.lifecycleScope.launch {
                flow.collect {
                    activity.updateUI(it)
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
