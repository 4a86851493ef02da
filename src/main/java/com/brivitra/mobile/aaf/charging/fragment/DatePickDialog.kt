/*
 * Two-column picker for day mode: the first column offers last, current and next year, and the
 * second offers the twelve months. Both columns default to the year and month in the fragment's
 * current dateRange.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.content.Context
import com.brivitra.mobile.aaf.charging.dialog.CommonPickDialog
import com.brivitra.mobile.aaf.charging.model.CurrentPickData
import java.util.Calendar

/*
    日选择器，会选择年份和月份
 */

class DatePickDialog(private val fragment: ChartFragment, context: Context) : CommonPickDialog(context) {
    override fun getTitle(): String {
        return ""
    }

    override fun getFirstLevelOptions(): MutableList<CurrentPickData> {
        //滚轮选择内容为上一年，当年和下一年
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        return mutableListOf(
            CurrentPickData("${currentYear - 1}", ""),
            CurrentPickData("$currentYear", ""),
            CurrentPickData("${currentYear + 1}", "")
        )
    }

    /**
     * Expects dateRange to begin with a four-digit year; a year outside the three options falls
     * back to index 0.
     */
    override fun getFirstDefaultIndex(list: MutableList<CurrentPickData>?): Int {
        //获取日期范围中的年份
        val year: String = fragment.chartTypeDto.dateRange.substring(0, 4)
        //取出与该年份相同数据的角标
        list!!.forEach {
            if (year == it.text) return list.indexOf(it)
        }
        return 0
    }

    /**
     * Month 3 becomes "03", so its text matches the two characters that getSecondDefaultIndex
     * takes from dateRange at positions 5 and 6.
     */
    override fun getSecondLevelOptions(): MutableList<CurrentPickData> {
        //滚轮选择内容为12个月,不足10的前面补0
        return (1..12)
            .map { if (it < 10) "0$it" else "$it" }
            .map { CurrentPickData(it, "") }
            .toMutableList()
    }

    override fun getSecondDefaultIndex(list: MutableList<CurrentPickData>?): Int {
        val month: String = fragment.chartTypeDto.dateRange.substring(5, 7)
        list!!.forEach {
            if (month == it.text) return list.indexOf(it)
        }
        return 0
    }
}
