/*
 * Pairs a ChargerFirmwareDto list, empty by default, with time defaulting to current epoch
 * milliseconds.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerFirmware(
    val list: List<ChargerFirmwareDto> = emptyList(),
    val time: Long = System.currentTimeMillis()
)
