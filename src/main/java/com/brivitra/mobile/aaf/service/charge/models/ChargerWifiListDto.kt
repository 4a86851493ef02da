package com.brivitra.mobile.aaf.service.charge.models

/**
 * The time is taken at construction. With no SSID values, SSID is an empty list, never null.
 */
data class ChargerWifiListDto(
    val Key:String = "",
    val SSID:List<String> = emptyList(),
    //缓存时间
    val time:Long = System.currentTimeMillis(),
)
