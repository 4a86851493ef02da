/*
 * Holds the charge-record screen state for one device and drives its loads: order list, chart,
 * users and HTTP errors are flows owned by the repository, and each load method launches a
 * repository call that fills them. devSn must be set through observeHttpErrors before any load,
 * since every load reads it. Chart filters live in chartTypeFlow, and observeChartType reloads the
 * chart whenever they change.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.charging.utils.simpleFormat
import com.brivitra.mobile.aaf.service.charge.models.ChargerChartTypeDto
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrder
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderChart
import com.brivitra.mobile.aaf.service.charge.models.ChargerUser
import com.brivitra.mobile.aaf.service.charge.models.ChargerUserDto
import com.brivitra.mobile.aaf.service.charge.repository.ChargeRecordRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.UiState
import java.util.Calendar

class ChargeRecordViewModel(private val record: ChargeRecordRepository) : ViewModel() {

    companion object

    var uiState = MutableStateFlow<UiState>(UiState.EmptyUiState())

    val orderList: MutableStateFlow<ChargerOrder> = record.orderList
    val orderChart: MutableStateFlow<ChargerOrderChart> = record.orderChart

    val chargerUser: MutableStateFlow<ChargerUser> = record.chargerUser

    val httpErrors: MutableStateFlow<Long> = record.httpError

    val chartTypeFlow: MutableStateFlow<ChargerChartTypeDto> = record.chargerType

    var pageSize: Int = 2

    lateinit var devSn: String

    /**
     * Selected user; while null, loads pass a null userId.
     */
    var user: ChargerUserDto? = null

    // 1 = owner, 2 = sharer
    private var role: Int = 2

    fun setUserType(userType: Int) {
        role = userType
    }

    fun userRole(): Int = role

    fun setChartType(chartType: String) {
        // The StateFlow skips a value equal to the current one, so only a real change reaches
        // ChartTypeCollector and reloads the chart.
        chartTypeFlow.value = chartTypeFlow.value.copy(chartType = chartType)
    }

    fun setDateRange(dateRange: String) {
        chartTypeFlow.value = chartTypeFlow.value.copy(dateRange = dateRange)
    }

    fun setYearRange(yearRange: String) {
        chartTypeFlow.value = chartTypeFlow.value.copy(yearRange = yearRange)
    }

    fun resetChartDate() {
        // Returns to the daily chart: dateRange gets the current yyyy-MM string and yearRange the
        // yyyy string, from two separate Calendar reads.
        chartTypeFlow.value = ChargerChartTypeDto(
            chartType = "day",
            dateRange = Calendar.getInstance().simpleFormat("yyyy-MM"),
            yearRange = Calendar.getInstance().simpleFormat("yyyy")
        )
    }

    fun observeHttpErrors(devSn: String) {
        this.devSn = devSn
        // Each call starts another collector; httpError is a StateFlow, so its current value
        // arrives at once and uiState is reset immediately.
        viewModelScope.launch {
            record.httpError.collect(HttpErrorCollector(this@ChargeRecordViewModel))
        }
    }

    fun observeChartType() {
        viewModelScope.launch {
            // Collecting a StateFlow delivers the current filters first, so this loads the chart
            // once at start and again on each change.
            chartTypeFlow.collect(ChartTypeCollector(this@ChargeRecordViewModel))
        }
    }

    fun loadRecords() {
        viewModelScope.launch {
            record.pileOrders(devSn, user?.userId)
        }
    }

    fun loadChart() {
        viewModelScope.launch {
            val value = chartTypeFlow.value
            // Daily charts use the month range, other charts the year range
            val ranGY = when {
                value.chartType == "day" -> value.dateRange
                else -> value.yearRange
            }
            record.pileOrdersChart(devSn, value.chartType, ranGY, user?.userId)
        }
    }

    fun loadUsers() {
        viewModelScope.launch {
            record.pileUsers(devSn)
        }
    }

    fun setSelectedUser(dto: ChargerUserDto?) {
        // Records and chart reload in two separate coroutines, so the order in which they finish
        // is not fixed.
        user = dto
        loadRecords()
        loadChart()

    }

}
