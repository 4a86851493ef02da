package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

/**
 * enable and keyEnable become 1 when true, 0 when false; the strings fill the back-office address,
 * the charger's OCPP identity, the basic-auth key and the certificate file.
 */
internal suspend fun sendOcppConfig(
    model: ChargerConfigViewModel,
    enable: Boolean,
    keyEnable: Boolean,
    url: String,
    ocppSN: String,
    basicKey: String?,
    certificateFile: String?
) = model.bleHttpRepository.requestBle(
    type = "RRPC/OCPPConfig",
    data = ChargerRequestDto(
        OcppEnable = if (enable) 1 else 0,
        OcppKeyEnable = if (keyEnable) 1 else 0,
        OcppURL = url,
        OcppSN = ocppSN,
        OcppBasicKey = basicKey,
        OcppCretificateFile = certificateFile
    ),
    sn = model.deviceSn(),
    writeBleBlock = model.bleRepository.writeBlock()
)
