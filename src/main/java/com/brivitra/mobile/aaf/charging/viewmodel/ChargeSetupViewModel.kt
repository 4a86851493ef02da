package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleConstant
import com.brivitra.mobile.aaf.service.charge.ble.BleHttpRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerWifiListDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class ChargeSetupViewModel(
    private val bleRepository: BleRepository,
    private val bleHttpRepository: BleHttpRepository
) : BleBaseViewModel(
    bleRepository,
    bleHttpRepository
) {
    /**
     * One state per setup page (ChargerNetworkSetupActivity.createFragment): Idle is the progress
     * page, Loading the page after a successful bind.
     */
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        object Configuring : UiState()
        object ConfigFailed : UiState()
        object Error : UiState()
        object Failed : UiState()
        object NotBound : UiState()
        object WifiStart : UiState()
        object WifiConfig : UiState()
        object Configured : UiState()
    }

    /**
     * Starts at Idle, and restart returns to Idle before it fetches the bind status again.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Idle)

    sealed class Event {
        object Reset : Event()
        object Connecting : Event()
    }

    /**
     * StateFlow drops a value equal to the current one, so emitting Connecting while it is already
     * current does not notify collectors again.
     */
    val events = MutableStateFlow<Event>(Event.Reset)

    val wifiList = MutableStateFlow(ChargerWifiListDto())

    /**
     * The charger list changed (read by home, which reloads): set on a successful AddPile.
     */
    val resultFlow: MutableStateFlow<Boolean> get() = bleHttpRepository.chargerListChange

    private var onlyConfigWifi = false

    private var networkBound = false

    fun isOnlyConfigWifi(): Boolean = onlyConfigWifi

    fun setOnlyConfigWifi(onlyConfigWifi: Boolean) {
        this.onlyConfigWifi = onlyConfigWifi
    }

    /**
     * The charger was already online at the bind check, so its network needs no setup.
     */
    fun isNetworkBound(): Boolean = networkBound

    /**
     * This gates only BLE ERROR states. An errorFlow item with code NETWORK_ERROR (1) always
     * reports Error.
     */
    var shouldReportError = false

    fun restart() {
        viewModelScope.launch {
            uiState.emit(UiState.Idle)
            events.emit(Event.Reset)
            fetchBindStatus()
        }
    }

    private fun fetchBindStatus() {
        viewModelScope.launch {
            when (val result = bleHttpRepository.getPileTripleInfo(pileId)) {
                is BriviTraBffResult.Success -> {
                    result.response.apply {
                        // The pile counts as online only when online equals 1.
                        setOnline(online == 1)
                        networkBound = online == 1
                        // Observers start only when not already linked, and only after resetLink,
                        // so a linked session keeps its existing collectors.
                        if (!isLinked()) {
                            resetLink()
                            startObservers()
                        }
                        // A tripletExist of 0 configures the triplet first and then adds the pile,
                        // 1 adds the pile directly, and any other value emits nothing, so uiState
                        // stays at Idle.
                        when (tripletExist) {
                            0 -> tripletConfig()
                            1 -> addPile()
                            else -> {}
                        }
                    }
                }

                else -> uiState.emit(UiState.NotBound)
            }
        }
    }

    private fun startObservers() {
        viewModelScope.launch {
            bleRepository.stateFlow.collect {
                when (it) {
                    is BleState.Connected -> {}
                    is BleState.ERROR -> {
                        if (shouldReportError) uiState.emit(UiState.Error)
                    }
                    is BleState.UnInit -> {}
                    else -> {}
                }
            }
        }

        viewModelScope.launch {
            errorFlow.collect { evt ->
                if (evt.code == BleConstant.NETWORK_ERROR) uiState.emit(UiState.Error)
            }
        }
    }

    private suspend fun tripletConfig() {
        withConnection {
            bleHttpRepository.requestBle(
                type = "RRPC/TripletCfg",
                data = "",
                sn = pileId,
                writeBleBlock = bleRepository.writeBlock(),
                false
            ).also { result ->
                if (result is BriviTraBffResult.Success) {
                    // AddPile runs only after TripletCfg succeeds. A failed config ends in
                    // NotBound.
                    addPile()
                } else {
                    uiState.emit(UiState.NotBound)
                }
            }
        }
    }

    private suspend fun addPile() {
        withConnection {
            events.emit(Event.Connecting)
            // Connecting is shown for 3 s before the AddPile request is written.
            delay(3000)
            bleHttpRepository.requestBle(
                type = "RRPC/AddPile",
                data = "",
                sn = pileId,
                writeBleBlock = bleRepository.writeBlock(),
                false
            ).also {
                if (it is BriviTraBffResult.Success) {
                    events.emit(Event.Connecting)
                    delay(1500)
                    uiState.emit(UiState.Loading)
                    // Collectors of resultFlow receive true only on a successful AddPile.
                    resultFlow.emit(true)
                } else uiState.emit(UiState.Failed)
            }
        }
    }

    /**
     * Runs block once the charger can be reached: through the server while it is online, else
     * over a BLE link opened here. A charger not found or not linked in time ends in Error.
     */
    private suspend fun withConnection(block: suspend () -> Unit) {
        if (!isConnected()) {
            connectBle()
            val state = withTimeoutOrNull(CONNECT_TIME_OUT) {
                bleRepository.stateFlow.first { it is BleState.Connected || it is BleState.ERROR }
            }
            if (state !is BleState.Connected) {
                uiState.emit(UiState.Error)
                return
            }
        }
        block()
    }

    /**
     * 配置充电桩 Wi-Fi
     */
    fun configure(name: String, password: String) {
        viewModelScope.launch {
            awaitConnect {
                uiState.emit(UiState.Configuring)
                bleHttpRepository.requestBle(
                    type = "RRPC/Config",
                    data = ChargerRequestDto(WifiSSID = name, WifiPsw = password),
                    sn = pileId,
                    writeBleBlock = bleRepository.writeBlock()
                ).also {
                    if (it is BriviTraBffResult.Success) {
                        uiState.emit(UiState.Configured)
                    } else {
                        uiState.emit(UiState.ConfigFailed)
                    }
                }
            }
        }
    }

    fun loadWifiList() {
        viewModelScope.launch {
            bleHttpRepository.requestBle(
                type = "RRPC/WifiListEvt",
                data = "",
                sn = pileId,
                writeBleBlock = bleRepository.writeBlock()
            ).let { result ->
                if (result is BriviTraBffResult.Success) {
                    // Only the SSID field of the response is kept. A failed request replaces the
                    // list with an empty DTO.
                    result.response.message.data.ssid.let {
                        wifiList.emit(
                            ChargerWifiListDto(
                                ssid = it
                            )
                        )
                    }
                } else wifiList.emit(ChargerWifiListDto())
            }
        }
    }
}
