package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

internal class RemoveRfidRequest(
    private val model: ChargerConfigViewModel,
    private val rfidId: String
) {
    /**
     * Only the RFID id goes in the payload. The pile is identified separately by its pile id.
     */
    suspend operator fun invoke(silent: Boolean): BriviTraBffResult<BleResult> =
        model.getBleHttpRepository().requestBle(
            opcode = "RRPC/RemoveRfid",
            serializedRequestInfo = ChargerRequestDto(rfidId = rfidId),
            identifier = model.getPileId(),
            writeBlock = model.getBleRepository().writeBlock()
        )
}
