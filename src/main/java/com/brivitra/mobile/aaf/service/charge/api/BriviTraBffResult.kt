package com.brivitra.mobile.aaf.service.charge.api

import logging.DebugLog

/**
 * Outcome of one back-end call: the payload, or the kind of failure.
 */
sealed class BriviTraBffResult<out T> {
    data class Success<out T>(val response: T) : BriviTraBffResult<T>()

    sealed class Failure : BriviTraBffResult<Nothing>() {
        // The back-end answered with an error code (or a non-2xx status and its body).
        data class LocalizedError(val error: BriviTraBffError) : Failure()

        // The answer could not be read.
        data class GeneralError(val throwable: Throwable) : Failure()

        data class HttpError(val code: Int) : Failure()

        data class SerializationError(val throwable: Throwable) : Failure()

        // The call did not reach the back-end or got no answer.
        data class NetworkError(val throwable: Throwable) : Failure()
    }
}

/**
 * Writes a failure to the debug log; a success is not logged.
 */
fun BriviTraBffResult<*>.log() {
    if (this is BriviTraBffResult.Failure && DebugLog.loggerCount() > 0) {
        DebugLog.log(null, "request failed: $this")
    }
}

@JvmName("logResult")
fun log(result: BriviTraBffResult<*>) = result.log()
