/*
 * Wraps a ChargerWifiListDto payload with a key string that defaults to empty when omitted.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargeWifiListResp(
    val data: ChargerWifiListDto,
    val key: String = ""
)
