/*
 * Bundles chart points with a build-time stamp, so equal point lists still compare unequal.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerOrderChart(
    val points: List<ChargerOrderChartDto> = emptyList(),
    val time: Long = System.currentTimeMillis()
)
