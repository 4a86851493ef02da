package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.brivitra.mobile.aaf.service.charge.models.PileStartDto
import com.brivitra.mobile.aaf.service.charge.models.PileStopDto

/**
 * Stops the current order when charging, otherwise starts a new one.
 */
internal suspend fun startStopCharge(
    model: ChargerConfigViewModel
) = if (model.isCharging()) {
    // Throws ClassCastException if charging is reported while the status is not a
    // ChargerStatusDto.
    val d = model.chargerStatusFlow.value as ChargerStatus.ChargerStatusDto
    model.bleHttpRepository.requestBle(
        path = "RRPC/StopChg",
        request = PileStopDto(
            orderNoAPP = d.orderNoAPP,
            orderNoPoint = d.orderNoPoint,
            orderNoServer = d.orderNoServer
        ),
        sessionToken = model.sessionToken,
        writeBlock = model.bleRepository.writeBlock()
    )
} else {
    // Start sends PileStartDto defaults, with no order numbers.
    model.bleHttpRepository.requestBle(
        path = "RRPC/StartChg",
        request = PileStartDto(),
        sessionToken = model.sessionToken,
        writeBlock = model.bleRepository.writeBlock()
    )
}
