/*
 * Holds a charger firmware record; every field has a default, so none must be passed.
 */
package com.brivitra.mobile.aaf.service.charge.models

/**
 * time is stamped per instance, so otherwise equal records compare unequal.
 */
data class ChargerFirmwareDto(
    val crc: String = "",
    val createDate: Long = 0,
    val hardVers: List<String> = emptyList(),
    val id: String = "",
    val isActive: String = "",
    val orderDir: String = "",
    val orderField: String = "",
    val softVer: String = "",
    val status: Int = 0,
    val url: String = "",
    val time: Long = System.currentTimeMillis()
)
