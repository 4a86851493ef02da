package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerMeterRequestDto

/**
 * Goes through sendBleMessageStatic instead of calling requestBle directly like addRfid.
 */
internal suspend fun addMeter(
    model: ChargerConfigViewModel,
    meterId: String,
    meterCode: String
) = model.sendBleMessageStatic(
    "RRPC/AddMeter",
    ChargerMeterRequestDto(
        meterId = meterId,
        meterCode = meterCode
    )
)
