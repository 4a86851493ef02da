package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

/**
 * Goes through requestBle with the charger's serial and a newly obtained writeBlock.
 */
internal suspend fun sendAddRfid(
    model: ChargerConfigViewModel,
    rfid: String
) = model.bleHttpRepository.requestBle(
    type = "RRPC/AddRfid",
    data = ChargerRequestDto(CardNo = rfid),
    sn = model.deviceSn(),
    writeBleBlock = model.bleRepository.writeBlock()
)
