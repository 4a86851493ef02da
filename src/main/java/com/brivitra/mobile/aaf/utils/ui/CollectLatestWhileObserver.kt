/*
 * Runs a collectLatest collection of a flow only while a LifecycleOwner sits in one chosen state,
 * and starts it afresh each time that state is re-entered. The companion observe fills the fields
 * and registers the observer. Each lifecycle callback passes its paired state to launchOnState or
 * cancelOnState, which act only when that state equals the stored one. onCreate/onDestroy pair
 * with CREATED, onStart/onStop with STARTED and onResume/onPause with RESUMED, so any other stored
 * state never launches.
 */
package com.brivitra.mobile.aaf.utils.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 在指定生命周期状态内以 collectLatest 订阅 Flow 的数据变动。
 */
class CollectLatestWhileObserver : DefaultLifecycleObserver {
    /**
     * The running collection between a launch and its paired cancel; null when none runs.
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
            val observer = CollectLatestWhileObserver()
            observer.owner = owner
            observer.state = state
            @Suppress("UNCHECKED_CAST")
            observer.flow = flow as Flow<Any?>
            @Suppress("UNCHECKED_CAST")
            observer.block = block as suspend (value: Any?) -> Unit
            // Must come after every field is set, since addObserver replays the events up to the
            // current state at once, e.g. onCreate and onStart for an owner already STARTED.
            owner.lifecycle.addObserver(observer)
        }
    }

    private fun cancelOnState(state: Lifecycle.State) {
        if (this.state != state) return
        job?.cancel()
        job = null
    }

    private fun launchOnState(state: Lifecycle.State) {
        if (this.state != state) return
        job = owner.lifecycleScope.launch {
            // collectLatest cancels the block still running for an older value as soon as a newer
            // value arrives.
            flow.collectLatest(block)
        }
    }

    override fun onCreate(owner: LifecycleOwner) = launchOnState(Lifecycle.State.CREATED)

    override fun onDestroy(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.CREATED)

    override fun onPause(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.RESUMED)

    override fun onResume(owner: LifecycleOwner) = launchOnState(Lifecycle.State.RESUMED)

    override fun onStart(owner: LifecycleOwner) = launchOnState(Lifecycle.State.STARTED)

    override fun onStop(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.STARTED)
}
