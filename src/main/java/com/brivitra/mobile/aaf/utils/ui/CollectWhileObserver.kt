/*
 * Keeps a plain collect of a flow alive only while a LifecycleOwner is in one chosen state, with
 * each value handed to the block wrapped in SuspendCollector. observe stores the settings and then
 * registers, and registration may fire the callbacks at once. Each entry into the chosen state
 * launches a new collection, and the matching exit cancels it. Only CREATED, STARTED and RESUMED
 * have a launching callback.
 */
package com.brivitra.mobile.aaf.utils.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * 辅助文件，组成 “观察状态下订阅被观测对象中的数据变动” 的能力。
 */
class CollectWhileObserver : DefaultLifecycleObserver {
    /**
     * Set by launchOnState and cleared by cancelOnState, so a later re-entry starts a fresh job.
     */
    private var job: Job? = null
    private lateinit var state: Lifecycle.State
    private lateinit var owner: LifecycleOwner
    private lateinit var flow: Flow<Any?>
    private lateinit var block: suspend (value: Any?) -> Unit

    companion object {
        fun observe(
            owner: LifecycleOwner,
            state: Lifecycle.State,
            flow: Flow<*>,
            block: suspend (value: Any) -> Unit
        ) {
            val observer = CollectWhileObserver()
            observer.owner = owner
            observer.state = state
            @Suppress("UNCHECKED_CAST")
            observer.flow = flow as Flow<Any?>
            @Suppress("UNCHECKED_CAST")
            observer.block = block as suspend (value: Any?) -> Unit
            // Registration can dispatch callbacks immediately, so the lateinit fields have to be
            // assigned before this call.
            owner.lifecycle.addObserver(observer)
        }
    }

    private fun cancelOnState(state: Lifecycle.State) {
        // onStop also fires for an observer kept for RESUMED; this guard leaves that job running
        // until onPause.
        if (this.state != state) return
        job?.cancel()
        job = null
    }

    private fun launchOnState(state: Lifecycle.State) {
        if (this.state != state) return
        job = owner.lifecycleScope.launch {
            // Each launch subscribes again from the start, so a cold flow reruns its upstream on
            // every re-entry.
            flow.collect(SuspendCollector(block))
        }
    }

    override fun onCreate(owner: LifecycleOwner) = launchOnState(Lifecycle.State.CREATED)

    override fun onDestroy(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.CREATED)

    override fun onPause(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.RESUMED)

    override fun onResume(owner: LifecycleOwner) = launchOnState(Lifecycle.State.RESUMED)

    override fun onStart(owner: LifecycleOwner) = launchOnState(Lifecycle.State.STARTED)

    override fun onStop(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.STARTED)
}
