/*
 * Sends a reset command with an empty payload through the view model's requestBle and returns its
 * result unchanged.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult

internal class ResetPileRequest(private val model: ChargerConfigViewModel) {
    suspend operator fun invoke(): BriviTraBffResult<BleResult> =
        model.requestBle("RRPC/Reset", "")
}
