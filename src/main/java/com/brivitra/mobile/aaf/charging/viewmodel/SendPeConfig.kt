/*
 * Forwards a caller-built request DTO as RRPC/PECfg, addressed with the device serial and a newly
 * obtained BLE write block.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

internal suspend fun sendPeConfig(
    model: ChargerConfigViewModel,
    dto: ChargerRequestDto
) = model.bleHttpRepository.requestBle(
    type = "RRPC/PECfg",
    data = dto,
    sn = model.deviceSn(),
    writeBleBlock = model.bleRepository.writeBlock()
)
