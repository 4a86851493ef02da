/*
 * One chart point: a date label, a duration, and owner and sharer power, all defaulting to empty
 * or zero.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerOrderChartDto(
    val dateText: String = "",
    val duration: Int = 0,
    val ownerPower: Int = 0,
    val sharerPower: Int = 0
)
