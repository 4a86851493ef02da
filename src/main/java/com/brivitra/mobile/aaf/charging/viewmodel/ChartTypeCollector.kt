/*
 * Reloads the record chart on every chart-filter emission; the emitted value itself is ignored.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import com.brivitra.mobile.aaf.service.charge.models.ChargerChartTypeDto
import kotlinx.coroutines.flow.FlowCollector

class ChartTypeCollector(private val model: ChargeRecordViewModel) :
    FlowCollector<ChargerChartTypeDto> {
    override suspend fun emit(value: ChargerChartTypeDto) {
        model.loadChart()
    }

}
