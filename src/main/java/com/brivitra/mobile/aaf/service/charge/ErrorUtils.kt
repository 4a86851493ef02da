package com.brivitra.mobile.aaf.service.charge

import com.brivitra.charging.R
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import kotlinx.coroutines.flow.MutableStateFlow
import notification.NotificationService

/**
 * Turns a failed call into a message for the user.
 */
object ErrorUtils {

    /**
     * Sends one message for [result] to [notificationService]; a success sends nothing. When
     * [httpError] is given, a failure also stamps it with the current time, so the screens
     * watching it can leave their loading state.
     */
    fun notificationError(
        result: BriviTraBffResult<*>,
        notificationService: NotificationService,
        httpError: MutableStateFlow<Long>? = null
    ) {
        val message = when (result) {
            is BriviTraBffResult.Success -> return
            is BriviTraBffResult.Failure.LocalizedError -> NotificationService.Message(R.string.request_error)
            is BriviTraBffResult.Failure.NetworkError,
            is BriviTraBffResult.Failure.HttpError -> NotificationService.Message(R.string.http_error)
            is BriviTraBffResult.Failure.SerializationError -> NotificationService.Message(R.string.error_serialization_error)
            is BriviTraBffResult.Failure.GeneralError -> NotificationService.Message(R.string.common_unkown_error)
        }
        notificationService.notify(message)
        httpError?.value = System.currentTimeMillis()
    }
}
