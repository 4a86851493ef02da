/*
 * Toggles the charger's lock through the BLE/HTTP repository, choosing lock or unlock from the
 * model's current lock state.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleResult
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto

internal class LockPileRequest(
    private val model: ChargerConfigViewModel
) {
    suspend operator fun invoke(silent: Boolean): BriviTraBffResult<BleResult> {
        val repo = model.bleHttpRepository
        // An unlocked pile is sent LockPile and a locked pile UnLockPile. The pile id is both the
        // DevSn payload and the target serial.
        val opcode = if (!model.isLocked()) "RRPC/LockPile" else "RRPC/UnLockPile"
        val payload = ChargerRequestDto(DevSn = model.pileId)
        return repo.requestBle(
            type = opcode,
            data = payload,
            sn = model.pileId,
            writeBleBlock = model.bleRepository.writeBlock()
        )
    }
}
