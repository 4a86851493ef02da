package chart

import android.content.Context
import app.res2.ColorRes
import app.res2.StringIds
import com.brivitra.mobile.aaf.charging.chart.ASWCombinedChart
import com.brivitra.mobile.aaf.charging.chart.MyMarkView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Draws the charge statistics into a combined chart: one stacked bar per x position (owner energy,
 * then sharer energy, in kWh) and a line of the charging hours. A tap shows MyMarkView with the
 * position's energy and duration.
 */
class ChartHelper(
    private val context: Context,
    private val chart: ASWCombinedChart,
    private val isHorizontal: Boolean,
) {
    private val markView = MyMarkView(context)

    init {
        chart.setMarker(markView)
    }

    /**
     * The four lists are index-aligned, one entry per x position; xValues holds the labels.
     */
    fun updateChart(
        xValues: List<String>,
        ownerEnergy: List<Float>,
        sharerEnergy: List<Float>,
        chargingHours: List<Float>,
        chartType: String,
    ) {
        val barEntries = ownerEnergy.indices.map { BarEntry(it.toFloat(), floatArrayOf(ownerEnergy[it], sharerEnergy[it])) }
        val barSet = BarDataSet(barEntries, context.getString(StringIds.device_record_energy))
        barSet.setColors(context.getColor(ColorRes.color_d52667), context.getColor(ColorRes.color_1c28d1))
        val lineEntries = chargingHours.indices.map { Entry(it.toFloat(), chargingHours[it]) }
        val lineSet = LineDataSet(lineEntries, context.getString(StringIds.device_duration))
        lineSet.setColor(context.getColor(ColorRes.color_2b2b34))

        val data = CombinedData()
        data.setData(BarData(barSet))
        data.setData(LineData(lineSet))
        // A month has up to 31 days: upright, only every fifth day is labelled.
        val step = if (chartType == "day" && !isHorizontal) 5 else 1
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val index = value.toInt()
                return if (index in xValues.indices && index % step == 0) xValues[index] else ""
            }
        }
        markView.setLineChartY(chargingHours)
        chart.setData(data)
    }
}
