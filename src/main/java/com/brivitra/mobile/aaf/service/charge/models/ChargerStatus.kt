package com.brivitra.mobile.aaf.service.charge.models

/**
 * Callers must handle both cases: UnDefault carries no readings, while ChargerStatusDto holds a
 * full status snapshot.
 */
sealed class ChargerStatus{
    object UnDefault:ChargerStatus()
    /**
     * Every field has a default, so missing values read as 0 or an empty string. ConnectMode and
     * ConnectCfg default to -1, so an absent value differs from 0.
     */
    data class ChargerStatusDto(
        val ChgEPE:Int = 0,
        val ChgPower:Int = 0,
        val ChgTime:Int = 0,
        val CpDuty:Int = 0,
        val CurA:Int = 0,
        val CurB:Int = 0,
        val CurC:Int = 0,
        val DevSn:String = "",
        val EPE:Int = 0,
        val EPI:Int = 0,
        val ElockStatus:Int = 0,
        val FaultCode:Int = 0,
        val LastUpdate:Int = 0,
        val MQTTStatus:Int = 0,
        val OrderNoAPP:String = "",
        val OrderNoPoint:String = "",
        val OrderNoServer:String = "",
        val PointStatus:Int = 0,
        val PointTemp:Int = 0,
        val RelayStatus:Int = 0,
        val StartTime:String = "",
        val StartType:Int = 0,
        val StopTime:String = "",
        val TimeZone:Int = 0,
        val VolA:Int = 0,
        val VolB:Int = 0,
        val VolC:Int = 0,
        val ConnectMode:Int = -1,
        val ConnectCfg:Int = -1,
        val stopCode:Int = 0,
    ):ChargerStatus()
}
