/*
 * Turns each chart-data emission into chart series: it replaces the fragment's four parallel lists
 * and redraws through chartHelper, using the chart type already stored on the fragment.
 */
package com.brivitra.mobile.aaf.charging.fragment

import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderChart
import kotlinx.coroutines.flow.FlowCollector

class ChartOrderEmitter(
    private val fragment: ChartFragment,
) : FlowCollector<ChargerOrderChart> {
    override suspend fun emit(chart: ChargerOrderChart) {
        fragment.xAxisValues.clear()
        fragment.yBarData.clear()
        fragment.y2BarData.clear()
        fragment.yLineData.clear()

        // Adds one entry per point to each list; for example ownerPower 125 becomes 12.5 and
        // duration 5400 becomes 1.5. An empty point list still redraws, with empty series.
        chart.points.forEach { model ->
            fragment.xAxisValues.add(model.dateText)
            fragment.yBarData.add(model.ownerPower / 10.0f)        //机主功率
            fragment.y2BarData.add(model.sharerPower / 10.0f)      //分享者功率
            fragment.yLineData.add(model.duration / 3600.0f)       //充电时长
        }
        fragment.chartHelper.updateChart(
            fragment.xAxisValues,
            fragment.yBarData,
            fragment.y2BarData,
            fragment.yLineData,
            fragment.chartTypeDto.chartType,
        )
    }
}
