/*
 * Holds chart type, date range and year range strings defaulting to empty, while time defaults to
 * current epoch milliseconds at construction.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerChartTypeDto(
    var chartType: String = "",
    var dateRange: String = "",
    var yearRange: String = "",
    var time: Long = System.currentTimeMillis()
)
