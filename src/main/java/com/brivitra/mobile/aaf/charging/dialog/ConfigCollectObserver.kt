/*
 * Keeps a coroutine collecting charger configs from a flow while the lifecycle owner is in one
 * chosen state, and hands only the first ChargerConfigDto to the dialog. Each up-event (create,
 * start, resume) launches collection when its state equals targetState. The matching down-event
 * (destroy, stop, pause) cancels it, so start and stop always pair on the same state.
 */
package com.brivitra.mobile.aaf.charging.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

internal class ConfigCollectObserver(
    private val targetState: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<ChargerConfig>,
    val dialog: ReservationDialog,
) : DefaultLifecycleObserver {

    /**
     * Handle of the running collection. It is null when none is active, so cancelling twice is
     * harmless.
     */
    private var job: Job? = null

    private fun startCollection(state: Lifecycle.State) {
        if (targetState == state) {
            job = owner.lifecycleScope.launch {
                flow.collect {
                    if (it is ChargerConfig.ChargerConfigDto) {
                        // isFirstShow gates the update: once the first config has filled the
                        // dialog, later emissions are dropped and don't overwrite what the user
                        // has edited.
                        if (dialog.isFirstShow) {
                            dialog.updateUIByConfig(it)
                            dialog.isFirstShow = false
                        }
                    }
                }
            }
        }
    }

    private fun cancelCollection(state: Lifecycle.State) {
        if (targetState == state) {
            job?.cancel()
            job = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) = startCollection(Lifecycle.State.CREATED)

    override fun onStart(owner: LifecycleOwner) = startCollection(Lifecycle.State.STARTED)

    override fun onResume(owner: LifecycleOwner) = startCollection(Lifecycle.State.RESUMED)

    override fun onPause(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.RESUMED)

    override fun onStop(owner: LifecycleOwner) = cancelCollection(Lifecycle.State.STARTED)

    override fun onDestroy(owner: LifecycleOwner) =
        cancelCollection(Lifecycle.State.CREATED)
}
