/*
 * Runs the user-account screens' actions (login, registration, verification codes, profile and
 * password changes, feedback, notification settings, app update and country lookups) by calling
 * UserRepository inside viewModelScope coroutines, and passes the repository's flows on to the UI.
 * sessionState works as a busy flag: most actions emit Idle before the repository call and
 * EmptyUiState once done. Some actions emit EmptyUiState themselves. Others only emit Idle and
 * depend on the collectors started by checkLoginFlow and observeRegisterAndHttpError to reset it.
 * Results go back through callback lambdas, several of them switched to Dispatchers.Main, and the
 * logged-in user is kept in preferences under "userInfo".
 */
package com.brivitra.mobile.aaf.user.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import state.UiState
import state.UiState.EmptyUiState
import state.UiState.Idle
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.models.AppVersionDto
import com.brivitra.mobile.aaf.service.charge.models.LoginDto
import com.brivitra.mobile.aaf.service.charge.models.UserDto
import com.brivitra.mobile.aaf.service.charge.repository.UserRepository
import com.brivitra.mobile.aaf.user.activity.LoginActivity
import com.obrito.lib.core.util.JsonUtils
import com.obrito.lib.core.util.PreferenceUtils
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class UserViewModel internal constructor(
    private val repository: UserRepository
) : ViewModel() {
    /**
     * Starts as EmptyUiState. The methods below set Idle while a request runs and set EmptyUiState
     * when it ends, either directly or through the collectors.
     */
    var sessionState = MutableStateFlow<UiState>(EmptyUiState())
        private set
    val loginFlow = repository.loginFlow
    val registerFlow = repository.getRegisterFlow()
    val userInfo = repository.userInfo
    /**
     * Starts false. Within this class it is only handed out, through getProfileShown.
     */
    var profileShown = MutableStateFlow(false)
        private set
    var homeData = repository.homeData
        private set
    var homeDataChange = repository.homeDataChange
        private set
    /**
     * Reads the current userInfo value on each access, so it always reflects the latest user the
     * repository holds.
     */
    val userId: String get() = userInfo.value.userId
    val emailText = MutableStateFlow("")
    val phoneText = MutableStateFlow("")

    /**
     * Each call starts a new collector that lives as long as viewModelScope. Every LoginSuccess
     * saves its result as JSON under "userInfo" and ends the busy state. Any other value is
     * ignored. A second call adds a second collector, so each event is then handled twice.
     */
    fun checkLoginFlow() {
        viewModelScope.launch {
            repository.loginFlow
                .collect { user ->
                    when (user) {
                        is UserDto.LoginSuccess -> {
                            PreferenceUtils.putStringPref("userInfo", JsonUtils.toJson(user.result))
                            sessionState.emit(EmptyUiState())
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Checks only the current homeData snapshot. For example, with needOffPeakDevSns = ["A1"],
     * "A1" gives true and "B2" gives false.
     */
    fun isOffPeakDevice(devSn: String): Boolean {
        return homeData.value.needOffPeakDevSns.contains(devSn)
    }

    /**
     * emitIdleState and emitEmptySession each launch their own coroutine, so both emissions run as
     * separate jobs and are not done inline. A successful login is handled only by the loginFlow
     * collector, not here.
     */
    fun login(account: String, password: String, deviceId: String, loginError: () -> Unit) {
        viewModelScope.launch {
            emitIdleState()
            val result = repository.login(account, password, "android", deviceId)
            emitEmptySession()
            withContext(Dispatchers.Main) {
                when (result) {
                    is BriviTraBffResult.Failure.LocalizedError -> {
                        // Only a LocalizedError with code 3 calls loginError. Any other failure
                        // and any success pass silently.
                        if (result.error.code == 3) loginError()
                    }

                    else -> {}
                }
            }
        }
    }

    fun applyLogin(data: LoginDto) {
        viewModelScope.launch {
            repository.loginUser(data)
        }
    }

    fun logout() {
        viewModelScope.launch {
            repository.logout()
        }

        // Runs at once, without waiting for the repository.logout coroutine launched above.
        PreferenceUtils.putStringPref("userInfo", "")
    }

    fun register(password: String) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.registerUser(password)
        }
    }

    fun uploadEdit(
        userName: String,
        country: Int,
        address: String,
        resultBlock: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // resultBlock goes straight to the repository, so the repository decides when and on
            // which thread it runs.
            repository.uploadEdit(userName, country, address, resultBlock)
        }
    }

    //发送验证码
    fun requestVerifyCode(
        scence: String,
        reCode: String,
        country: String,
        verifyTarget: String
    ) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.sendVerifyCode(scence, reCode, country, verifyTarget)
        }
    }

    //忘记密码发送验证码
    fun requestForgetVerifyCode(
        scence: String,
        reCode: String,
        country: String,
        verifyTarget: String
    ) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.sendForgetVerifyCodeBeforeFind(scence, reCode, country, verifyTarget)
        }
    }

    //重新获取验证码
    fun resendVerifyCode() {
        viewModelScope.launch {
            repository.sendVerifyCodeAgain()
        }
    }

    /**
     * Unlike requestVerifyCode, this accepts null reCode and country and passes them on unchanged.
     */
    fun requestVerifyCodeBeforeFind(
        scence: String,
        reCode: String?,
        country: String?,
        verifyTarget: String
    ) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.sendVerifyCodeBeforeFind(scence, reCode, country, verifyTarget)
        }
    }

    /**
     * Asks the repository again on each read.
     */
    val sceneCode: String
        get() = repository.getScenceCode()

    fun emitIdleState() {
        viewModelScope.launch {
            sessionState.emit(Idle())
        }
    }

    /**
     * errorBlock runs on the main thread only for a Success whose response has success == false.
     * Every other result calls nothing.
     */
    fun uploadAvatar(file: File, errorBlock: () -> Unit) {
        viewModelScope.launch {
            val result = repository.uploadAvatar(file)
            when (result) {
                is BriviTraBffResult.Success -> {
                    if (!result.response.success) {
                        withContext(Dispatchers.Main) {
                            errorBlock()
                        }
                    } else {
                        result.response.url
                    }
                }

                else -> {}
            }
        }
    }

    //上传文字反馈
    fun uploadFeedback(
        title: String,
        content: String,
        files: List<File>?,
        block: (success: Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            // The callback runs block on the main thread first, and only then resets sessionState
            // to empty.
            repository.uploadFeedBack(title, content, files) {
                withContext(Dispatchers.Main) {
                    block(it)
                }
                sessionState.emit(EmptyUiState())
            }
        }
    }

    fun bindTarget(verifyCode: String) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.bindTarget(verifyCode)
        }
    }

    //注销账号
    fun cancelAccount(verifyCode: String) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.cancelAccount(verifyCode)
        }
    }

    //设置通知
    fun changeNotifySetting(enableNotify: Int, enableWelcome: Int) {
        viewModelScope.launch {
            // Both state changes launch their own coroutines, so the empty state is queued only
            // after changeNotifySetting returns.
            emitIdleState()
            repository.changeNotifySetting(enableNotify, enableWelcome)
            emitEmptySession()
        }
    }

    //通过密码修改密码
    fun changePassword(prePassword: String, newPassword: String, onFailedBlock: () -> Unit) {
        viewModelScope.launch {
            emitIdleState()
            val result =
                repository.changePassword(prePassword, newPassword)
            emitEmptySession()
            // On success the session ends through logout, which also clears the stored userInfo.
            // The value read from USER_PASSWORD is not used.
            if (result) {
                PreferenceUtils.getStringPref(LoginActivity.USER_PASSWORD, "")
                logout()
            } else {
                // The failure callback runs on the main thread. The success path only logs out.
                withContext(Dispatchers.Main) {
                    onFailedBlock()
                }
            }
        }
    }

    //清除注册信息
    fun clearRegisterInfo() {
        // Called directly, outside any coroutine.
        repository.clearRegisterInfo()
    }

    //验证验证码
    fun confirmVerifyCode(verifyCode: String) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.confirmVerifyCode(verifyCode)
        }
    }

    fun emitEmptySession() {
        // Launches a new coroutine, so the call returns before the emission happens.
        viewModelScope.launch {
            sessionState.emit(EmptyUiState())
        }
    }

    fun findPassword(password: String) {
        viewModelScope.launch {
            sessionState.emit(Idle())
            repository.findPassword(password)
        }
    }

    //检查app更新
    fun checkAppUpdate(
        app: String,
        version: String,
        versionCode: String,
        resultBlock: (AppVersionDto?) -> Unit
    ) {
        viewModelScope.launch {
            val result = repository.getAppUpdateInfo(app, version, versionCode)
            // Any result other than Success gives a default AppVersionDto() rather than null, even
            // though the callback type allows null.
            if (result is BriviTraBffResult.Success) {
                resultBlock(result.response)
            } else {
                resultBlock(AppVersionDto())
            }
        }
    }

    //获取国家代码
    fun loadCountryCode(resultBlock: (String) -> Unit) {
        viewModelScope.launch {
            val result = repository.getCountryCode()
            // On Success, europeanList is stored as JSON under "GER_NODES" and the country under
            // "countryCode", and then the country is passed to the callback. Both failure branches
            // pass an empty string.
            if (result is BriviTraBffResult.Success) {
                val serializer = Gson()
                val list = serializer.toJson(result.response.europeanList)
                PreferenceUtils.putStringPref("GER_NODES", list)
                PreferenceUtils.putStringPref("countryCode", result.response.country)
                resultBlock(result.response.country)
            } else if (result is BriviTraBffResult.Failure.LocalizedError) {
                resultBlock("")
            } else {
                resultBlock("")
            }
        }
    }

    // Function forms of the flows above, for the callers that ask for them so.
    @JvmName("homeDataFlow")
    fun getHomeData() = homeData

    @JvmName("homeDataChangeFlow")
    fun getHomeDataChange() = homeDataChange

    @JvmName("profileShownFlow")
    fun getProfileShown() = profileShown

    /**
     * The result is not returned here. It arrives through the homeData flow.
     */
    fun loadHomeData() {
        viewModelScope.launch {
            repository.homeData()
        }
    }

    /**
     * Starts two collectors: every value from the register flow or from httpError resets
     * sessionState to empty. Each call adds another pair of collectors.
     */
    fun observeRegisterAndHttpError() {
        viewModelScope.launch {
            repository.getRegisterFlow().collect {
                emitEmptySession()
            }
        }
        viewModelScope.launch {
            repository.httpError.collect {
                emitEmptySession()
            }
        }
    }
}
