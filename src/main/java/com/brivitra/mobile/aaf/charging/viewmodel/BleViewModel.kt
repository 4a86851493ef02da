/*
 * Exposes a BLE repository to the UI: connect and connectOther start it on one of two fixed
 * serials, sendMessage writes a keyed message, and release hands teardown back to it. Connection
 * state is the repository's own flow, not a copy.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.service.charge.ble.BleBaseNotifyData
import com.brivitra.mobile.aaf.service.charge.ble.BleRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BleViewModel(
    val bleRepository: BleRepository,
) : ViewModel() {

    val stateFlow: MutableStateFlow<BleState> = bleRepository.stateFlow

    val notifyData: MutableStateFlow<BleBaseNotifyData> =
        MutableStateFlow(BleBaseNotifyData.Default)

    // Connects to a fixed device serial number
    fun connect() {
        bleRepository.initBle("EL0022222240004")
    }

    fun sendMessage(key: String, message: String) {
        // Runs in viewModelScope, so a write still pending is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            bleRepository.write(key, message)
        }
    }

    // Connects to a second fixed device serial number
    fun connectOther() {
        bleRepository.initBle("EL0022112240002")
    }

    fun release() {
        bleRepository.release()
    }
}
