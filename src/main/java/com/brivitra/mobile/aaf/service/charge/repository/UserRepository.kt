/*
 * Wraps the ApiService calls for login, verification codes, registration, password recovery,
 * account changes, home data, feedback and avatar upload. Each call runs on a background context,
 * and its Retrofit response or thrown exception becomes a BriviTraBffResult through toBffResult or
 * toFailure. The result is then published to one of the MutableStateFlow fields, returned to the
 * caller, or passed to ErrorUtils.notificationError together with httpError. The verification
 * steps share registerInfo: sendVerifyCode records the target and saves verifyTicket,
 * confirmVerifyCode saves securityTicket, and registerUser or findPassword read that ticket, so
 * these calls must come in that order. loginUser and logout keep the interceptor token in step
 * with the signed-in user.
 */
package com.brivitra.mobile.aaf.service.charge.repository

import com.brivitra.mobile.aaf.service.charge.ErrorUtils
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.api.BriviTraResponse
import com.brivitra.mobile.aaf.service.charge.api.ApiService
import com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor
import com.brivitra.mobile.aaf.service.charge.api.log
import com.brivitra.mobile.aaf.service.charge.models.AppVersionDto
import com.brivitra.mobile.aaf.service.charge.models.CountryDto
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.models.LoginDto
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto
import com.brivitra.mobile.aaf.service.charge.models.RegisterConstant
import com.brivitra.mobile.aaf.service.charge.models.RegisterDto
import com.brivitra.mobile.aaf.service.charge.models.RegisterInfo
import com.brivitra.mobile.aaf.service.charge.models.UploadDto
import com.brivitra.mobile.aaf.service.charge.models.UserDto
import com.google.gson.JsonSyntaxException
import notification.NotificationService
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import retrofit2.Response
import java.io.File
import java.util.GregorianCalendar
import java.util.TimeZone

class UserRepository(
    internal val service: ApiService,
    internal val notificationService: NotificationService
) {
    /**
     * Shared by every withContext here and by the scopes that uploadFile creates. Because the job
     * is a SupervisorJob, a failing child does not cancel the others that share it.
     */
    private val serviceContext = Dispatchers.Default + SupervisorJob()
    /**
     * Starts as UnDefault, becomes LoginSuccess in loginUser, and goes back to UnDefault in
     * logout.
     */
    val loginFlow = MutableStateFlow<UserDto>(UserDto.UnDefault.INSTANCE)
    /**
     * Carries the outcome of each verification or registration step. Collectors see only the
     * latest value, and clearRegisterInfo resets it.
     */
    private val registerFlow = MutableStateFlow<RegisterDto>(RegisterDto.UnDefault.INSTANCE)
    var userInfo = MutableStateFlow(LoginDto())
    /**
     * A time of 0 marks the initial value, before any refresh has stamped a real time.
     */
    var homeData = MutableStateFlow(HomeDateDto(time = 0L))
    var homeDataChange = MutableStateFlow(OpSuccessDto())
    /**
     * Holds a timestamp and is passed to every ErrorUtils.notificationError call in this class.
     */
    var httpError = MutableStateFlow(System.currentTimeMillis())
    /**
     * sendVerifyCode replaces this whole object. The later steps only fill in verifyTicket and
     * securityTicket, or read the stored fields.
     */
    private var registerInfo: RegisterInfo = RegisterInfo()
    suspend fun loginUser(dto: LoginDto) {
        // This sets the flow's value, so collectors already observing userInfo see the new login.
        userInfo.value = dto
        // The interceptor token is updated before LoginSuccess is emitted, and homeData is
        // replaced with a default HomeDateDto so data from an earlier session is not kept.
        ApiRequestInterceptor.setToken(dto.token)
        homeData.value = HomeDateDto()
        loginFlow.emit(UserDto.LoginSuccess(dto))
    }

    /**
     * Undoes userInfo, loginFlow and the token from loginUser. homeData keeps its last value.
     */
    fun logout() {
        userInfo.value = LoginDto()
        loginFlow.value = UserDto.UnDefault.INSTANCE
        ApiRequestInterceptor.setToken("")
    }

    /**
     * Returns the mapped result in every case. On success it also calls loginUser; on failure it
     * notifies through ErrorUtils, except in the one case handled below.
     */
    suspend fun login(
        account: String, password: String, deviceType: String, deviceId: String
    ): BriviTraBffResult<LoginDto> = withContext(serviceContext) {
        val result = try {
            val data = service.login(account, password, deviceType, deviceId)
            data.toBffResult()
        } catch (e: Throwable) {
            e.toFailure()
        }
        if (result is BriviTraBffResult.Success) {
            loginUser(result.response)
        } else if (result !is BriviTraBffResult.Failure.LocalizedError || result.error.code != 3) {
            // a localized error with code 3 is left to the caller
            ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
        }
        result
    }

    /**
     * Resends with the values saved by the last sendVerifyCode. Because sendVerifyCode builds a
     * new RegisterInfo, any saved tickets are dropped until the new response arrives. Called
     * before any sendVerifyCode, it sends the RegisterInfo defaults.
     */
    suspend fun sendVerifyCodeAgain() {
        sendVerifyCode(
            scence = registerInfo.scence,
            reCode = registerInfo.reCode,
            country = registerInfo.country,
            verifyTarget = registerInfo.verifyTarget
        )
    }

    suspend fun sendVerifyCode(scence: String, reCode: String?, country: String?, verifyTarget: String) {
        // The inputs are stored before the request is made, so a resend or a later step can still
        // read them if this request fails.
        registerInfo = RegisterInfo(
            scence = scence,
            country = country,
            verifyTarget = verifyTarget,
            reCode = reCode
        )
        withContext(serviceContext) {
            val result = try {
                service.sendVerifyCode(scence, reCode, country, verifyTarget).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            // Four outcomes. A response with success false emits Error with code 4, and a
            // successful one emits SendSuccess. A NetworkError emits CODE_NETWORK_ERROR. Any other
            // failure only notifies and emits nothing on registerFlow.
            if (result is BriviTraBffResult.Success) {
                if (!result.response.success) {
                    getRegisterFlow().emit(RegisterDto.Error(false, "", 4))
                } else {
                    getRegisterFlow().emit(RegisterDto.SendSuccess(result.response))
                    // confirmVerifyCode, cancelAccount and bindTarget send this ticket back.
                    registerInfo.verifyTicket = result.response.verifyTicket
                }
            } else if (result is BriviTraBffResult.Failure.NetworkError) {
                getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_NETWORK_ERROR))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }
    }

    /**
     * Checks that the target already exists before sending a code. If the lookup reports success
     * false, it emits CODE_TARGET_NO_EXIST and sends no code. The scence and country parameters
     * are only passed on to sendVerifyCode.
     */
    suspend fun sendForgetVerifyCodeBeforeFind(
        scence: String,
        reCode: String?,
        country: String?,
        verifyTarget: String
    ) {
        withContext(serviceContext) {
            val result = try {
                service.findMobileOrEmail(reCode, verifyTarget).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                if (!result.response.success) {
                    getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_TARGET_NO_EXIST))
                } else {
                    sendVerifyCode(scence, reCode, country, verifyTarget)
                }
            } else if (result is BriviTraBffResult.Failure.NetworkError) {
                getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_NETWORK_ERROR))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }

    }

    /**
     * The reverse check: a target that already exists emits CODE_TARGET_EXIST, and a code is sent
     * only when the lookup reports success false.
     */
    suspend fun sendVerifyCodeBeforeFind(
        scence: String,
        reCode: String?,
        country: String?,
        verifyTarget: String
    ) {
        withContext(serviceContext) {
            val result = try {
                service.findMobileOrEmail(reCode, verifyTarget).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                if (result.response.success) {
                    getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_TARGET_EXIST))
                } else {
                    sendVerifyCode(scence, reCode, country, verifyTarget)
                }
            } else if (result is BriviTraBffResult.Failure.NetworkError) {
                getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_NETWORK_ERROR))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }

    }

    /**
     * All request fields except the code come from registerInfo, so sendVerifyCode must have
     * succeeded first, otherwise verifyTicket is unset.
     */
    suspend fun confirmVerifyCode(verifyCode: String) {
        withContext(serviceContext) {
            val result = try {
                service.confirmVerifyCode(
                    registerInfo.scence,
                    registerInfo.reCode,
                    registerInfo.verifyTarget,
                    registerInfo.verifyTicket,
                    verifyCode
                ).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                // Copies the stored scence into the response, so collectors can tell which flow
                // this confirmation belongs to.
                result.response.scence = registerInfo.scence
                getRegisterFlow().emit(RegisterDto.ConfirmVSuccess(result.response))
                // registerUser and findPassword send this ticket.
                registerInfo.securityTicket = result.response.securityTicket
            } else if (result is BriviTraBffResult.Failure.NetworkError) {
                getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_NETWORK_ERROR))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }

    }

    /**
     * Sends the securityTicket saved by confirmVerifyCode and the hour offset from getZone. Unlike
     * the code steps, a NetworkError here is only notified and is not emitted on registerFlow.
     */
    suspend fun registerUser(password: String) {
        withContext(serviceContext) {
            val result = try {
                service.registerUser(registerInfo.securityTicket, password, getZone()).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                result.response.scence = registerInfo.scence
                getRegisterFlow().emit(RegisterDto.RegisterUserSuccess(result.response))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }
    }

    /**
     * Emits the same RegisterUserSuccess event as registerUser; the copied scence is what tells
     * the two apart.
     */
    suspend fun findPassword(password: String) {
        withContext(serviceContext) {
            val result = try {
                service.findPassword(registerInfo.securityTicket, password).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                result.response.scence = registerInfo.scence
                getRegisterFlow().emit(RegisterDto.RegisterUserSuccess(result.response))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }
    }

    // Signed hour part of the current UTC offset, e.g. "+08" or "-05"
    private fun getZone(): String {
        val timeZone = TimeZone.getDefault()
        // The offset is taken for the current instant, so daylight saving time is included.
        val offset = timeZone.getOffset(GregorianCalendar.getInstance(timeZone).timeInMillis)
        val symbol = if (offset >= 0) "+" else "-"
        // Example for an offset of minus 5h30, which is -19800000 ms: offset / 3600000 truncates
        // to -5, and (offset / 60000) % 60 is -330 % 60 = -30. Both are made positive, giving
        // "-05:30", and the substring up to ":" yields "-05", so minutes are dropped.
        val signedTime =
            symbol + String.format("%02d:%02d", abs(offset / 3600000), abs((offset / 60000) % 60))
        return signedTime.substring(
            signedTime.indexOf(if (signedTime.contains("+")) "+" else "-"),
            signedTime.indexOf(":")
        )
    }

    /**
     * Uses the same stored verification fields as confirmVerifyCode and emits CancelSuccess with
     * the response's success flag. Failures only notify.
     */
    suspend fun cancelAccount(verifyCode: String) {
        withContext(serviceContext) {
            val result = try {
                service.cancelAccount(
                    registerInfo.scence,
                    registerInfo.reCode,
                    registerInfo.verifyTarget,
                    registerInfo.verifyTicket,
                    verifyCode
                ).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                getRegisterFlow().emit(RegisterDto.CancelSuccess(result.response.success!!))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }
    }

    /**
     * Like confirmVerifyCode, but it emits BindTargetSuccess with the copied scence, and
     * CODE_NETWORK_ERROR when the network fails.
     */
    suspend fun bindTarget(verifyCode: String) {
        withContext(serviceContext) {
            val result = try {
                service.bindTarget(
                    registerInfo.scence,
                    registerInfo.reCode,
                    registerInfo.verifyTarget,
                    registerInfo.verifyTicket,
                    verifyCode
                ).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                result.response.scence = registerInfo.scence
                getRegisterFlow().emit(RegisterDto.BindTargetSuccess(result.response))
            } else if (result is BriviTraBffResult.Failure.NetworkError) {
                getRegisterFlow().emit(RegisterDto.Error(false, "", RegisterConstant.CODE_NETWORK_ERROR))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
            }
        }
    }

    /**
     * Emits on homeData whether the call succeeds or fails, so a collector always gets a new value
     * after each call.
     */
    suspend fun homeData() {
        withContext(serviceContext) {
            val result = try {
                service.home().toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                // Stamping time makes each refresh a distinct value even when the server
                // data has not changed.
                homeData.emit(result.response.copy(time = System.currentTimeMillis()))
            } else {
                ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
                // On failure the last value is emitted again with a new time. A StateFlow
                // drops a value equal to its current one, so without the fresh timestamp
                // collectors would see nothing.
                var home = homeData.value.copy(time = System.currentTimeMillis())
                homeData.emit(home)
            }
        }
    }

    /**
     * Returns the result without notifying, so the caller must handle failures. The platform
     * argument is always "Android".
     */
    suspend fun getAppUpdateInfo(
        app: String,
        version: String,
        versionCode: String,
    ): BriviTraBffResult<AppVersionDto> {
        return withContext(serviceContext) {
            try {
                service.appUpdateInfo(
                    app, version, versionCode, "Android"
                ).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
        }
    }

    /**
     * Returns the result without notifying, so the caller handles any failure.
     */
    suspend fun getCountryCode(): BriviTraBffResult<CountryDto> {
        return withContext(serviceContext) {
            try {
                service.countryConfig().toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
        }
    }

    /**
     * Returns true only when the response's success is exactly true. In that case homeData is
     * refreshed before true is returned. A failure is notified and gives false; a success flag
     * that is false or null gives false with no notification.
     */
    suspend fun changeNotifySetting(enableNotify: Int, enableWelcome: Int): Boolean {
        return withContext(serviceContext) {
            val result = try {
                service.changeNotifySetting(enableNotify, enableWelcome).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }

            when (result) {
                is BriviTraBffResult.Failure -> {
                    ErrorUtils.notificationError(result, notificationService, httpError)
                    false
                }

                is BriviTraBffResult.Success -> {
                    if (result.response.success == true) {
                        homeData()
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }

    private fun uploadFile(file: File, block: (result: String) -> Unit) {
        // Launches in a new scope and returns at once. The callback runs later on a Default
        // thread, not on the caller's coroutine. Every file is sent in the "upload" field as
        // image/png.
        CoroutineScope(serviceContext).launch {
            val requestFile = MultipartBody.Part.createFormData(
                "upload", file.name, file.asRequestBody("image/png".toMediaType())
            )
            val result = try {
                service.uploadFeedBack(requestFile).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            if (result is BriviTraBffResult.Success) {
                // A Success result passes its id. Any failure passes an empty id.
                block(result.response.attachmentId)
            } else {
                block("")
            }
        }
    }

    /**
     * Suspends until every upload callback has fired, then resumes with the comma-joined ids. For
     * three files where the second upload fails and the uploads finish in order, the result is
     * "a,c" for ids a and c.
     */
    internal suspend fun obtainAttachmentId(files: List<File>?): String {

        return suspendCancellableCoroutine { continuation ->
            var finished = 0
            var attachmentIds = ""
            // Callbacks can run at the same time on Default threads, so finished and attachmentIds
            // are only changed while holding this lock.
            val lock = Any()
            // let returns Unit here, which is never null, so the elvis branch runs only when files
            // is null or empty, resuming with "" at once.
            files?.takeIf { it.isNotEmpty() }?.let {
                for (file in it) {
                    uploadFile(file) { attachmentId ->
                        synchronized(lock) {
                            finished++
                            if (attachmentId != "") {
                                attachmentIds += if (attachmentIds.isEmpty()) attachmentId else ",$attachmentId"
                            }
                            // This resumes once every upload has finished; empty ids are skipped.
                            // Uploads run concurrently, so ids are joined with commas in
                            // completion order rather than list order.
                            if (finished == it.size) {
                                continuation.resume(attachmentIds)
                            }
                        }
                    }
                }
            } ?: continuation.resume("")
        }
    }

    /**
     * Waits for all attachment uploads before sending the feedback with the joined ids, which are
     * empty when there are none. resultBlock runs on Main only when success is non-null; on
     * failure it is not called.
     */
    suspend fun uploadFeedBack(
        title: String, content: String, attachment: List<File>?, resultBlock: suspend (Boolean) -> Unit
    ) {
        withContext(serviceContext) {
            val strings = obtainAttachmentId(attachment)
            val result = try {
                service.feedback(
                    title,
                    content,
                    strings
                ).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            when (result) {
                is BriviTraBffResult.Failure -> {
                    ErrorUtils.notificationError(result, notificationService, httpError)
                }

                is BriviTraBffResult.Success -> {
                    result.response.success?.let {
                        withContext(Dispatchers.Main) { resultBlock(it) }
                    }

                }
            }
        }
    }

    /**
     * On success it emits homeDataChange, then calls resultBlock on Main with true only when
     * success is exactly true. A failure only notifies, and resultBlock is never called.
     */
    suspend fun uploadEdit(
        userName: String, country: Int, address: String, resultBlock: (Boolean) -> Unit
    ) {
        withContext(serviceContext) {
            val result = try {
                service.editUserInfo(userName, country, address).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }
            when (result) {
                is BriviTraBffResult.Failure -> {
                    ErrorUtils.notificationError(result, notificationService, httpError)
                }

                is BriviTraBffResult.Success -> {
                    // The fresh time lets repeated identical responses still reach
                    // collectors.
                    homeDataChange.emit(
                        result.response.copy(
                            time = System.currentTimeMillis()
                        )
                    )
                    withContext(Dispatchers.Main) {
                        resultBlock(result.response.success == true)
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's context, not serviceContext. Because building the part is inside the
     * try, an exception there becomes a failure result. Failures are both notified and returned.
     */
    suspend fun uploadAvatar(file: File): BriviTraBffResult<UploadDto> {
        val result = try {
            val requestFile = MultipartBody.Part.createFormData(
                "upload", file.name, file.asRequestBody("image/png".toMediaType())
            )
            service.uploadAvatar(requestFile).toBffResult()
        } catch (e: Throwable) {
            e.toFailure()
        }
        if (result is BriviTraBffResult.Success) {
            homeDataChange.emit(
                OpSuccessDto(
                    success = result.response.success, time = System.currentTimeMillis()
                )
            )
        } else {
            ErrorUtils.notificationError(result as BriviTraBffResult.Failure, notificationService, httpError)
        }
        return result
    }

    /**
     * Returns true only when the response's success is exactly true. A failure is notified and
     * gives false.
     */
    suspend fun changePassword(prePassword: String, newPassword: String): Boolean {
        return withContext(serviceContext) {
            val result = try {
                service.changePassword(prePassword, newPassword).toBffResult()
            } catch (e: Throwable) {
                e.toFailure()
            }

            when (result) {
                is BriviTraBffResult.Failure -> {
                    ErrorUtils.notificationError(result, notificationService, httpError)
                    false
                }
                is BriviTraBffResult.Success -> result.response.success == true
            }
        }
    }

    // Maps a finished call: code 0 in the body is success, any other code or an error body is a localized error
    private fun <T> Response<BriviTraResponse<T>>.toBffResult(): BriviTraBffResult<T> {
        if (isSuccessful) {
            return try {
                // A 2xx response with an empty body makes this throw, and the exception is turned
                // into GeneralError.
                val body = body()!!
                // Example: HTTP 200 with code 0 gives Success(data), and HTTP 200 with code 5
                // gives LocalizedError("", 5).
                if (body.code == 0) {
                    BriviTraBffResult.Success(body.data)
                } else {
                    BriviTraBffResult.Failure.LocalizedError(BriviTraBffError("", body.code))
                }
            } catch (e: Exception) {
                Timber.e(e)
                BriviTraBffResult.Failure.GeneralError(e)
            }
        }
        // For a non-2xx response, the error body text, or "" when there is none, becomes the
        // message and the HTTP status the code. For example, a 401 gives LocalizedError(text,
        // 401).
        return try {
            BriviTraBffResult.Failure.LocalizedError(BriviTraBffError(errorBody()?.string() ?: "", code()))
        } catch (e: HttpException) {
            BriviTraBffResult.Failure.HttpError(code())
        }
    }

    /**
     * Every exception caught by the calls above passes through here, so each one is logged by
     * Timber and again by log().
     */
    private fun <T> Throwable.toFailure(): BriviTraBffResult<T> {
        Timber.e(this)
        // A JsonSyntaxException becomes a SerializationError. Every other throwable is treated as
        // a network failure.
        val result: BriviTraBffResult<T> = when (this) {
            is JsonSyntaxException -> BriviTraBffResult.Failure.SerializationError(this)
            else -> BriviTraBffResult.Failure.NetworkError(this)
        }
        result.log()
        return result
    }

    /**
     * Hands out the mutable flow itself, so holders can also set or emit values.
     */
    fun getRegisterFlow(): MutableStateFlow<RegisterDto> = registerFlow

    /**
     * Drops the saved tickets and target and resets the flow to UnDefault. A StateFlow replays its
     * current value to new collectors, so without the reset a new flow would first see the last
     * event of the old one.
     */
    fun clearRegisterInfo() {
        registerInfo = RegisterInfo()
        registerFlow.value = RegisterDto.UnDefault.INSTANCE
    }

    /**
     * Returns the scence from the last sendVerifyCode, or the RegisterInfo default after
     * clearRegisterInfo or before any send.
     */
    fun getScenceCode(): String {
        return registerInfo.scence
    }
}
