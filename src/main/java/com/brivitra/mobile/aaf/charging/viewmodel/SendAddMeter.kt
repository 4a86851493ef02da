package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerMeterRequestDto

/**
 * Goes through the view model's requestBle instead of calling the repository directly like sendAddRfid.
 */
internal suspend fun sendAddMeter(
    model: ChargerConfigViewModel,
    meterId: String,
    meterCode: String
) = model.requestBle(
    "RRPC/AddMeter",
    ChargerMeterRequestDto(
        Sn = meterId,
        Type = meterCode
    )
)
