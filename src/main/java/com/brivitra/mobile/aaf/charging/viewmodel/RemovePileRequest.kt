package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult

internal class RemovePileRequest(private val model: ChargerConfigViewModel) {
    suspend operator fun invoke(silent: Boolean): BriviTraBffResult<BleResult> {
        val result = model.bleHttpRepository.requestBle(
            type = "RRPC/RmvPile",
            data = "",
            sn = model.pileId,
            writeBleBlock = model.bleRepository.writeBlock()
        )
        // The charger-list change flag is set to true only on success, so home reloads the list.
        // Failures are returned unchanged and leave the flag untouched.
        if (result is BriviTraBffResult.Success) model.getChargerStateFlow().emit(true)
        return result
    }
}
