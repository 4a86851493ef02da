package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffError
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleConstant
import com.brivitra.mobile.aaf.service.charge.ble.BleHttpRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import state.UiState

/**
 * Base of the view models that talk to one charger: over BLE while the link is up, else relayed
 * by the server (BleHttpRepository.requestBle falls back to MQTT). Config and status live in the
 * shared BleHttpRepository, so every screen of the same charger sees the same values.
 */
abstract class BleBaseViewModel(
    private val bleRepository: BleRepository,
    private val bleHttpRepository: BleHttpRepository
) : ViewModel() {

    /**
     * What setup needs to know about the charger a screen works on.
     */
    data class SetupArgs(val devSn: String)

    companion object {
        /**
         * Longest wait for a BLE link before a command is given up.
         */
        const val CONNECT_TIME_OUT = 30 * 1000L

        // The charger the user opened last; config screens started from its dashboard use it.
        private var currentDevSn = ""

        fun setDeviceSn(devSn: String) {
            currentDevSn = devSn
        }

        fun defaultDevSn(): String = currentDevSn

        fun defaultArgs(): SetupArgs = SetupArgs(currentDevSn)
    }

    private var devSn = currentDevSn

    private var online = false

    private var linked = false

    private var isSetup = false

    /**
     * Realtime status of the charger (pile-realtime-info), shared by all screens.
     */
    val statusFlow: StateFlow<ChargerStatus> = bleHttpRepository.chargerStatus

    /**
     * Config of the charger (pile-config-info), shared by all screens.
     */
    val configFlow: StateFlow<ChargerConfig> = bleHttpRepository.chargeConfig

    /**
     * This screen's config: the shared one when the view model was made, then what its own load
     * and commands read. What a screen opened above it loads does not reach it.
     */
    val config = MutableStateFlow(configFlow.value)

    /**
     * Serials of the chargers the user has; a screen whose charger is not in it closes.
     */
    val configListFlow: StateFlow<List<String>> = bleHttpRepository.chargerListArray

    /**
     * Problems found before a command is sent, with BleConstant codes (NETWORK_ERROR, IN_USE_ERROR,
     * ERROR, BLE_CLOSE, IN_LOCKED, NO_CONNECTED_ERROR).
     */
    val errorFlow = MutableSharedFlow<BriviTraBffError>(extraBufferCapacity = 8)

    /**
     * Set to true when the screen should close, e.g. after a setting that restarts the charger.
     */
    val finishFlag = MutableStateFlow(false)

    private val uiState = MutableStateFlow<UiState>(UiState.EmptyUiState())

    fun deviceSn(): String = devSn

    val pileId: String get() = deviceSn()

    fun setDevSn(devSn: String) {
        this.devSn = devSn
    }

    fun configFlow(): StateFlow<ChargerConfig> = configFlow

    fun chargerConfigFlow(): StateFlow<ChargerConfig> = configFlow

    fun chargerStatusFlow(): StateFlow<ChargerStatus> = statusFlow

    fun uiStateFlow(): MutableStateFlow<UiState> = uiState

    fun loadingFlow(): StateFlow<UiState> = uiState

    fun httpRepo(): BleHttpRepository = bleHttpRepository

    fun bleRepo(): BleRepository = bleRepository

    fun repository(): BleRepository = bleRepository

    /**
     * Receives the messages the charger sends on its own ("EVENT"), to pass them to the server.
     */
    fun globalHandler(): BleHttpRepository = bleHttpRepository

    fun selectedConfig(): String = deviceSn()

    /**
     * Starts the work for the charger in args: its config, its status and the charger's own
     * messages. Runs once per view model.
     */
    open fun setup(args: SetupArgs) {
        if (args.devSn.isNotEmpty()) devSn = args.devSn
        if (isSetup) return
        isSetup = true
        loadConfig()
        viewModelScope.launch { bleHttpRepository.realtime(deviceSn()) }
        viewModelScope.launch {
            bleRepository.bleManager.bleGlobal.drop(1).collect(GlobalMessageCollector(this@BleBaseViewModel))
        }
    }

    open fun loadConfig() {
        viewModelScope.launch { bleHttpRepository.requestConfig(deviceSn()); config.value = configFlow.value }
    }

    fun isBleOpen(): Boolean = bleRepository.isBleOpened()

    fun openBle(): Boolean = bleRepository.openBlue()

    /**
     * The charger reports its MQTT link in the status; before a status is loaded the online flag
     * from the bind check counts.
     */
    fun isMqttConnected(): Boolean =
        when (val status = statusFlow.value) {
            is ChargerStatus.ChargerStatusDto -> status.mqttStatus == 1
            else -> online
        }

    fun isBleConnected(): Boolean = bleRepository.isConnected

    /**
     * A command can reach the charger: over BLE, or through the server while the charger is online.
     */
    fun isConnected(): Boolean = isBleConnected() || isMqttConnected()

    fun connectBle() {
        if (deviceSn().isNotEmpty()) bleRepository.initBle(deviceSn())
    }

    fun setOnline(online: Boolean) {
        this.online = online
    }

    fun isLinked(): Boolean = linked

    /**
     * Drops a BLE link to another charger, so the next connect goes to this one.
     */
    fun resetLink() {
        linked = true
        bleRepository.release()
    }

    /**
     * Waits until the charger can be reached (opening a BLE link when it is offline), then runs the
     * command. Returns true when the command succeeded; the config is then reloaded, so screens
     * show what the charger holds now. The loading state ends with the command, also when the
     * caller set it itself.
     */
    suspend fun awaitConnect(
        showLoading: Boolean = true,
        block: suspend (Boolean) -> BriviTraBffResult<*>
    ): Boolean {
        if (showLoading) uiState.emit(UiState.Loading())
        try {
            if (!isConnected()) {
                if (!isBleOpen()) {
                    errorFlow.emit(BriviTraBffError("", BleConstant.BLE_CLOSE))
                    return false
                }
                connectBle()
                val linkUp = withTimeoutOrNull(CONNECT_TIME_OUT) { bleRepository.awaitConnect() } ?: false
                if (!linkUp || bleRepository.stateFlow.value != BleState.Connected.INSTANCE) {
                    errorFlow.emit(BriviTraBffError("", BleConstant.NO_CONNECTED_ERROR))
                    return false
                }
            }
            val ok = block(showLoading) is BriviTraBffResult.Success
            if (ok) {
                bleHttpRepository.requestConfig(deviceSn())
                config.value = configFlow.value
            }
            return ok
        } finally {
            uiState.emit(UiState.EmptyUiState())
        }
    }

    /**
     * Runs a command that changes the charging itself: not on a locked or faulty charger.
     */
    suspend fun executeAsync(block: suspend (Boolean) -> BriviTraBffResult<*>): Boolean {
        val status = statusFlow.value
        if (status is ChargerStatus.ChargerStatusDto && status.pointStatus == BleConstant.CHARGER_ERROR) {
            return refuse(BleConstant.ERROR)
        }
        if (isLocked()) return refuse(BleConstant.IN_LOCKED)
        return awaitConnect(true, block)
    }

    /**
     * Runs a command that restarts the charger: not while it charges.
     */
    suspend fun runAsync(block: suspend (Boolean) -> BriviTraBffResult<*>): Boolean {
        if (isInUse()) return refuse(BleConstant.IN_USE_ERROR)
        return awaitConnect(true, block)
    }

    private suspend fun refuse(code: Int): Boolean {
        errorFlow.emit(BriviTraBffError("", code))
        uiState.emit(UiState.EmptyUiState())
        return false
    }

    /**
     * After a setting that makes the charger restart: reload the config and close the screen.
     */
    suspend fun onConfigChanged() {
        bleHttpRepository.requestConfig(deviceSn())
        finishFlag.emit(true)
    }

    fun isLocked(): Boolean =
        (configFlow.value as? ChargerConfig.ChargerConfigDto)?.pointLock == BleConstant.CHARGER_LOCK

    fun isCharging(): Boolean =
        (statusFlow.value as? ChargerStatus.ChargerStatusDto)?.pointStatus == BleConstant.CHARGER_CHARGING

    fun isInUse(): Boolean = isCharging()

    /**
     * Ends the BLE link and forgets config and status.
     */
    open fun release() {
        bleRepository.release()
        bleHttpRepository.release()
    }
}
