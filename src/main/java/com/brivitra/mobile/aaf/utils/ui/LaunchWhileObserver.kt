/*
 * Starts a suspend block in the owner's lifecycleScope when a chosen lifecycle state is entered
 * and cancels it when that state is left. observe sets owner, state and block, then adds the
 * observer, which may replay past events right away. Paired callbacks share one job field, and
 * only the pair matching the stored state touches it.
 */
package com.brivitra.mobile.aaf.utils.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 辅助文件，组成 “协程作用域在 LifecycleOwner 的指定生命周期状态内自动启动和取消” 的能力。
 */
class LaunchWhileObserver : DefaultLifecycleObserver {
    /**
     * Only one block runs per observer, because the paired cancel always comes before the next
     * launch.
     */
    private var job: Job? = null
    private lateinit var state: Lifecycle.State
    private lateinit var owner: LifecycleOwner
    private lateinit var block: suspend CoroutineScope.() -> Unit

    companion object {
        fun observe(
            owner: LifecycleOwner,
            state: Lifecycle.State,
            block: suspend CoroutineScope.() -> Unit
        ) {
            val observer = LaunchWhileObserver()
            observer.owner = owner
            observer.state = state
            observer.block = block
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
        // The block starts over on each entry rather than resuming. Its receiver is the launched
        // coroutine's scope, so any children it starts end when job is cancelled.
        job = owner.lifecycleScope.launch { block() }
    }

    override fun onCreate(owner: LifecycleOwner) = launchOnState(Lifecycle.State.CREATED)

    /**
     * DESTROYED is never stored in the pairs, so a DESTROYED state launches nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.CREATED)

    override fun onPause(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.RESUMED)

    override fun onResume(owner: LifecycleOwner) = launchOnState(Lifecycle.State.RESUMED)

    override fun onStart(owner: LifecycleOwner) = launchOnState(Lifecycle.State.STARTED)

    override fun onStop(owner: LifecycleOwner) = cancelOnState(Lifecycle.State.STARTED)

}
