/*
 * Applies each chart type from the flow: it stores the type on the fragment, restyles the tabs and
 * then rebuilds both pick dialogs for the new ranges.
 */
package com.brivitra.mobile.aaf.charging.fragment

import com.brivitra.mobile.aaf.service.charge.models.ChargerChartTypeDto
import kotlinx.coroutines.flow.FlowCollector

class ChartTypeEmitter(
    private val fragment: ChartFragment,
) : FlowCollector<ChargerChartTypeDto> {
    override suspend fun emit(value: ChargerChartTypeDto) {
        fragment.chartTypeDto = value
        fragment.changeTypeUI(value)
        //初始化选择弹窗
        fragment.initSelect()
    }
}
