/*
 * Wraps chart points with no timestamp, so equal lists compare equal.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerOrderChartList(
    val list: List<ChargerOrderChartDto> = emptyList()
)
