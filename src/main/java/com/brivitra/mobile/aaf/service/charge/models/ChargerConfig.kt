/*
 * Models a charger's settings as a closed set of results: a full settings record decoded from JSON
 * by Gson, or one of two data-free markers. The record's fields are bound to the JSON keys through
 * @SerializedName. Callers can use an exhaustive `when` over the three subtypes to branch on which
 * result they received.
 */
package com.brivitra.mobile.aaf.service.charge.models

import com.google.gson.annotations.SerializedName

/**
 * Being sealed, the three subtypes below are the only possible values, so a `when` over a
 * ChargerConfig needs no else branch.
 */
sealed class ChargerConfig {
    data class ChargerConfigDto(
        @SerializedName("BalanceCur") val balanceCur: Int = 0,
        @SerializedName("BleWhiteEnable") val bleWhiteEnable: Int = 0,
        @SerializedName("BookEnable") val bookEnable: Int = 0,
        @SerializedName("BookTime") val bookTime: List<String> = emptyList(),
        @SerializedName("BtMAC") val btMAC: String = "",
        @SerializedName("CardList") val cardList: List<String>? = emptyList(),
        @SerializedName("CardTimeList") val cardTimeList: List<String>? = emptyList(),
        @SerializedName("CycleEnable") val cycleEnable: Int = 0,
        @SerializedName("CycleTime") val cycleTime: Int = 0,
        @SerializedName("DelayEnable") val delayEnable: Int = 0,
        @SerializedName("DelayTime") val delayTime: Int = 0,
        @SerializedName("DevSn") val devSn: String = "",
        @SerializedName("EthMAC") val ethMAC: String = "",
        @SerializedName("ICCID") val iccid: String = "",
        @SerializedName("IMEI") val imei: String = "",
        @SerializedName("IMSI") val imsi: String = "",
        @SerializedName("LTEModuleName") val lteModuleName: String = "",
        @SerializedName("Latitude") val latitude: Int = 0,
        @SerializedName("LoadBalanceEnable") val loadBalanceEnable: Int = 0,
        @SerializedName("Longitude") val longitude: Int = 0,
        @SerializedName("MaxCur") val maxCur: Int = 0,
        @SerializedName("MaxCurEnable") val maxCurEnable: Int = 0,
        @SerializedName("MeterSn") val meterSn: String = "",
        @SerializedName("MeterType") val meterType: String = "",
        @SerializedName("OcppEnable") val ocppEnable: Int = 0,
        @SerializedName("OcppURL") val ocppURL: String = "",
        @SerializedName("OcppSN") val ocppSN: String = "",
        @SerializedName("OcppKeyEnable") val ocppKeyEnable: Int = 0,
        @SerializedName("OcppBasicKey") val ocppBasicKey: String? = "",
        @SerializedName("OffPeakEnable") val offPeakEnable: Int = 0,
        @SerializedName("OffTime") val offTime: List<String>? = emptyList(),
        @SerializedName("PID") val pid: String = "",
        @SerializedName("PlugChgEnable") val plugChgEnable: Int = 0,
        @SerializedName("PointLock") val pointLock: Int = 0,
        @SerializedName("Res") val res: Int = -1,
        @SerializedName("RfidChgEnable") val rfidChgEnable: Int = 0,
        @SerializedName("Serial") val serial: String = "",
        @SerializedName("SolarEnable") val solarEnable: Int = 0,
        @SerializedName("Time") val time: String = "",
        @SerializedName("TimeZone") val timeZone: String = "",
        @SerializedName("Type") val type: Int = 0,
        @SerializedName("VID") val vid: String = "",
        @SerializedName("WifiMAC") val wifiMAC: String = "",
        @SerializedName("WifiPsw") val wifiPsw: String = "",
        @SerializedName("WifiSSID") val wifiSSID: String = "",
        @SerializedName("InstallTime") val installTime: String = "",
        @SerializedName("SoftVer") val softVer: String = "",
        @SerializedName("HardVer") val hardVer: String = "",
        @SerializedName("SdkVer") val sdkVer: String = "",
        @SerializedName("Apn") val apn: String = "",
        @SerializedName("ApnUser") val apnUser: String = "",
        @SerializedName("ConnectMode") val connectMode: Int = 0,
        @SerializedName("ConnectCfg") val connectCfg: Int = 0,
        @SerializedName("ApnPsw") val apnPsw: String = "",
        @SerializedName("SSID") val ssid: List<String> = emptyList(),
        val timeInMills: Long = 0L,
        @SerializedName("PEEnable") val peEnable: Int = 0,
        @SerializedName("Chances") val chances: Int = -1,
        @SerializedName("PinRdy") val pinRdy: Int = -1,
        @SerializedName("EcoCur") val ecoCur: Int = 0
    ): ChargerConfig()
    /**
     * A singleton with no fields, distinct from both the record and Error.
     */
    object UnDefault : ChargerConfig()

    /**
     * A singleton carrying no cause or message, so callers can only tell that this outcome
     * occurred.
     */
    object Error : ChargerConfig()
}
