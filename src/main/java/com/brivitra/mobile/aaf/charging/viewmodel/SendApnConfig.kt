/*
 * Sends the APN name, user and password to the charger as an RRPC/ApnCfg request through the view
 * model's requestBle.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.Charger4GConfig

internal suspend fun sendApnConfig(
    model: ChargerConfigViewModel,
    name: String,
    user: String,
    pwd: String
) = model.requestBle(
    "RRPC/ApnCfg",
    Charger4GConfig(
        APN = name,
        User = user,
        Psw = pwd
    )
)
