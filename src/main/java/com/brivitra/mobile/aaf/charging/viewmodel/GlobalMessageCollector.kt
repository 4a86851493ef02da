/*
 * Forwards BLE global messages containing EVENT to the view model's global handler, together with
 * its device serial.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import android.text.TextUtils
import com.brivitra.mobile.aaf.service.charge.ble.BleGlobalMessage
import kotlinx.coroutines.flow.FlowCollector

class GlobalMessageCollector(private val model: BleBaseViewModel) :
    FlowCollector<BleGlobalMessage> {
    override suspend fun emit(value: BleGlobalMessage) {
        // isEmpty rejects null as well as empty text; the contains check is case-sensitive.
        if (!TextUtils.isEmpty(value.message) && value.message.contains("EVENT")) model.globalHandler()
            .handleGlobalMessage(model.deviceSn(), value.message)
    }

}
