package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

/**
 * je20 and ce20 become version 1 when true, 0 when false; the strings fill configuration version
 * and central system address.
 */
internal suspend fun ocppConfig(
    model: ChargerConfigViewModel,
    je20: Boolean,
    ce20: Boolean,
    je16: String,
    ce16: String,
    je1x: String,
    ce1x: String
) = model.bleHttpRepository.requestBle(
    path = "RRPC/OCPPConfig",
    request = ChargerRequestDto(
        ocppJEVersion = if (je20) 1 else 0,
        ocppCEVersion = if (ce20) 1 else 0,
        ocppJEVersionofConfiguration = je16,
        ocppCEVersionofConfiguration = ce16,
        ocppJECentralSystemAddress = je1x,
        ocppCECentralSystemAddress = ce1x
    ),
    sessionToken = model.sessionToken,
    writeBlock = model.bleRepository.writeBlock()
)
