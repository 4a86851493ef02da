package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

/**
 * The caller builds the whole dto; it is forwarded unchanged to PECfg.
 */
internal suspend fun peConfig(
    model: ChargerConfigViewModel,
    dto: ChargerRequestDto
) = model.bleHttpRepository.requestBle(
    path = "RRPC/PECfg",
    request = dto,
    sessionToken = model.sessionToken,
    writeBlock = model.bleRepository.writeBlock()
)
