package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.Charger4GConfig

/**
 * Name, user and password are forwarded as given, including empty strings.
 */
internal suspend fun apnConfig(
    model: ChargerConfigViewModel,
    name: String,
    user: String,
    pwd: String
) = model.sendBleMessageStatic(
    "RRPC/ApnCfg",
    Charger4GConfig(
        apnName = name,
        userName = user,
        password = pwd
    )
)
