/*
 * Toggles charging over BLE. While charging, it sends RRPC/StopChg with the three order numbers
 * from the current status. Otherwise it sends RRPC/StartChg with a default start DTO. Both use the
 * device serial and a fresh write block.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.brivitra.mobile.aaf.service.charge.models.PileStartDto
import com.brivitra.mobile.aaf.service.charge.models.PileStopDto

internal suspend fun sendStartStopCharge(
    model: ChargerConfigViewModel
) = if (model.isCharging()) {
    // The cast requires the current status to be a ChargerStatusDto.
    val status = model.chargerStatusFlow().value as ChargerStatus.ChargerStatusDto
    model.bleHttpRepository.requestBle(
        type = "RRPC/StopChg",
        data = PileStopDto(
            OrderNoAPP = status.orderNoAPP,
            OrderNoPoint = status.orderNoPoint,
            OrderNoServer = status.orderNoServer
        ),
        sn = model.deviceSn(),
        writeBleBlock = model.bleRepository.writeBlock()
    )
} else {
    model.bleHttpRepository.requestBle(
        type = "RRPC/StartChg",
        data = PileStartDto(),
        sn = model.deviceSn(),
        writeBleBlock = model.bleRepository.writeBlock()
    )
}
