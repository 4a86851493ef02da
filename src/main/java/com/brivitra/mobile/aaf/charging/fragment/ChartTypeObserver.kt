/*
 * Starts and stops collection of the chart-type flow in step with one chosen lifecycle state and
 * passes each value to ChartTypeEmitter. With state CREATED, as ChartFragment uses it, collection
 * starts at onCreate and is cancelled at onDestroy; STARTED and RESUMED work the same way with
 * onStart/onStop and onResume/onPause.
 */
package com.brivitra.mobile.aaf.charging.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.ChargerChartTypeDto
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class ChartTypeObserver(
    private val state: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<ChargerChartTypeDto>,
    private val fragment: ChartFragment,
) : DefaultLifecycleObserver {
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
        // Ignores every callback whose state differs from the configured one, so only one start
        // event and one cancel event take effect.
        if (state != targetState) return
        collectJob = owner.lifecycleScope.launch {
            flow.collect(ChartTypeEmitter(fragment))
        }
    }

    fun cancelCollection(targetState: Lifecycle.State) {
        if (state != targetState) return
        collectJob?.cancel()
        collectJob = null
    }
}
