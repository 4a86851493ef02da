package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult

internal class RemovePileRequest(private val model: ChargerConfigViewModel) {
    suspend operator fun invoke(silent: Boolean): BriviTraBffResult<BleResult> {
        val result = model.getBleHttpRepository().requestBle(
            opcode = "RRPC/RmvPile",
            serializedRequestInfo = "",
            identifier = model.getPileId(),
            writeBlock = model.getBleRepository().writeBlock()
        )
        // Lock state is set to true only on success. Failures are returned unchanged and leave the
        // lock flow untouched.
        if (result is BriviTraBffResult.Success) model.getLockStateFlow().emit(true)
        return result
    }
}
