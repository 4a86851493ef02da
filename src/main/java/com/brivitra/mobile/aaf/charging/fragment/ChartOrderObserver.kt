/*
 * Collects the chart-data flow only while the owner's lifecycle is in the given state range and
 * feeds each value to a new ChartOrderEmitter. Each lifecycle callback passes its state to
 * startCollection or cancelCollection, and the state check lets only the matching pair act:
 * CREATED pairs onCreate with onDestroy, STARTED pairs onStart with onStop, and RESUMED pairs
 * onResume with onPause.
 */
package com.brivitra.mobile.aaf.charging.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderChart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChartOrderObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<ChargerOrderChart>,
    private val fragment: ChartFragment,
) : DefaultLifecycleObserver {
    /**
     * Holds the running collection so that the matching down-event can cancel it; it is null when
     * nothing is being collected.
     */
    var collectJob: Job? = null

    override fun onCreate(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.CREATED)
    }

    override fun onStart(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.STARTED)
    }

    override fun onResume(owner: LifecycleOwner) {
        startCollection(Lifecycle.State.RESUMED)
    }

    override fun onPause(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.RESUMED)
    }

    override fun onStop(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.STARTED)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cancelCollection(Lifecycle.State.CREATED)
    }

    fun startCollection(targetState: Lifecycle.State) {
        if (state != targetState) return
        collectJob = owner.lifecycleScope.launch {
            flow.collect(ChartOrderEmitter(fragment))
        }
    }

    fun cancelCollection(targetState: Lifecycle.State) {
        if (state != targetState) return
        collectJob?.cancel()
        collectJob = null
    }
}
