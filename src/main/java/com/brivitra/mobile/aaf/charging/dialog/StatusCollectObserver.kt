/*
 * Closes the reservation dialog when a charger status from the flow reports charging, and collects
 * only while the lifecycle owner is in targetState. Collection starts on the event that enters
 * targetState (create, start or resume) and is cancelled by the matching event that leaves it
 * (destroy, stop or pause). Each pairing therefore opens and closes exactly one job per pass
 * through that state.
 */
package com.brivitra.mobile.aaf.charging.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.service.charge.ble.BleConstant
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow

internal class StatusCollectObserver(
    private val targetState: Lifecycle.State,
    private val owner: LifecycleOwner,
    private val flow: Flow<ChargerStatus?>,
    val dialog: ReservationDialog,
) : DefaultLifecycleObserver {

    /**
     * The current collector. It is reset to null on cancel, so a later start launches a fresh one.
     */
    private var job: Job? = null

    private fun startCollection(state: Lifecycle.State) {
        if (targetState == state) {
            job = owner.lifecycleScope.launch {
                flow.collect {
                    // Null statuses and non-DTO values are skipped with no effect.
                    if (it is ChargerStatus.ChargerStatusDto) {
                        // Charging (pointStatus CHARGER_CHARGING, 3) closes the reservation
                        // dialog. Other values leave it open.
                        if (it.pointStatus == BleConstant.CHARGER_CHARGING){
                            dialog.dismiss()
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

    /**
     * ReservationDialog.onStop also calls this directly after removing the observer, and that call
     * is what stops collection when the dialog closes.
     */
    override fun onDestroy(owner: LifecycleOwner) =
        cancelCollection(Lifecycle.State.CREATED)
}
