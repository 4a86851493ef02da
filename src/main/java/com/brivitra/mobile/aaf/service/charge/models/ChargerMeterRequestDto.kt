/*
 * Pairs a charger Sn with a Type string; both default to empty.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerMeterRequestDto(
    val Sn: String = "",
    val Type: String = "",
)
