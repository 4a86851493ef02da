package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

internal class FirmwareRequest(
    private val model: ChargerConfigViewModel,
    private val firmwareVersion: String
) {
    /**
     * Sends the requested firmware version through the view model's requestBle. No view-model
     * state changes here.
     */
    suspend operator fun invoke(): BriviTraBffResult<BleResult> =
        model.requestBle(
            "RRPC/Firmware",
            ChargerRequestDto(SoftVer = firmwareVersion)
        )
}
