/*
 * Asks the charger identified by the model's pile id to remove one RFID card, using the BLE/HTTP
 * repository.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

internal class RemoveRfidRequest(
    private val model: ChargerConfigViewModel,
    private val rfidId: String
) {
    /**
     * The card number goes in CardNo. The result comes back as it is, and no view-model state
     * changes.
     */
    suspend operator fun invoke(silent: Boolean): BriviTraBffResult<BleResult> =
        model.bleHttpRepository.requestBle(
            type = "RRPC/RemoveRfid",
            data = ChargerRequestDto(CardNo = rfidId),
            sn = model.pileId,
            writeBleBlock = model.bleRepository.writeBlock()
        )
}
