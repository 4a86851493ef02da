/*
 * Passes the success flag of an already received edit result to the callback when
 * invokeResultBlock is called.
 */
package com.brivitra.mobile.aaf.service.charge.repository

import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto

internal class UploadEditResultNotifier(
    private val resultBlock: (Boolean) -> Unit,
    private val result: BriviTraBffResult<OpSuccessDto>
) {
    fun invokeResultBlock() {
        // Build this only with a Success whose success flag is set; otherwise the cast or the
        // non-null assertion throws.
        resultBlock.invoke((result as BriviTraBffResult.Success<OpSuccessDto>).response.success!!)
    }

}
