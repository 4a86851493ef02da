/*
 * Fetches a charging pile's orders, order chart and users from the API, and publishes each result
 * into its own state flow instead of returning it. Each of the three suspend functions switches to
 * the shared service context and calls the matching ApiService method. It then turns the response
 * into a BriviTraBffResult. On success it emits the payload into its flow. On failure it passes
 * the result to ErrorUtils together with the shared httpError flow. A body code of 0 counts as
 * success, while any other body code, a non-2xx status or a thrown error becomes a Failure.
 */
package com.brivitra.mobile.aaf.service.charge.repository

import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.ApiService
import com.brivitra.mobile.aaf.service.charge.api.log
import com.brivitra.mobile.aaf.service.charge.models.ChargerChartTypeDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrder
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderChart
import com.brivitra.mobile.aaf.service.charge.models.ChargerUser

import com.google.gson.JsonSyntaxException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import notification.NotificationService

import retrofit2.HttpException

import timber.log.Timber

class ChargeRecordRepository(
    private val service: ApiService,
    private val notificationService: NotificationService,
) {
    /**
     * Every request runs on the Default dispatcher. Because the job is a SupervisorJob, a failure
     * in one request does not cancel the others that share it.
     */
    private val _serviceContext = Dispatchers.Default + SupervisorJob()
    /**
     * Starts at the construction time in milliseconds and is handed to ErrorUtils on every failure
     * from the three fetch functions.
     */
    var httpError: MutableStateFlow<Long> = MutableStateFlow(System.currentTimeMillis())

    private val _orderList = MutableStateFlow(ChargerOrder())
    /**
     * The getter returns the backing MutableStateFlow itself, so callers can write to it as well
     * as observe it.
     */
    val orderList: MutableStateFlow<ChargerOrder>
        get() = _orderList
    private val _orderChart = MutableStateFlow(ChargerOrderChart())
    val orderChart: MutableStateFlow<ChargerOrderChart>
        get() = _orderChart

    private val _chargerUser = MutableStateFlow(ChargerUser())
    val chargerUser: MutableStateFlow<ChargerUser>
        get() = _chargerUser
    var chargerType: MutableStateFlow<ChargerChartTypeDto> = MutableStateFlow(ChargerChartTypeDto())

    /**
     * Null arguments, including the defaults, are passed straight through to ApiService.
     */
    suspend fun pileOrders(
        devSn: String?,
        userId: String? = null,
        fromDate: String? = null,
    ): Unit = withContext(_serviceContext) {
        // Every branch of this try expression yields a BriviTraBffResult, so result is never null
        // and the when below covers all outcomes.
        val result = try {
            val response = service.pileOrders(
                devSn = devSn,
                userId = userId,
                fromDate = fromDate
            )
            if (response.isSuccessful) {
                try {
                    // An empty body makes !! throw a NullPointerException. The catch below turns
                    // it into a GeneralError rather than letting it reach the outer handler.
                    val orderList = response.body()!!
                    // For example, a body with code 0 yields Success(data), while a body with code
                    // 1001 yields LocalizedError with an empty message and code 1001.
                    if (orderList.code == 0) {
                        BriviTraBffResult.Success(orderList.data)
                    } else {
                        val data = BriviTraBffError(message = "", code = orderList.code)
                        BriviTraBffResult.Failure.LocalizedError(data)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    BriviTraBffResult.Failure.GeneralError(e)
                }

            } else {
                try {
                    // For a non-2xx status such as 404, the raw error body text becomes the
                    // message and 404 becomes the code. If reading the body throws anything other
                    // than HttpException, that exception skips the catch below and is handled by
                    // the outer catch.
                    val error = BriviTraBffError(
                        message = response.errorBody()?.string() ?: "", code = response.code()
                    )
                    BriviTraBffResult.Failure.LocalizedError(error)
                } catch (e: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        } catch (t: Throwable) {
            // Gson's JsonSyntaxException becomes a SerializationError. Any other throwable, such
            // as an I/O failure, becomes a NetworkError.
            Timber.e(t)
            // only results from a thrown error are logged
            if (t is JsonSyntaxException) {
                BriviTraBffResult.Failure.SerializationError(t)
            } else {
                BriviTraBffResult.Failure.NetworkError(t)
            }.also { it.log() }
        }

        when (result) {
            is BriviTraBffResult.Success -> {
                // The data is wrapped in a new ChargerOrder before it is emitted. A StateFlow
                // skips a value equal to the one it already holds, so collectors see no update
                // when the data has not changed.
                _orderList.emit(ChargerOrder(result.response))
            }

            is BriviTraBffResult.Failure -> {
                // The payload flow is not touched on failure, so observers keep the last
                // successful data.
                ErrorUtils.notificationError(result, notificationService, httpError)
            }
        }
    }

    /**
     * Follows the same request-to-result pipeline as pileOrders. It differs only in the query
     * parameters and in the list it emits.
     */
    suspend fun pileOrdersChart(
        devSn: String?,
        queryType: String? = null,
        queryRange: String? = null,
        userId: String? = null,
    ): Unit =
        withContext(_serviceContext) {
            val result = try {
                val response = service.pileOrdersChart(
                    devSn = devSn,
                    queryType = queryType,
                    queryRange = queryRange,
                    userId = userId,
                )
                if (response.isSuccessful) {
                    try {
                        val orderChart = response.body()!!
                        if (orderChart.code == 0) {
                            BriviTraBffResult.Success(orderChart.data)
                        } else {
                            val data = BriviTraBffError(message = "", code = orderChart.code)
                            BriviTraBffResult.Failure.LocalizedError(data)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        BriviTraBffResult.Failure.GeneralError(e)
                    }

                } else {
                    try {
                        val error = BriviTraBffError(
                            message = response.errorBody()?.string() ?: "", code = response.code()
                        )
                        BriviTraBffResult.Failure.LocalizedError(error)
                    } catch (e: HttpException) {
                        BriviTraBffResult.Failure.HttpError(response.code())
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t)
                // only results from a thrown error are logged
                if (t is JsonSyntaxException) {
                    BriviTraBffResult.Failure.SerializationError(t)
                } else {
                    BriviTraBffResult.Failure.NetworkError(t)
                }.also { it.log() }
            }

            when (result) {
                is BriviTraBffResult.Success -> {
                    // This read sits outside the try blocks. If the data is null or of another
                    // type, the exception reaches the caller instead of ErrorUtils, and orderChart
                    // keeps its old value.
                    _orderChart.emit(ChargerOrderChart(result.response.list))
                }

                is BriviTraBffResult.Failure -> {
                    // As in pileOrders, a failure leaves orderChart unchanged and is reported only
                    // through ErrorUtils.
                    ErrorUtils.notificationError(result, notificationService, httpError)
                }
            }
        }

    /**
     * Takes only the device serial. The outcome is visible through chargerUser, or through
     * ErrorUtils on failure, rather than through a return value.
     */
    suspend fun pileUsers(
        devSn: String?,
    ): Unit =
        withContext(_serviceContext) {
            val result = try {
                val response = service.pileUsers(
                    devSn = devSn,
                )
                if (response.isSuccessful) {
                    try {
                        val userList = response.body()!!
                        if (userList.code == 0) {
                            BriviTraBffResult.Success(userList.data)
                        } else {
                            val data = BriviTraBffError(message = "", code = userList.code)
                            BriviTraBffResult.Failure.LocalizedError(data)
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                        BriviTraBffResult.Failure.GeneralError(e)
                    }

                } else {
                    try {
                        val error = BriviTraBffError(
                            message = response.errorBody()?.string() ?: "", code = response.code()
                        )
                        BriviTraBffResult.Failure.LocalizedError(error)
                    } catch (e: HttpException) {
                        BriviTraBffResult.Failure.HttpError(response.code())
                    }
                }
            } catch (t: Throwable) {
                Timber.e(t)
                // only results from a thrown error are logged
                if (t is JsonSyntaxException) {
                    BriviTraBffResult.Failure.SerializationError(t)
                } else {
                    BriviTraBffResult.Failure.NetworkError(t)
                }.also { it.log() }
            }

            when (result) {
                is BriviTraBffResult.Success -> {
                    // The response is wrapped in a new ChargerUser, which replaces the previous
                    // user list in a single emission.
                    _chargerUser.emit(ChargerUser(result.response))
                }

                is BriviTraBffResult.Failure -> {
                    ErrorUtils.notificationError(result, notificationService, httpError)
                }
            }
        }
}
