package com.brivitra.mobile.aaf.service.charge.repository

import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.log
import com.brivitra.mobile.aaf.service.charge.api.ApiService
import com.brivitra.mobile.aaf.service.charge.models.MessageCountDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyCommDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyItemDto

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import logging.DebugLog

import notification.NotificationService

import retrofit2.HttpException

import kotlinx.serialization.SerializationException

/**
 * Wraps the ApiService notification calls and turns every HTTP response or thrown error into a
 * BriviTraBffResult. Three of its four calls also report failures through NotificationService.
 */
class MessageRepository(
    private val service: ApiService,
    private val notificationService: NotificationService
) {

    /**
     * Every request body runs inside withContext on this context, so network and parsing work
     * happen on the Default dispatcher rather than on the caller's thread.
     */
    private val serviceContext: CoroutineContext = Dispatchers.Default + SupervisorJob()
    /**
     * Holds the latest notification summary. It starts as a default NotifyCommDto and is replaced
     * only when notificationSummary succeeds, so collectors see that initial value until the first
     * successful summary.
     */
    val notifyCommDto = MutableStateFlow<NotifyCommDto>(NotifyCommDto())

    /**
     * Request failures never escape as exceptions; they come back as an BriviTraBffResult.Failure.
     */
    suspend fun devSnErrorMessage(
        notificationType: Int,
        devSn: String?,
    ):BriviTraBffResult<MessageCountDto> = withContext(serviceContext){
        // The result comes from one of three cases: a non-2xx status, a 2xx response with a body
        // code, or an exception. For example, HTTP 200 with code 0 gives Success(data), HTTP 200
        // with code 7 gives LocalizedError with an empty message and code 7, and HTTP 404 gives
        // LocalizedError carrying the error body text and 404.
        val result: BriviTraBffResult<MessageCountDto> = try {
            val response = service.deviceCountMessage(notificationType, devSn)
            if (response.isSuccessful) {
                try {
                    // A missing body makes the !! throw, and the catch below turns that into
                    // GeneralError instead of letting it reach the outer Throwable handler.
                    val body = response.body()!!
                    if (body.code == 0) {
                        BriviTraBffResult.Success(body.data)
                    } else {
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (e: Exception) {
                    DebugLog.error(e)
                    BriviTraBffResult.Failure.GeneralError(e)
                }
            } else {
                try {
                    // A null error body yields an empty message rather than a different failure.
                    // If reading the body throws HttpException, the result becomes HttpError with
                    // only the status code, and any other exception falls through to the outer
                    // catch.
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (exception: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        } catch (e: Throwable) {
            // Exceptions thrown by the call itself end up here, such as a dropped connection. Only
            // SerializationException gets its own failure type, and everything else is reported as
            // NetworkError.
            DebugLog.error(e)
            val failure: BriviTraBffResult<MessageCountDto> =
                if (e is SerializationException) {
                    BriviTraBffResult.Failure.SerializationError(e)
                } else {
                    BriviTraBffResult.Failure.NetworkError(e)
                }
            failure.also { it.log() }
        }
        // Failures go to ErrorUtils only after the result is settled, so the caller still receives
        // the same Failure value.
        if (result is BriviTraBffResult.Failure) {
            ErrorUtils.notificationError(result, notificationService)
        }
        result
    }

    /**
     * Maps responses to results exactly as devSnErrorMessage does. The nullable date and sort
     * arguments are passed to the service as given.
     */
    suspend fun notificationList(
        notificationType: Int,
        isRead: Int,
        fromDate: String?,
        tillDate: String?,
        isAsc: Int?
    ):BriviTraBffResult<List<NotifyItemDto>> = withContext(serviceContext){
        // A 2xx response whose body code is nonzero is still a failure, so callers must check for
        // Success rather than rely on the HTTP status.
        val result: BriviTraBffResult<List<NotifyItemDto>> = try {
            val response = service.notificationList(notificationType, isRead, fromDate, tillDate,
                isAsc)
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if (body.code == 0) {
                        BriviTraBffResult.Success(body.data)
                    } else {
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (e: Exception) {
                    DebugLog.error(e)
                    BriviTraBffResult.Failure.GeneralError(e)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (exception: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        } catch (e: Throwable) {
            DebugLog.error(e)
            val failure: BriviTraBffResult<List<NotifyItemDto>> =
                if (e is SerializationException) {
                    BriviTraBffResult.Failure.SerializationError(e)
                } else {
                    BriviTraBffResult.Failure.NetworkError(e)
                }
            failure.also { it.log() }
        }

        if (result is BriviTraBffResult.Failure) {
            ErrorUtils.notificationError(result, notificationService)
        }
        result
    }

    /**
     * Unlike the other calls, this one does not return the summary, because the block's last
     * expression is an if without a final else and so evaluates to Unit. A successful summary
     * reaches callers only through notifyCommDto.
     */
    suspend fun notificationSummary() = withContext(serviceContext) {
        // The result is typed as Any because the payload is only narrowed to NotifyCommDto after
        // the try blocks.
        val result: BriviTraBffResult<Any> = try {
            val response = service.notificationSummary()
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if (body.code == 0) {
                        BriviTraBffResult.Success(body.data)
                    } else {
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (e: Exception) {
                    DebugLog.error(e)
                    BriviTraBffResult.Failure.GeneralError(e)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (exception: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        } catch (e: Throwable) {
            DebugLog.error(e)
            val failure: BriviTraBffResult<Any> =
                if (e is SerializationException) {
                    BriviTraBffResult.Failure.SerializationError(e)
                } else {
                    BriviTraBffResult.Failure.NetworkError(e)
                }
            failure.also { it.log() }
        }

        // The cast assumes the summary payload is a NotifyCommDto; any other type would throw
        // here, outside the try blocks above. Stamping time makes each emission differ from
        // the last, so the StateFlow does not drop a repeated summary as equal.
        if (result is BriviTraBffResult.Success) {
            // Publish the summary stamped with the time it was received
            val dto = (result.response as NotifyCommDto).copy(
                time = System.currentTimeMillis()
            )
            // Emitting to a MutableStateFlow does not wait for collectors. It replaces the current
            // value, which both existing and new collectors then read.
            notifyCommDto.emit(dto)
        } else if (result is BriviTraBffResult.Failure) {
            // Failures are reported here, just as in the methods that return their result.
            ErrorUtils.notificationError(result, notificationService)
        }
    }

    /**
     * Marks one message as read by id. Its failures are logged by the catch blocks but, unlike in
     * the other three methods, are not passed to ErrorUtils.notificationError, and the function
     * itself returns Unit.
     */
    suspend fun readMessage(
        id: String,
    ) {
        withContext(serviceContext) {
            // Uses the same three-case mapping as the other calls, so a nonzero body code or a
            // failed status still produces a Failure value inside this block.
            val result: BriviTraBffResult<Any> = try {
                val response = service.readMessage(id)
                if (response.isSuccessful) {
                    try {
                        val body = response.body()!!
                        if (body.code == 0) {
                            BriviTraBffResult.Success(body.data)
                        } else {
                            BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                        }
                    } catch (e: Exception) {
                        DebugLog.error(e)
                        BriviTraBffResult.Failure.GeneralError(e)
                    }
                } else {
                    try {
                        val message = response.errorBody()?.string() ?: ""
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                    } catch (exception: HttpException) {
                        BriviTraBffResult.Failure.HttpError(response.code())
                    }
                }
            } catch (e: Throwable) {
                DebugLog.error(e)
                val failure: BriviTraBffResult<Any> =
                    if (e is SerializationException) {
                        BriviTraBffResult.Failure.SerializationError(e)
                    } else {
                        BriviTraBffResult.Failure.NetworkError(e)
                    }
                failure.also { it.log() }
            }
            result
        }
    }

}
