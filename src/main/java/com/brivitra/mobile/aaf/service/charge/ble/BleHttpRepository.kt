/*
 * Wraps the charger backend endpoints of BleApiService for the BLE charging flow and turns each
 * Retrofit response into a BriviTraBffResult. Most request methods repeat one pattern: a non-2xx
 * status becomes a LocalizedError carrying the error body, a 2xx body with a nonzero code becomes
 * a LocalizedError with that code, and anything thrown becomes a Serialization, Network or General
 * failure. Some methods push successful data into the MutableStateFlow fields so collectors see
 * the latest meter types, OCPP URLs, status or config. Some methods report failures through
 * ErrorUtils.notificationError. requestBle chains a server request, a Bluetooth write supplied by
 * the caller and a second server call, and falls back to MQTT when the write returns
 * BLE_REQUEST_ERROR.
 */
package com.brivitra.mobile.aaf.service.charge.ble

import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.log
import com.brivitra.mobile.aaf.service.charge.models.BindStatus
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.service.charge.models.ChargerFirmwareDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.brivitra.mobile.aaf.service.charge.models.OCPPUrlDto
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import logging.DebugLog
import retrofit2.HttpException
import notification.NotificationService

/**
 * Each call runs on Dispatchers.IO under one SupervisorJob, so a failing call does not cancel the
 * others sharing that context. Results come back as BriviTraBffResult, and some calls also publish
 * into the state flows below.
 */
class BleHttpRepository(
    private val service: BleApiService,
    val notificationService: NotificationService,
) {
    // 协程运行环境
    private val serviceContext = Dispatchers.IO + SupervisorJob()
    /**
     * Holds the last config fetched by requestConfig; UnDefault means no config has been loaded
     * since creation or since the last release.
     */
    var chargeConfig = MutableStateFlow<ChargerConfig>(ChargerConfig.UnDefault)

    // 充电桩service info.
    var chargerStatus = MutableStateFlow<ChargerStatus>(ChargerStatus.UnDefault)

    /**
     * Replaced as a whole by updateChargerList; no request method here writes it.
     */
    val chargerListArray = MutableStateFlow<List<String>>(emptyList())
    /**
     * updateChargerList sets this back to false every time it stores a new list.
     */
    val chargerListChange = MutableStateFlow(false)

    val changeReBoot = MutableStateFlow(false)

    /**
     * Filled by ocpp() on success; a failed call leaves the previous list in place.
     */
    val chargerOcppList = MutableStateFlow<List<OCPPUrlDto>>(emptyList())

    /**
     * Filled by meterList() on success; on failure the old value stays.
     */
    val meterList = MutableStateFlow<List<String>>(emptyList())
    /**
     * Looks up the binding status for charger sn and returns the result as is, without touching
     * any flow and without notifying.
     */
    suspend fun getPileTripleInfo(sn: String):BriviTraBffResult<BindStatus> = withContext(serviceContext) {
        val result = runCatching {
            val response = service.getPileTripleInfo(sn)
            // A 2xx status alone is not success: the envelope's code must also be 0. For example,
            // code 3 yields a LocalizedError with an empty message and code 3.
            if (response.isSuccessful) {
                try {
                    // A null body makes !! throw NullPointerException, which the catch below turns
                    // into GeneralError before it can reach getOrElse.
                    val body = response.body()!!
                    if(body.code == 0){
                        BriviTraBffResult.Success(body.data)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    // For non-2xx responses the raw error body text becomes the message. For
                    // example, status 500 with body "busy" gives LocalizedError("busy", 500), and
                    // a missing error body gives an empty message.
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            // Exceptions thrown by the call itself land here, such as I/O failures or a
            // JsonSyntaxException from converting the body. JSON problems map to
            // SerializationError and all others to NetworkError, and the failure is also passed to
            // log().
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }.also { it.log() }
        }
        return@withContext result
    }
    /**
     * Fetches meter types and on success publishes them into meterList. It returns Unit, so
     * callers see the outcome only through the flow.
     */
    suspend fun meterList() = withContext(serviceContext) {
        val result = runCatching {
            val response = service.meterTypes()
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if(body.code == 0){
                        BriviTraBffResult.Success(body.data)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }.also { it.log() }
        }

        if(result is BriviTraBffResult.Success){
            meterList.emit(result.response)
        }else if(result is BriviTraBffResult.Failure){

        }
        return@withContext
    }

    /**
     * Follows the same steps as meterList, but for OCPP URL entries, which go into
     * chargerOcppList.
     */
    suspend fun ocpp() = withContext(serviceContext) {
        val result = runCatching {
            val response = service.ocpp()
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if(body.code == 0){
                        BriviTraBffResult.Success(body.data)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }.also { it.log() }
        }

        if(result is BriviTraBffResult.Success){
            chargerOcppList.emit(result.response)
        }else if(result is BriviTraBffResult.Failure){

        }
        return@withContext
    }

    // 充电桩service info.
    // 请求并更新状态
    suspend fun realtime(sn: String):Boolean = withContext(serviceContext) {
        // Returns true only when the status was fetched and emitted to chargerStatus. Every
        // failure kind collapses to false with no notification, so the reason is visible only in
        // the logs.
        val realtime = runCatching {
            val response = service.realtime(sn)
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if(body.code == 0){
                        BriviTraBffResult.Success(body.data)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }.also { it.log() }
        }

        if(realtime is BriviTraBffResult.Success){
            chargerStatus.emit(realtime.response)
            return@withContext true
        }
        return@withContext false
    }

    /**
     * Sends the reboot request for sn. The result built inside withContext is not handed back, so
     * the caller receives Unit.
     */
    suspend fun reboot(sn: String) {
        withContext(serviceContext) {
            return@withContext runCatching {
                val response = service.reboot(sn)
                if (response.isSuccessful) {
                    try {
                        val body = response.body()!!
                        if(body.code == 0){
                            BriviTraBffResult.Success(body.data)
                        }else{
                            BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                        }
                    } catch (error: Exception) {
                        DebugLog.logger.error(error)
                        BriviTraBffResult.Failure.GeneralError(error)
                    }
                } else {
                    try {
                        val message = response.errorBody()?.string() ?: ""
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                    } catch (error: HttpException) {
                        BriviTraBffResult.Failure.HttpError(response.code())
                    }
                }
            }.getOrElse { error ->
                DebugLog.logger.error(error)
                when (error) {
                    is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                    else -> BriviTraBffResult.Failure.NetworkError(error)
                }.also { it.log() }
            }
        }
    }
    /**
     * Fetches the firmware list for sn and returns the result whether it succeeded or failed.
     */
    suspend fun firmwares(sn: String):BriviTraBffResult<List<ChargerFirmwareDto>> = withContext(serviceContext) {
        val result = runCatching {
            val response = service.firmwares(sn)
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if(body.code == 0){
                        BriviTraBffResult.Success(body.data)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }.also { it.log() }
        }

        // Runs on every result, successful or not, before it is returned.
        ErrorUtils.notificationError(result, notificationService)
        return@withContext result
    }

    // 请求并更新状态
    suspend fun requestConfig(sn:String) = withContext(serviceContext) {
        // On success the config replaces chargeConfig's value. On failure the user is notified and
        // chargeConfig keeps its previous value.
        val result = runCatching {
            val response = service.pileConfig(sn)
            if (response.isSuccessful) {
                try {
                    val body = response.body()!!
                    if(body.code == 0){
                        BriviTraBffResult.Success(body.data)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }.also { it.log() }
        }

        if(result is BriviTraBffResult.Success){
            // Because this is a StateFlow, a config equal to the current one does not notify
            // collectors again.
            chargeConfig.emit(result.response)
        }else if(result is BriviTraBffResult.Failure){
            ErrorUtils.notificationError(result, notificationService)
        }
    }

    // 上报消息并获取结果
    suspend fun handleGlobalMessage(sn: String, message: String) = withContext(serviceContext) {
        // Posts a message for sn to the BLE response endpoint. Here the envelope field is
        // errorCode, compared with the integer 0, rather than code. The method returns Unit.
        val result = runCatching {
            val response = service.responseBleService(sn, message)
            if (response.isSuccessful) {
                try {
                    // body() is read up to three times; a null body throws on the first read and
                    // becomes GeneralError.
                    if(response.body()!!.errorCode == 0){
                        BriviTraBffResult.Success(response.body()!!)
                    }else{
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", response.body()!!.errorCode))
                    }
                } catch (error: Exception) {
                    DebugLog.logger.error(error)
                    BriviTraBffResult.Failure.GeneralError(error)
                }
            } else {
                try {
                    val message = response.errorBody()?.string() ?: ""
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, response.code()))
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.HttpError(response.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }
        }

        return@withContext
    }

    /**
     * Sets the values directly instead of emitting, so it needs no coroutine and can be called
     * from plain code.
     */
    fun updateChargerList(chargerList: List<String>) {
        chargerListArray.value = chargerList
        chargerListChange.value = false
    }

    // 请求,写入蓝牙,上报服务器
    suspend fun requestBle(type: String, data: Any?, sn: String, writeBleBlock: suspend (key: String, message: String) -> String, commonError: Boolean = true) = withContext(serviceContext) {
        // Works in three steps: ask the server for a message built from type and data, hand its
        // JSON to writeBleBlock, then send the device reply or the MQTT fallback back to the
        // server. Failures go to ErrorUtils.notificationError unless commonError is false, and the
        // result is always returned.
        val result = runCatching {
            //                  1. 主动发起请求,处理 result 和 error
            val serviceResponse = service.requestBleService(sn, Gson().toJson(BleMessage(type, data)))

            // A non-2xx first request stops here with an HttpError that carries only the status
            // code, and no Bluetooth write is attempted.
            if (!serviceResponse.isSuccessful) {
                return@runCatching BriviTraBffResult.Failure.HttpError(serviceResponse.code())
            }

            val nonNullBody = serviceResponse.body()!!

            // errorCode is a String on this response and is compared with "0". A non-numeric value
            // makes toInt throw, which getOrElse turns into NetworkError.
            if (nonNullBody.errorCode != "0") {
                return@runCatching BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", nonNullBody.errorCode.toInt()))
            }

            // 2. 尝试蓝牙请求
            val message = nonNullBody.message
            // The server's message object is serialized again with Gson. The same JSON string is
            // written over Bluetooth or, on fallback, sent through MQTT.
            val jsonMessage = Gson().toJson(message)
            // writeBleBlock receives type as its key. Its returned string picks the next step: the
            // BLE_REQUEST_ERROR constant, a non-empty device reply, or an empty string.
            val writeBleResult = writeBleBlock(type, jsonMessage)

            // 3. 尝试 MQTT 请求
            val finalResponse = if (writeBleResult == BleManager.BLE_REQUEST_ERROR) {
                // When the Bluetooth write returns BLE_REQUEST_ERROR, the same payload is
                // delivered through the server's MQTT endpoint instead.
                service.mqtt(sn, jsonMessage)
            } else if (!writeBleResult.isEmpty()) {
                // Tabs and newlines are removed everywhere in the reply, including inside string
                // values. For example, "{\n\t\"a\":1}" becomes "{\"a\":1}".
                service.responseBleService(sn, writeBleResult.replace("\t", "").replace("\n", ""))
            } else {
                // An empty write result is neither a reply nor the BLE_REQUEST_ERROR fallback
                // signal, so it becomes local error 13 and no second request is sent.
                return@runCatching BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", 13))
            }

            // 4. 处理最后请求的结果
            if (finalResponse.isSuccessful) {
                try {
                    // On this second response errorCode is compared as an Int, while the first
                    // request's check used a String.
                    if(finalResponse.body()!!.errorCode == 0){
                        BriviTraBffResult.Success(finalResponse.body()!!)
                    }else{
                        // 错误码20保留,其他错误码统一转为15
                        val finalErrorMessage = finalResponse.message()
                        // Every server code other than 20 maps to 15, so 7 becomes 15 and 20 stays
                        // 20. The message comes from the HTTP status line, not from the body.
                        BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(finalErrorMessage, if(20 != finalResponse.body()!!.errorCode) 15 else 20))
                    }
                } catch (error: NullPointerException) {
                    // A null body from !! surfaces as a NullPointerException and is reported as
                    // SerializationError rather than GeneralError.
                    BriviTraBffResult.Failure.SerializationError(error)
                } catch (error: JsonSyntaxException) {
                    BriviTraBffResult.Failure.SerializationError(error)
                } catch (error: HttpException) {
                    BriviTraBffResult.Failure.NetworkError(error)
                }
            } else {
                try {
                    // Non-2xx final responses carry the HTTP reason phrase and status code, not
                    // the error body text.
                    val message = finalResponse.message()
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(message, finalResponse.code()))
                } catch (error: JsonSyntaxException) {
                    BriviTraBffResult.Failure.HttpError(finalResponse.code())
                }
            }
        }.getOrElse { error ->
            DebugLog.logger.error(error)
            // This also catches exceptions from writeBleBlock and from the MQTT or response call.
            // JSON problems map to SerializationError and everything else to NetworkError.
            when (error) {
                is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(error)
                else -> BriviTraBffResult.Failure.NetworkError(error)
            }
        }

        // With commonError set to false, the caller handles failures itself and no notification is
        // raised.
        if(commonError && result is BriviTraBffResult.Failure){
            ErrorUtils.notificationError(result, notificationService)
        }

        return@withContext result
    }

    /**
     * Resets only config and status. The charger list, OCPP and meter flows keep their current
     * values.
     */
    fun release() {
        chargeConfig.value = ChargerConfig.UnDefault
        chargerStatus.value = ChargerStatus.UnDefault
    }
}
