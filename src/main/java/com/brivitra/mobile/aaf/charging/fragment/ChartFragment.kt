/*
 * Shows charging records as a combined bar-and-line chart, with day, month and year tabs and a
 * picker for the period. Clicks only write to the activity-scoped ChargeRecordViewModel. Two
 * lifecycle observers collect its chart-type and chart-data flows and hand each value to emitters
 * that call back into this fragment. The type emitter stores chartTypeDto, restyles the tabs and
 * rebuilds the pickers, while the order emitter refills the four shared lists and redraws through
 * chartHelper. The "Horizontal" argument makes the same fragment serve the horizontal screen.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import chart.ChartHelper
import com.brivitra.mobile.aaf.charging.activity.HorizontalChartActivity
import com.brivitra.mobile.aaf.charging.common.BaseFragment
import com.brivitra.mobile.aaf.charging.dialog.CommonPickDialog
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.FragmentChartBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerChartTypeDto
import com.brivitra.mobile.aaf.utils.ui.setVisibleOrGone
import app.res2.ColorRes
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.StringIds

class ChartFragment : BaseFragment(LayoutIds.fragment_chart) {
    private val binding: FragmentChartBinding by viewBinding(FragmentChartBinding::bind)
    private val models: ChargeRecordViewModel by activityViewModels()

    private var isHorizontal = false
    lateinit var chartHelper: ChartHelper

    /**
     * Holds the last chart type collected, which showSelect, the pick dialogs and
     * ChartOrderEmitter all read, so none of them may run before the first type arrives.
     */
    internal lateinit var chartTypeDto: ChargerChartTypeDto
    private lateinit var daySelectDialog: CommonPickDialog
    private lateinit var yearSelectDialog: CommonPickDialog

    /**
     * The four lists run in parallel, with one entry per chart point, and ChartOrderEmitter clears
     * and refills them on every emission.
     */
    internal val xAxisValues = mutableListOf<String>()
    internal val yBarData = mutableListOf<Float>()
    internal val yLineData = mutableListOf<Float>()
    internal val y2BarData = mutableListOf<Float>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isHorizontal = arguments != null && requireArguments().getBoolean("Horizontal")

        // initView must run first because it creates chartHelper, which the observers added in
        // initData use.
        initView()
        initData()
    }

    /**
     * Resets all three tabs and then highlights the one for the type, and an unrecognised type
     * highlights the day tab. Year mode hides the calendar row and the range text, day mode shows
     * dateRange and month mode shows yearRange.
     */
    fun changeTypeUI(dto: ChargerChartTypeDto) {
        val selectRes = DrawableRes.shape_black_r12

        binding.run {
            tvDay.clearSelectUI()
            tvMonth.clearSelectUI()
            tvYear.clearSelectUI()
            when (dto.chartType) {
                "day" -> tvDay
                "month" -> tvMonth
                "year" -> tvYear
                else -> tvDay
            }.run {
                setBackgroundResource(selectRes)
                setTextColor(requireContext().getColor(ColorRes.white))
            }

            rvCalendar.setVisibleOrGone(dto.chartType != "year")
            tvDayRange.run {
                setVisibleOrGone(dto.chartType != "year")
                text = when (dto.chartType) {
                    "day" -> dto.dateRange
                    else -> dto.yearRange
                }
            }
        }
    }

    private fun TextView.clearSelectUI() {
        setBackgroundResource(DrawableRes.shape_border_f2f5f7_r12)
        setTextColor(requireContext().getColor(ColorRes.color_2b2b34))
    }

    private fun initData() {
        models.observeChartType()

        // onCreate fires when the view reaches CREATED, right after onViewCreated, and collection
        // starts then; with CREATED it stops when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(
            ChartTypeObserver(
                state = Lifecycle.State.CREATED,
                owner = viewLifecycleOwner,
                flow = models.chartTypeFlow,
                fragment = this,
            )
        )
        viewLifecycleOwner.lifecycle.addObserver(
            ChartOrderObserver(
                state = Lifecycle.State.CREATED,
                owner = viewLifecycleOwner,
                flow = models.orderChart,
                fragment = this,
            )
        )
    }

    /**
     * Runs on every chart-type emission, so both pick dialogs are replaced by new ones built for
     * the current type.
     */
    fun initSelect() {
        //初始化选择弹窗
        daySelectDialog = DatePickDialog(this, requireContext())
        yearSelectDialog = YearPickDialog(this, requireContext())
    }

    private fun initView() {
        binding.run {
            tvDay.setOnClickListener { models.setChartType("day") }
            tvMonth.setOnClickListener { models.setChartType("month") }
            tvYear.setOnClickListener { models.setChartType("year") }

            // showSelect uses chartTypeDto and the dialogs, which are first assigned when
            // ChartTypeEmitter receives a type.
            rvCalendar.setOnClickListener { showSelect() }

            ivHorizontal.setOnClickListener {
                // On the horizontal screen this button returns by finishing the host activity;
                // otherwise it opens the horizontal screen for the same device and user.
                if (isHorizontal) {
                    activity?.finish()
                } else {
                    HorizontalChartActivity.start(
                        requireContext(),
                        models.devSn,
                        models.user?.userId,
                    )
                }
            }
        }

        chartHelper = ChartHelper(
            context = requireContext(),
            chart = binding.aswCombineChart,
            isHorizontal = isHorizontal
        )
        //没有数据时
        binding.aswCombineChart.setNoDataText(getString(StringIds.common_no_data))
        binding.aswCombineChart.setNoDataTextColor(Color.BLACK)
    }

    //显示选择器
    private fun showSelect() {
        (if (chartTypeDto.chartType == "day") daySelectDialog else yearSelectDialog).show { first, second, _, _ ->
            if (second != null) {
                // Day mode yields a year and a month, stored as year, dash, two-digit month, which
                // is the shape DatePickDialog slices with substring(0, 4) and substring(5, 7).
                models.setDateRange("$first-$second")
            } else {
                // With no second value only the first column counts, and it is stored as the year
                // range.
                models.setYearRange(first!!)
            }
        }
    }
}
