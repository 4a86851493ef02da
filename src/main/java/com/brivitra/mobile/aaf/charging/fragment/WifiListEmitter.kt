package com.brivitra.mobile.aaf.charging.fragment

import com.brivitra.mobile.aaf.service.charge.models.ChargerWifiListDto
import kotlinx.coroutines.flow.FlowCollector

/**
 * Replaces the listed networks with each received Wi-Fi list and ends the refresh.
 */
class WifiListEmitter(private val fragment: ChargerWifiConfigFragment) : FlowCollector<ChargerWifiListDto> {
    /**
     * Clears and refills the list the adapter holds. An empty result still empties the view and
     * stops the refresh.
     */
    override suspend fun emit(value: ChargerWifiListDto) {
        fragment.wifiModels.clear()
        fragment.wifiModels.addAll(value.ssid)
        fragment.wifiConfigAdapter.notifyDataSetChanged()
        fragment.binding.xRefreshView.stopRefresh()
    }
}
