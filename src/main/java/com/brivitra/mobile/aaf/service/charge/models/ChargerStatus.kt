/*
 * Models a charger status as either the fieldless UnDefault object or a ChargerStatusDto that Gson
 * fills from JSON. Each DTO property reads the key named in its SerializedName annotation, while
 * stopCode has none and so reads the key "stopCode".
 */
package com.brivitra.mobile.aaf.service.charge.models

import com.google.gson.annotations.SerializedName

/**
 * Being sealed, every ChargerStatus is one of the two subtypes below, so a when over it needs no
 * else branch.
 */
sealed class ChargerStatus{
    /**
     * A single shared instance with no fields, so it equals only itself.
     */
    object UnDefault:ChargerStatus()
    /**
     * Every parameter has a default, so Kotlin emits a no-argument constructor Gson can use,
     * leaving absent keys at these defaults: -1 for ConnectMode and ConnectCfg, 0 or "" elsewhere.
     */
    data class ChargerStatusDto(
        @SerializedName("ChgEPE") val chgEPE:Int = 0,
        @SerializedName("ChgPower") val chgPower:Int = 0,
        @SerializedName("ChgTime") val chgTime:Int = 0,
        @SerializedName("CpDuty") val cpDuty:Int = 0,
        @SerializedName("CurA") val curA:Int = 0,
        @SerializedName("CurB") val curB:Int = 0,
        @SerializedName("CurC") val curC:Int = 0,
        @SerializedName("DevSn") val devSn:String = "",
        @SerializedName("EPE") val epe:Int = 0,
        @SerializedName("EPI") val epi:Int = 0,
        @SerializedName("ElockStatus") val elockStatus:Int = 0,
        @SerializedName("FaultCode") val faultCode:Int = 0,
        @SerializedName("LastUpdate") val lastUpdate:Int = 0,
        @SerializedName("MQTTStatus") val mqttStatus:Int = 0,
        @SerializedName("OrderNoAPP") val orderNoAPP:String = "",
        @SerializedName("OrderNoPoint") val orderNoPoint:String = "",
        @SerializedName("OrderNoServer") val orderNoServer:String = "",
        @SerializedName("PointStatus") val pointStatus:Int = 0,
        @SerializedName("PointTemp") val pointTemp:Int = 0,
        @SerializedName("RelayStatus") val relayStatus:Int = 0,
        @SerializedName("StartTime") val startTime:String = "",
        @SerializedName("StartType") val startType:Int = 0,
        @SerializedName("StopTime") val stopTime:String = "",
        @SerializedName("TimeZone") val timeZone:Int = 0,
        @SerializedName("VolA") val volA:Int = 0,
        @SerializedName("VolB") val volB:Int = 0,
        @SerializedName("VolC") val volC:Int = 0,
        @SerializedName("ConnectMode") val connectMode:Int = -1,
        @SerializedName("ConnectCfg") val connectCfg:Int = -1,
        val stopCode:Int = 0,
    ):ChargerStatus()
}
