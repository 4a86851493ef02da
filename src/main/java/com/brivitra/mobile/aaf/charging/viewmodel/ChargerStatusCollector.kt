/*
 * Collects charger statuses into the view model. Each status triggers a connection log, sets the
 * connect mode, and may start a pending firmware upgrade.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import kotlinx.coroutines.flow.FlowCollector

class ChargerStatusCollector(
    private val model: ChargerConfigViewModel
) : FlowCollector<ChargerStatus> {
    override suspend fun emit(status: ChargerStatus) {
        handleStatus(status)
    }

    private suspend fun handleStatus(status: ChargerStatus) {
        model.logConnectionStatus()
        // A connected BLE link forces connect mode 0. Otherwise the mode is derived from the
        // status.
        if (model.bleRepository.stateFlow.value == BleState.Connected.INSTANCE) {
            model.connectModeFlow.emit(0)
        }else model.updateConnectMode(status)

        if (model.hasPendingFirmware()) model.startFirmwareUpgrade()
    }
}
