/*
 * Reacts to each BLE connection state by logging it, updating the view model's connect mode and
 * then refreshing if the model asks for it.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.ble.BleState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val model: ChargerConfigViewModel
) : FlowCollector<BleState> {

    override suspend fun emit(value: BleState) {
        collectState(value)
    }

    private suspend fun collectState(state: BleState) {
        ChargerConfigViewModel.logConnectionStatusStatic(model)
        // A Connected state forces connect mode 0. Any other state derives the mode from the
        // latest charger status value.
        when (state) {
            is BleState.Connected -> model.connectModeFlow.emit(0)
            else -> ChargerConfigViewModel.updateConnectModeStatic(model, model.chargerStatusFlow.value)
        }
        if (model.shouldRefresh()) {
            model.refresh()
        }
    }
}
