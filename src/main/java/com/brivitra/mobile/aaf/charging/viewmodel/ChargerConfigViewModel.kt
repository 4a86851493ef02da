/*
 * Drives a charger's settings and live status: it reads flags from the current config, sends
 * configuration changes and runs commands such as lock, charge, card, meter and firmware actions.
 * Most setters build a ChargerRequestDto and pass it to sendRequest, which calls
 * sendConfigRequest; that wraps an RRPC/Config call in awaitConnect and reports the Boolean result
 * on the main dispatcher. Results reach the UI through state flows (resultFlow, pinFlow,
 * msgCountFlow, firmwareFlow, connectModeFlow) or through callbacks. A poll loop, started and
 * stopped by a process lifecycle observer once registerLifecycleObserver is called, reads realtime
 * data and the error count every 2 seconds. The connect mode is kept current by the collectors
 * that observeConnectMode launches.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import android.text.TextUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.charging.utils.TUtils
import com.brivitra.mobile.aaf.charging.utils.clearHourMinSe
import com.brivitra.mobile.aaf.charging.utils.copyDay
import com.brivitra.mobile.aaf.charging.utils.getCalendarTimeInSend
import com.brivitra.mobile.aaf.charging.utils.isSameDay
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleConstant
import com.brivitra.mobile.aaf.service.charge.ble.BleHttpRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleResult
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.service.charge.models.Charger4GConfig
import com.brivitra.mobile.aaf.service.charge.models.Charger4GPinDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.service.charge.models.ChargerFirmware
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.brivitra.mobile.aaf.service.charge.models.MessageCountDto
import com.brivitra.mobile.aaf.service.charge.repository.MessageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.UiState
import java.util.Calendar
import timber.log.Timber

class ChargerConfigViewModel(chargerBleRepository: BleRepository,
                             chargerHttpRepository: BleHttpRepository,
                             message: MessageRepository) : BleBaseViewModel(chargerBleRepository, chargerHttpRepository) {

    /**
     * Holds one of the BleConstant connect modes and starts at CHARGER_CONNECT_NONE; only
     * observeConnectMode's collectors and updateConnectMode write it.
     */
    var connectModeFlow = MutableStateFlow(BleConstant.CHARGER_CONNECT_NONE)
        private set

    /**
     * Unlike hasApn and hasWifiSsid, this answers true while no ChargerConfigDto is loaded.
     */
    fun hasMeterSn(): Boolean =
        when (val config = configFlow().value) {
            is ChargerConfig.ChargerConfigDto -> !TextUtils.isEmpty(config.meterSn)
            else -> true
        }

    fun hasApn(): Boolean =
        when (val config = configFlow().value) {
            is ChargerConfig.ChargerConfigDto -> !TextUtils.isEmpty(config.apn)
            else -> false
        }

    /**
     * Requests the config for the current device SN, then copies configFlow's value into config
     * once that suspending call returns.
     */
    override fun loadConfig() {
        viewModelScope.launch { bleHttpRepository.requestConfig(deviceSn()); config.value = configFlow().value }
    }

    fun hasWifiSsid(): Boolean =
        when (val config = configFlow().value) {
            is ChargerConfig.ChargerConfigDto -> !TextUtils.isEmpty(config.wifiSSID)
            else -> false
        }

    //充电预约功能
    fun isBookEnabled(): Boolean =
        when (val config = configFlow().value) {
            is ChargerConfig.ChargerConfigDto -> config.bookEnable == 1
            else -> false
        }

    //是否开启 插电自动充电
    fun isPlugChgEnabled(): Boolean =
        when (val config = configFlow().value) {
            is ChargerConfig.ChargerConfigDto -> config.plugChgEnable == 1
            else -> false
        }

    /**
     * Any nonzero solarEnable counts as on, while the book and plug flags need exactly 1;
     * setSolarMode writes this field as a mode number.
     */
    fun isSolarEnabled(): Boolean =
        when (val config = configFlow().value) {
            is ChargerConfig.ChargerConfigDto -> config.solarEnable != 0
            else -> false
        }

    /**
     * Shows Loading first; awaitConnect is called with false and runs a LockPileRequest on the
     * value it supplies.
     */
    fun toggleLock() {
        viewModelScope.launch {
            uiStateFlow().emit(UiState.Loading())
            awaitConnect(false) {
                LockPileRequest(this@ChargerConfigViewModel)(it)
            }
        }
    }

    /**
     * Each log call is guarded by Timber.treeCount, so no message strings are built when no tree
     * is planted. When BLE is not connected it logs from the last charger status: whether
     * mqttStatus equals 1 and the connectMode value, or a note that no status has arrived.
     */
    fun logConnectionStatus() {
        if (bleRepository.stateFlow.value == BleState.Connected.INSTANCE) {
            if (Timber.treeCount > 0) Timber.d(null as Throwable?, "蓝牙已经连接")
        } else {
            when (val status = chargerStatusFlow().value) {
                is ChargerStatus.ChargerStatusDto -> {
                    if (Timber.treeCount > 0) Timber.d(null as Throwable?, "MQTT连接状态：" + (status.mqttStatus == 1))
                    if (Timber.treeCount > 0) Timber.d(null as Throwable?, "MQTT连接类型：" + status.connectMode)
                }
                else -> {
                    if (Timber.treeCount > 0) Timber.d(null as Throwable?, "连接未初始化")
                }
            }
        }
    }

    fun fetchMeterList() {
        viewModelScope.launch { httpRepo().meterList() }
    }

    fun fetchOcppList() {
        viewModelScope.launch { httpRepo().ocpp() }
    }

    /**
     * Shared path for the config setters: the request goes through sendConfigRequest, and onResult
     * gets the Boolean on the main dispatcher; the default callback ignores it.
     */
    fun sendRequest(configJsonDto: ChargerRequestDto, onResult: (Boolean) -> Unit = {}) {
        viewModelScope.launch {
            val sendResult = sendConfigRequest(configJsonDto)
            withContext(Dispatchers.Main) { onResult.invoke(sendResult) }
        }
    }

    /**
     * Ties polling to the whole app process: it starts on resume and cancels on stop. It has
     * effect only after registerLifecycleObserver, and onCleared removes it.
     */
    private val processLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            startPolling()
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            cancelPolling()
        }
    }

    /**
     * The running poll loop, or null after cancelPolling; startPolling cancels any earlier job
     * first, so only one loop is kept here.
     */
    private var pollJob: Job? = null

    // Polls realtime data and the error message count every 2 seconds while a device SN is known
    fun startPolling() {
        pollJob?.cancel()
        // The loop ends only when it is cancelled or viewModelScope ends. realtime is awaited, but
        // fetchDeviceErrorCount launches its own coroutine, so a tick lasts about 2000 ms plus the
        // realtime call; with an empty SN it only waits and checks again.
        pollJob = viewModelScope.launch {
            while (true) {
                if (!TextUtils.isEmpty(deviceSn())) {
                    bleHttpRepository.realtime(deviceSn())
                    fetchDeviceErrorCount(deviceSn())
                }
                delay(2000)
            }
        }
    }

    /**
     * A one-off realtime read, separate from the poll loop; block gets the Boolean on the main
     * dispatcher.
     */
    fun queryRealtime(block: (Boolean) -> Unit) {
        viewModelScope.launch {
            val statusOk = bleHttpRepository.realtime(deviceSn())
            withContext(Dispatchers.Main) { block.invoke(statusOk) }
        }
    }

    /**
     * Runs a RemoveRfidRequest for cardNo inside awaitConnect; unlike addCard, it writes nothing
     * to resultFlow.
     */
    fun removeCard(cardNo: String) {
        viewModelScope.launch {
            awaitConnect { RemoveRfidRequest(this@ChargerConfigViewModel, cardNo)(it) }
        }
    }

    fun removePile() {
        viewModelScope.launch { awaitConnect { RemovePileRequest(this@ChargerConfigViewModel)(it) } }
    }

    /**
     * Sends api and body for the current device SN together with the BLE repository's write block;
     * submitPinCode and fetchPinRequest call it directly, outside awaitConnect.
     */
    suspend fun requestBle(api: String, body: Any?): BriviTraBffResult<BleResult> {
        return bleHttpRepository.requestBle(api, body, deviceSn(), bleRepository.writeBlock())
    }

    fun resetPile() {
        viewModelScope.launch {
            // onConfigChanged runs only when runAsync reports success.
            if (runAsync { ResetPileRequest(this@ChargerConfigViewModel)() }) onConfigChanged()
        }
    }

    /**
     * Also sends OffPeakEnable = 1, so setting the list switches off-peak charging on.
     */
    fun setOffPeakList(offPick: List<String>) {
        // Goes through sendRequest with no callback, so the caller never learns whether the
        // request succeeded.
        sendRequest(ChargerRequestDto(OffPeakEnable = 1, OffTime = offPick))
    }

    fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleObserver)
    }

    fun cancelPolling() {
        pollJob?.cancel()
        pollJob = null
    }

    fun addCard(cardNo: String) {
        viewModelScope.launch {
            // resultFlow gets 1 on success and -1 on failure; because a StateFlow passes on only
            // changed values, two equal results in a row reach collectors once.
            val result = awaitConnect { sendAddRfid(this@ChargerConfigViewModel, cardNo) }
            if (result) resultFlow.emit(1) else resultFlow.emit(-1)
        }
    }

    /**
     * block gets the outcome on the main dispatcher before onConfigChanged runs, and only a
     * success triggers onConfigChanged.
     */
    fun upgradeFirmware(softVer: String, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            val ok = runAsync { FirmwareRequest(this@ChargerConfigViewModel, softVer)() }
            withContext(Dispatchers.Main) { block.invoke(ok) }
            if (ok) onConfigChanged()
        }
    }

    fun addMeter(type: String, sn: String) {
        viewModelScope.launch {
            val result = awaitConnect { sendAddMeter(this@ChargerConfigViewModel, sn, type) }
            if (result) resultFlow.emit(1) else resultFlow.emit(-1)
        }
    }

    /**
     * Brackets the request with Loading and EmptyUiState. A successful reply is read as a
     * BleResult whose message data gives chances and res. A failure emits a default
     * Charger4GPinDto that still has type 1, so collectors can tell an authentication reply from a
     * PIN request reply (type 0).
     */
    fun submitPinCode(pinCode: String) {
        viewModelScope.launch {
            uiStateFlow().emit(UiState.Loading())
            val response = requestBle("RRPC/PinAuth", Charger4GConfig(PinCode = pinCode))
            if (response is BriviTraBffResult.Success) {
                val cfg = (response.response as BleResult).message.data
                pinFlow.emit(Charger4GPinDto(cfg.chances, cfg.res, type = 1))
            } else {
                pinFlow.emit(Charger4GPinDto(type = 1))
            }
            uiStateFlow().emit(UiState.EmptyUiState())
        }
    }

    /**
     * BookEnable 0 with an empty array clears the schedule, while setOffPeakTimes sends BookEnable 1.
     */
    fun clearOffPeakTimes(block: (Boolean) -> Unit) {
        sendRequest(ChargerRequestDto(BookEnable = 0, CycleEnable = 0, BookTime = listOf()), block)
    }

    fun configureApn(apn: String, user: String, psw: String, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            // Uses sendApnConfig inside awaitConnect rather than sendRequest; block gets the
            // Boolean on the main dispatcher.
            val resp = awaitConnect { sendApnConfig(this@ChargerConfigViewModel, apn, user, psw) }
            withContext(Dispatchers.Main) { block.invoke(resp) }
        }
    }

    /**
     * On failure it returns right after Loading. On success it waits 2500 ms before a single
     * realtime read, so the new charging state can be picked up.
     */
    fun toggleCharging() {
        viewModelScope.launch {
            uiStateFlow().emit(UiState.Loading())
            val ok = executeAsync { sendStartStopCharge(this@ChargerConfigViewModel) }
            if (!ok) return@launch
            delay(2500)
            bleHttpRepository.realtime(deviceSn())
        }
    }

    /**
     * Every setter that builds a ChargerRequestDto ends here as an RRPC/Config call for the
     * current SN, and the Boolean it returns comes from awaitConnect.
     */
    suspend fun sendConfigRequest(configJsonDto: ChargerRequestDto): Boolean =
        awaitConnect { httpRepo().requestBle("RRPC/Config", configJsonDto, deviceSn(), bleRepo().writeBlock()) }

    /**
     * enabled maps to DelayEnable = 1.
     */
    fun setDelayCharge(enabled: Boolean, delayTime: Int, block: (Boolean) -> Unit) {
        // delayTime is sent as given even when enabled is false.
        sendRequest(ChargerRequestDto(DelayEnable = if (enabled) 1 else 0, DelayTime = delayTime), block)
    }

    fun setPeDetectionEnabled(enable: Boolean) {
        val dto = if (enable) ChargerRequestDto(PEEnable = 1) else ChargerRequestDto(PEEnable = 0)
        // Sent through sendPeConfig inside awaitConnect; the outcome is not passed back to the
        // caller.
        viewModelScope.launch { awaitConnect { sendPeConfig(this@ChargerConfigViewModel, dto) } }
    }

    /**
     * Reads 0 until a ChargerConfigDto is loaded.
     */
    val maxCurrent: Int
        get() {
            val cfg = configFlow().value
            return if (cfg is ChargerConfig.ChargerConfigDto) cfg.maxCur else 0
        }

    fun setPowerLimit(enable: Boolean, maxPower: String) {
        // LoadBalanceEnable becomes 1 or 0, and BalanceCur carries maxPower as the given string.
        sendRequest(ChargerRequestDto(LoadBalanceEnable = if (enable) 1 else 0, BalanceCur = maxPower))
    }

    fun setMaxCurrent(maxCur: Int) {
        viewModelScope.launch { sendRequest(ChargerRequestDto(MaxCur = maxCur)) }
    }

    fun setNetworkMode(mode: Int) {
        viewModelScope.launch {
            val ok = awaitConnect { sendNetConfig(this@ChargerConfigViewModel, mode) }
            if (ok) onConfigChanged()
        }
    }

    fun setOcppConfig(ocpp: String, enable: Boolean, ocppSN: String, pass: String?, reset: Boolean, vendor: String?) {
        viewModelScope.launch {
            val ok = awaitConnect { sendOcppConfig(this@ChargerConfigViewModel, enable, reset, ocpp, ocppSN, vendor, pass) }
            if (ok) resultFlow.emit(1) else resultFlow.emit(-1)
        }
    }

    fun setOffPeakEnabled(enable: Boolean, block: (Boolean) -> Unit) {
        // Changes only OffPeakEnable; the off-peak times are not part of this request.
        sendRequest(ChargerRequestDto(OffPeakEnable = if (enable) 1 else 0), block)
    }

    fun setOffPeakTimes(offMode: Int, timeArray: List<String>, block: (Boolean) -> Unit) {
        // offMode is sent as CycleEnable unchanged, with BookEnable fixed at 1 and timeArray as
        // BookTime.
        sendRequest(ChargerRequestDto(BookEnable = 1, CycleEnable = offMode, BookTime = timeArray), block)
    }

    fun setSolarMode(mode: Int, ecoCur: Int) {
        // mode goes straight into SolarEnable, which isSolarEnabled treats as on for any nonzero
        // value.
        sendRequest(ChargerRequestDto(SolarEnable = mode, EcoCur = ecoCur))
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the observer keeps a cleared view model from starting or stopping polling.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(processLifecycleObserver)
    }

    /**
     * Exactly one of PlugChgEnable and RfidChgEnable is 1, and BookEnable is always sent as 0.
     */
    fun setPlugAndPlay(enabled: Boolean) {
        val dto = if (enabled)
            ChargerRequestDto(PlugChgEnable = 1, RfidChgEnable = 0, BookEnable = 0)
        else
            ChargerRequestDto(PlugChgEnable = 0, RfidChgEnable = 1, BookEnable = 0)
        sendRequest(dto)
    }

    /**
     * Returns true when any offPick entry overlaps a configured off-peak range as judged by
     * isInOffPeakRange. It gives false when no config DTO is loaded, off-peak is off, offTime is
     * null or empty, or offPick is null. Each entry is split on "-" into begin and end times.
     */
    fun isOffPeakNow(offPick: List<String>?): Boolean {
        val cfg = configFlow().value
        if (cfg !is ChargerConfig.ChargerConfigDto) return false
        if (cfg.offPeakEnable == 0) return false
        // This null-or-empty check on offTime is what lets isInOffPeakRange dereference it with
        // !!.
        if (cfg.offTime.isNullOrEmpty() || offPick == null) return false
        for (time in offPick) {
            val parts = time.split("-")
            val begin = getCalendarTimeInSend(parts[0])
            val end = getCalendarTimeInSend(parts[1])
            if (isSameDay(begin, end)) {
                if (isInOffPeakRange(begin, end, cfg)) return true
            } else {
                // The range crosses midnight: check both parts separately
                val split = clearHourMinSe(end)
                if (isInOffPeakRange(begin, split, cfg) || isInOffPeakRange(split, end, cfg)) return true
            }
        }
        return false
    }

    /**
     * cfg.offTime must be non-null. Each configured "begin-end" entry is moved onto begin's date
     * with copyDay, so the requested range and the off-peak range are compared as milliseconds on
     * one day, and the first match returns true.
     */
    fun isInOffPeakRange(begin: Calendar, end: Calendar, cfg: ChargerConfig.ChargerConfigDto): Boolean {
        for (off in cfg.offTime!!) {
            val parts = off.split("-")
            val offBegin = copyDay(getCalendarTimeInSend(parts[0]), begin)
            val offEnd = copyDay(getCalendarTimeInSend(parts[1]), begin)

            // For every comparison the treeCount-guarded logs print both ranges formatted with
            // TUtils.logSdf.
            if (Timber.treeCount > 0) Timber.d(null as Throwable?, "-----------------------------")
            if (Timber.treeCount > 0) Timber.d(null as Throwable?, " 预约时间：  " + TUtils.logSdf.format(begin.time) + " -" + TUtils.logSdf.format(end.time) + "   ")
            if (Timber.treeCount > 0) Timber.d(null as Throwable?, " offPick时间：  " + TUtils.logSdf.format(offBegin.time) + " -" + TUtils.logSdf.format(offEnd.time) + "   ")
            if (Timber.treeCount > 0) Timber.d(null as Throwable?, "-----------------------------")

            // TUtils.isContains receives the requested begin and end first, then the off-peak
            // begin and end.
            if (TUtils.isContains(begin.timeInMillis, end.timeInMillis, offBegin.timeInMillis, offEnd.timeInMillis))
                return true
        }
        return false
    }

    /**
     * Each call launches two more collectors that run until the view model is cleared. While BLE
     * is connected the mode is 0 (BLE); any other BLE state forces the mode back to -1.
     */
    fun observeConnectMode(): MutableStateFlow<Int> {
        viewModelScope.launch {
            // While the BLE repository reports a connection, each status update keeps the mode at
            // BLE; otherwise updateConnectMode derives it from that status.
            chargerStatusFlow().collect { status -> if (bleRepository.isConnected) connectModeFlow.emit(BleConstant.CHARGER_CONNECT_BLE) else updateConnectMode(status) }
        }
        viewModelScope.launch {
            bleRepository.stateFlow.collect { state ->
                if (state !is BleState.Connected) {
                    connectModeFlow.emit(BleConstant.CHARGER_CONNECT_NONE)
                } else connectModeFlow.emit(BleConstant.CHARGER_CONNECT_BLE)
            }
        }
        return connectModeFlow
    }

    /**
     * Holds the latest PIN reply; type 0 marks a PinReq result and type 1 a PinAuth result.
     */
    val pinFlow = MutableStateFlow(Charger4GPinDto())

    /**
     * Uses the same Loading and EmptyUiState bracket as submitPinCode, sends an empty string body
     * to RRPC/PinReq and resets pinFlow to defaults on failure.
     */
    fun fetchPinRequest() {
        viewModelScope.launch {
            uiStateFlow().emit(UiState.Loading())
            val response = requestBle("RRPC/PinReq", "")
            if (response is BriviTraBffResult.Success) {
                val cfg = (response.response as BleResult).message.data
                pinFlow.emit(Charger4GPinDto(cfg.chances, PinRdy = cfg.pinRdy, type = 0))
            } else {
                pinFlow.emit(Charger4GPinDto())
            }
            uiStateFlow().emit(UiState.EmptyUiState())
        }
    }

    /**
     * Error message count for the current device, refreshed on every poll tick.
     */
    val msgCountFlow = MutableStateFlow(0)

    /**
     * Only a Success updates msgCountFlow; a failed call leaves the previous count in place.
     */
    fun fetchDeviceErrorCount(devSn: String) {
        viewModelScope.launch {
            val response = messageRepository.devSnErrorMessage(1, devSn)
            if (response is BriviTraBffResult.Success) {
                msgCountFlow.emit((response.response as MessageCountDto).count)
            }
        }
    }

    /**
     * When not connected, the mode is CHARGER_CONNECT_NONE whatever the status says. With a status
     * DTO, a nonzero connectMode is emitted as it is (2 gives 2), and 0 maps to
     * CHARGER_CONNECT_NONE; any other status type also gives NONE.
     */
    internal suspend fun updateConnectMode(status: ChargerStatus) {
        if (!isConnected()) {
            connectModeFlow.emit(BleConstant.CHARGER_CONNECT_NONE)
            return
        }
        if (status is ChargerStatus.ChargerStatusDto) {
            val connectMode = if (status.connectMode != 0) status.connectMode else BleConstant.CHARGER_CONNECT_NONE
            connectModeFlow.emit(connectMode)
        } else {
            connectModeFlow.emit(BleConstant.CHARGER_CONNECT_NONE)
        }
    }

    var firmwareFlow = MutableStateFlow(ChargerFirmware())
        private set

    /**
     * A failed call emits an empty ChargerFirmware, so no earlier list stays in the flow.
     */
    fun fetchFirmwares() {
        viewModelScope.launch {
            val response = httpRepo().firmwares(deviceSn())
            if (response is BriviTraBffResult.Success) {
                firmwareFlow.emit(ChargerFirmware(response.response))
            } else {
                firmwareFlow.emit(ChargerFirmware())
            }
        }
    }

    /**
     * Stays 0 until the first result; addCard, addMeter and setOcppConfig write 1 on success and
     * -1 on failure.
     */
    var resultFlow = MutableStateFlow(0)
        private set

    /**
     * The repository holding the state shared by all screens (config, status, charger list and
     * the reboot flag).
     */
    fun getStateHolder(): BleHttpRepository = bleHttpRepository

    /**
     * True when the user's charger list has changed (a charger was removed), so home reloads it.
     */
    fun getChargerStateFlow(): MutableStateFlow<Boolean> = bleHttpRepository.chargerListChange

    fun updateDeviceSns(deviceSns: List<String>) {
        // Hands the SN list to the HTTP repository, which keeps it.
        bleHttpRepository.updateChargerList(deviceSns)
    }

    /**
     * False once the charger holds MAX_RFID_CARDS cards.
     */
    fun canAddCard(): Boolean {
        val cfg = configFlow().value
        // A missing config allows adding, and a null card list counts as 0 cards; with
        // MAX_RFID_CARDS at 20, 19 cards give true and 20 give false.
        return cfg !is ChargerConfig.ChargerConfigDto || (cfg.cardList?.size ?: 0) < MAX_RFID_CARDS
    }

    fun getDefaultSn(): String = deviceSn()

    /**
     * Reads the realtime status once now; polling keeps it fresh afterwards.
     */
    fun refreshStatus() {
        // Reads the status for the SN at call time, outside the poll loop.
        viewModelScope.launch { bleHttpRepository.realtime(deviceSn()) }
    }

    /**
     * Drops a BLE link that failed or whose charger restarted, so the next connect starts anew.
     */
    fun resetBle() {
        bleRepository.release()
    }

    override fun release() {
        // Cancels the poll loop before the base class releases its resources.
        cancelPolling()
        super.release()
    }

    companion object {
        const val MAX_RFID_CARDS = 20
    }

    /**
     * bleHttpRepository and bleRepository are the same instances passed to the base class;
     * ocppListFlow and meterListFlow expose the HTTP repository's OCPP and meter lists directly.
     */
    val ocppListFlow = chargerHttpRepository.chargerOcppList
    val meterListFlow = chargerHttpRepository.meterList
    val bleRepository = chargerBleRepository
    val bleHttpRepository = chargerHttpRepository
    private val messageRepository = message
}
