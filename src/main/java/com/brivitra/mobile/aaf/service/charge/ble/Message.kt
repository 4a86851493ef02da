/*
 * Carries a charger configuration DTO and a key, both defaulted when omitted.
 */
package com.brivitra.mobile.aaf.service.charge.ble

import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig

data class Message(
    val data: ChargerConfig.ChargerConfigDto = ChargerConfig.ChargerConfigDto(),
    val key: String = ""
)
