/*
 * Holds a charger settings request as one data class in which every field has a default, so a
 * caller passes only the settings it sets.
 */
package com.brivitra.mobile.aaf.service.charge.models

/**
 * Most fields default to null. OcppSN, OcppKeyEnable and EcoCur are non-null and default to an
 * empty string or zero, and OcppBasicKey and OcppCretificateFile default to an empty string.
 * Fields declared var can be changed after construction, but val fields cannot.
 */
data class ChargerRequestDto(
    var PlugChgEnable: Int? = null,
    var RfidChgEnable: Int? = null,
    var BookEnable: Int? = null,
    var CycleEnable: Int? = null,
    var BookTime: List<String>? = null,
    var OffPeakEnable: Int? = null,
    var OffTime: List<String>? = null,
    var SolarEnable: Int? = null,
    var LoadBalanceEnable: Int? = null,
    var BalanceCur: String? = null,
    var MaxCurEnable: Int? = null,
    var MaxCur: Int? = null,
    var OcppEnable: Int? = null,
    var OcppURL: String? = null,
    val OcppSN: String = "",
    val OcppKeyEnable: Int = 0,
    val OcppBasicKey: String? = "",
    val OcppCretificateFile: String? = "",
    var CycleTime: Int? = null,
    var WifiSSID: String? = null,
    var WifiPsw: String? = null,
    var TimeZone: String? = null,
    var CardNo: String? = null,
    val DevSn: String? = null,
    val Reset: Int? = null,
    val DelayTime:Int? = null,
    val DelayEnable:Int? = null,
    val SoftVer:String? = null,
    val PEEnable:Int? = null,
    val EcoCur:Int = 0
)
