package com.brivitra.mobile.aaf.service.charge.models

/**
 * Sealed, so a when over ChargerConfig can cover its three cases without an else branch.
 */
sealed class ChargerConfig {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor. Res,
     * Chances and PinRdy default to -1 rather than 0, keeping 0 distinguishable from unset.
     * CardList, CardTimeList, OffTime and OcppBasicKey are nullable, so readers must handle null
     * as well as empty.
     */
    data class ChargerConfigDto(
        val BalanceCur: Int = 0,
        val BleWhiteEnable: Int = 0,
        val BookEnable: Int = 0,
        val BookTime: List<String> = emptyList(),
        val BtMAC: String = "",
        val CardList: List<String>? = emptyList(),
        val CardTimeList: List<String>? = emptyList(),
        val CycleEnable: Int = 0,
        val CycleTime: Int = 0,
        val DelayEnable: Int = 0,
        val DelayTime: Int = 0,
        val DevSn: String = "",
        val EthMAC: String = "",
        val ICCID: String = "",
        val IMEI: String = "",
        val IMSI: String = "",
        val LTEModuleName: String = "",
        val Latitude: Int = 0,
        val LoadBalanceEnable: Int = 0,
        val Longitude: Int = 0,
        val MaxCur: Int = 0,
        val MaxCurEnable: Int = 0,
        val MeterSn: String = "",
        val MeterType: String = "",
        val OcppEnable: Int = 0,
        val OcppURL: String = "",
        val OcppSN: String = "",
        val OcppKeyEnable: Int = 0,
        val OcppBasicKey: String? = "",
        val OffPeakEnable: Int = 0,
        val OffTime: List<String>? = emptyList(),
        val PID: String = "",
        val PlugChgEnable: Int = 0,
        val PointLock: Int = 0,
        val Res: Int = -1,
        val RfidChgEnable: Int = 0,
        val Serial: String = "",
        val SolarEnable: Int = 0,
        val Time: String = "",
        val TimeZone: String = "",
        val Type: Int = 0,
        val VID: String = "",
        val WifiMAC: String = "",
        val WifiPsw: String = "",
        val WifiSSID: String = "",
        val InstallTime: String = "",
        val SoftVer: String = "",
        val HardVer: String = "",
        val SdkVer: String = "",
        val Apn: String = "",
        val ApnUser: String = "",
        val ConnectMode: Int = 0,
        val ConnectCfg: Int = 0,
        val ApnPsw: String = "",
        val SSID: List<String> = emptyList(),
        val timeInMills: Long = 0L,
        val PEEnable: Int = 0,
        val Chances: Int = -1,
        val PinRdy: Int = -1,
        val EcoCur: Int = 0
    ): ChargerConfig()
    /**
     * Singleton with no payload, so one shared instance serves every use.
     */
    object UnDefault : ChargerConfig()

    object Error : ChargerConfig()
}
