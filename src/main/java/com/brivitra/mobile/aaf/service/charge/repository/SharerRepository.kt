/*
 * Wraps the API service's three sharer calls in one result type. Each call runs on a
 * Default-dispatcher context and sorts its outcome the same way. An HTTP success whose body code
 * is 0 becomes Success. A non-zero body code or an error status becomes LocalizedError. A fault
 * while reading the body becomes GeneralError, and an error thrown by the call becomes
 * SerializationError or NetworkError. Any failure is handed to ErrorUtils with the notification
 * service; addSharer and removeSharer return their result, while shareList returns nothing and
 * publishes its data through shareDto.
 */
package com.brivitra.mobile.aaf.service.charge.repository

import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.ApiService
import com.brivitra.mobile.aaf.service.charge.api.log
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto
import com.brivitra.mobile.aaf.service.charge.models.Sharer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.SerializationException
import logging.DebugLog
import notification.NotificationService
import retrofit2.HttpException

class SharerRepository(
    private val service: ApiService,
    private val notificationService: NotificationService,
) {
    /**
     * Every call below runs in this context, which moves the request and its parsing off the
     * caller's dispatcher.
     */
    private val serviceContext = Dispatchers.Default + SupervisorJob()

    /**
     * Latest share list for observers; it holds a default Sharer() until shareList succeeds, and
     * only shareList writes to it.
     */
    val shareDto = MutableStateFlow(Sharer())

    suspend fun addSharer(
        deviceSn: String,
        account: String,
    ): BriviTraBffResult<OpSuccessDto?> =
        withContext(this.serviceContext) {
            val result =
                try {
                    // Anything thrown by the request itself skips the status checks and lands in
                    // the outer catch.
                    val response = service.addSharer(deviceSn, account)
                    if (response.isSuccessful) {
                        try {
                            // An empty body makes !! throw, which the catch just below turns into
                            // GeneralError instead of letting it escape.
                            val body = response.body()!!
                            // The body code decides success apart from the HTTP status, so HTTP
                            // 200 with code 5 yields LocalizedError with an empty message and code
                            // 5.
                            if (body.code == 0) {
                                BriviTraBffResult.Success(body.data)
                            } else {
                                BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                            }
                        } catch (error: Exception) {
                            DebugLog.logger.error(error)
                            BriviTraBffResult.Failure.GeneralError(error)
                        }
                    } else {
                        try {
                            // For a non-2xx status the message is the error body's text, or empty
                            // when there is none, paired with the status, so a 404 gives
                            // BriviTraBffError(text, 404).
                            BriviTraBffResult.Failure.LocalizedError(
                                BriviTraBffError(
                                    response.errorBody()?.string().orEmpty(),
                                    response.code(),
                                ),
                            )
                        } catch (httpError: HttpException) {
                            BriviTraBffResult.Failure.HttpError(response.code())
                        }
                    }
                } catch (error: Throwable) {
                    DebugLog.logger.error(error)
                    val failure: BriviTraBffResult<OpSuccessDto?> =
                        if (error is SerializationException) {
                            BriviTraBffResult.Failure.SerializationError(error)
                        } else {
                            BriviTraBffResult.Failure.NetworkError(error)
                        }
                    // Only failures built from a thrown error are logged here; body-code and
                    // status failures are not.
                    log(failure)
                    failure
                }
            // Every failure kind, including those built from a body code, is passed on for user
            // notification before the result is returned.
            if (result is BriviTraBffResult.Failure) {
                ErrorUtils.notificationError(result, notificationService)
            }
            result
        }

    suspend fun removeSharer(
        deviceSn: String,
        sharerId: String,
    ): BriviTraBffResult<OpSuccessDto?> =
        withContext(this.serviceContext) {
            val result =
                try {
                    // Same classification as addSharer; only the request differs, taking the
                    // sharer id in place of the account.
                    val response = service.removeSharer(deviceSn, sharerId)
                    if (response.isSuccessful) {
                        try {
                            val body = response.body()!!
                            if (body.code == 0) {
                                BriviTraBffResult.Success(body.data)
                            } else {
                                BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                            }
                        } catch (error: Exception) {
                            DebugLog.logger.error(error)
                            BriviTraBffResult.Failure.GeneralError(error)
                        }
                    } else {
                        try {
                            BriviTraBffResult.Failure.LocalizedError(
                                BriviTraBffError(
                                    response.errorBody()?.string().orEmpty(),
                                    response.code(),
                                ),
                            )
                        } catch (httpError: HttpException) {
                            BriviTraBffResult.Failure.HttpError(response.code())
                        }
                    }
                } catch (error: Throwable) {
                    DebugLog.logger.error(error)
                    val failure: BriviTraBffResult<OpSuccessDto?> =
                        if (error is SerializationException) {
                            BriviTraBffResult.Failure.SerializationError(error)
                        } else {
                            BriviTraBffResult.Failure.NetworkError(error)
                        }
                    // As in addSharer, only the thrown-error failures reach log.
                    log(failure)
                    failure
                }
            // The caller still receives the failure after it has been sent for notification.
            if (result is BriviTraBffResult.Failure) {
                ErrorUtils.notificationError(result, notificationService)
            }
            result
        }

    @Suppress("NestedBlockDepth")
    suspend fun shareList(devSn: String) {
        withContext(this.serviceContext) {
            val result =
                try {
                    val response = service.shareList(devSn)
                    if (response.isSuccessful) {
                        try {
                            val body = response.body()!!
                            if (body.code == 0) {
                                // On success the body data is kept in the result and is published
                                // to shareDto further down.
                                BriviTraBffResult.Success(body.data)
                            } else {
                                BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                            }
                        } catch (error: Exception) {
                            DebugLog.logger.error(error)
                            BriviTraBffResult.Failure.GeneralError(error)
                        }
                    } else {
                        try {
                            BriviTraBffResult.Failure.LocalizedError(
                                BriviTraBffError(
                                    response.errorBody()?.string().orEmpty(),
                                    response.code(),
                                ),
                            )
                        } catch (httpError: HttpException) {
                            BriviTraBffResult.Failure.HttpError(response.code())
                        }
                    }
                } catch (error: Throwable) {
                    DebugLog.logger.error(error)
                    // Unlike the other two methods, this branch does not log the failure itself;
                    // the check below does that.
                    if (error is SerializationException) {
                        BriviTraBffResult.Failure.SerializationError(error)
                    } else {
                        BriviTraBffResult.Failure.NetworkError(error)
                    }
                }

            // Only the failures built from a thrown error are logged
            if (result is BriviTraBffResult.Failure.SerializationError || result is BriviTraBffResult.Failure.NetworkError) {
                log(result)
            }

            if (result is BriviTraBffResult.Success) {
                val response = result.response
                // Wraps the list with the current time in milliseconds, so observers can tell when
                // it was fetched.
                shareDto.emit(Sharer(response, System.currentTimeMillis()))
            } else if (result is BriviTraBffResult.Failure) {
                // A failure leaves shareDto untouched, so observers keep the last list that was
                // loaded successfully.
                ErrorUtils.notificationError(result, notificationService)
            }
        }
    }
}
