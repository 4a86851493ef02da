package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

/**
 * Goes through requestBle with the current session token and a newly obtained writeBlock.
 */
internal suspend fun addRfid(
    model: ChargerConfigViewModel,
    rfid: String
) = model.bleHttpRepository.requestBle(
    path = "RRPC/AddRfid",
    request = ChargerRequestDto(addRfid = rfid),
    sessionToken = model.sessionToken,
    writeBlock = model.bleRepository.writeBlock()
)
