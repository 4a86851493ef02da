/*
 * Gson reads Key from the JSON key "Key" and ssid from "SSID", while time defaults to the creation
 * moment in epoch milliseconds.
 */
package com.brivitra.mobile.aaf.service.charge.models

import com.google.gson.annotations.SerializedName

data class ChargerWifiListDto(
    val Key:String = "",
    @SerializedName("SSID") val ssid:List<String> = emptyList(),
    //缓存时间
    val time:Long = System.currentTimeMillis(),
)
