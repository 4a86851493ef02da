/*
 * Models a notification outcome as one of two fixed singleton cases or a parsed response.
 */
package com.brivitra.mobile.aaf.service.charge.ble

import com.google.gson.annotations.SerializedName

sealed class BleBaseNotifyData {
    object Default : BleBaseNotifyData()
    object Timeout : BleBaseNotifyData()
    /**
     * Gson fills these from the JSON fields "Res" and "KeyPile".
     */
    data class AddPileDateResp(@SerializedName("Res") val res: String, @SerializedName("KeyPile") val keyPile: String) : BleBaseNotifyData()
}
