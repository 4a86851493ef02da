package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.ble.BleHttpRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleRepository
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.service.charge.models.ChargerRequestDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerWifiListDto
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChargeSetupViewModel(
    private val bleRepository: BleRepository,
    private val bleHttpRepository: BleHttpRepository
) : BleBaseViewModel(
    bleRepository,
    bleHttpRepository
) {
    sealed class UiState {
        object Idle : UiState()
        object Loading : UiState()
        object Configuring : UiState()
        object ConfigFailed : UiState()
        object Error : UiState()
        object ConnectFailed : UiState()
        object AddPileFailed : UiState()
        object Unavailable : UiState()
        object Ready : UiState()
        object Configured : UiState()
    }

    /**
     * Starts at Loading, and restart returns to Loading before it fetches the bind status again.
     */
    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)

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
     * This gates only BLE ERROR states. A bleEvents item of type 1 always reports Error.
     */
    var shouldReportError = false

    fun restart() {
        viewModelScope.launch {
            uiState.emit(UiState.Loading)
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
                        // Observers start only when not already linked, and only after resetLink,
                        // so a linked session keeps its existing collectors.
                        if (!isLinked()) {
                            resetLink()
                            startObservers()
                        }
                        // A tripletExist of 0 configures the triplet first and then adds the pile,
                        // 1 adds the pile directly, and any other value emits nothing, so uiState
                        // stays at Loading.
                        when (tripletExist) {
                            0 -> tripletConfig()
                            1 -> addPile()
                            else -> {}
                        }
                    }
                }

                else -> uiState.emit(UiState.Unavailable)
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
            bleEvents.collect { evt ->
                if (evt.type() == 1) uiState.emit(UiState.Error)
            }
        }
    }

    private suspend fun tripletConfig() {
        withConnection {
            bleHttpRepository.requestBle(
                method = "RRPC/TripletCfg",
                params = "",
                pileId = pileId,
                writeBleBlock = bleRepository.writeBlock(),
                false
            ).also { result ->
                if (mapResult { result }) {
                    // AddPile runs only after TripletCfg succeeds. A failed config ends in
                    // Unavailable.
                    addPile()
                } else {
                    uiState.emit(UiState.Unavailable)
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
                method = "RRPC/AddPile",
                params = "",
                pileId = pileId,
                writeBleBlock = bleRepository.writeBlock(),
                false
            ).also {
                if (it is BriviTraBffResult.Success) {
                    events.emit(Event.Connecting)
                    delay(1500)
                    uiState.emit(UiState.ConnectFailed)
                    // Collectors of resultFlow receive true only on a successful AddPile.
                    resultFlow.emit(true)
                } else uiState.emit(UiState.AddPileFailed)
            }
        }
    }

    /**
     * 配置充电桩 Wi-Fi
     */
    fun configure(name: String, password: String) {
        viewModelScope.launch {
            awaitConnect {
                uiState.emit(UiState.Configuring)
                bleHttpRepository.requestBle(
                    method = "RRPC/Config",
                    params = ChargerRequestDto(wifiSsid = name, wifiPwd = password),
                    pileId = pileId,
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
                method = "RRPC/WifiListEvt",
                params = "",
                pileId = pileId,
                writeBleBlock = bleRepository.writeBlock()
            ).let { result ->
                if (result is BriviTraBffResult.Success) {
                    // Only the SSID field of the response is kept. A failed request replaces the
                    // list with an empty DTO.
                    result.response.message.data.SSID.let {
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
