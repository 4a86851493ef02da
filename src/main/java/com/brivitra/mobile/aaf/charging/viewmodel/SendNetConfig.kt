/*
 * Sends the network mode integer to the charger as an RRPC/NetCfg request via requestBle.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerNetworkConfig

internal suspend fun sendNetConfig(
    model: ChargerConfigViewModel,
    mode: Int
) = model.requestBle(
    "RRPC/NetCfg",
    ChargerNetworkConfig(NetMode = mode)
)
