/*
 * Single-column picker for year mode that offers last, current and next year and defaults to the
 * entry equal to the fragment's current yearRange.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.content.Context
import com.brivitra.mobile.aaf.charging.dialog.CommonPickDialog
import com.brivitra.mobile.aaf.charging.model.CurrentPickData
import java.util.Calendar

/*
    年选择器，只需要选年份
 */

class YearPickDialog(private val fragment: ChartFragment, context: Context) : CommonPickDialog(context) {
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
     * Compares yearRange with each option text as a whole string; no match, as for a year outside
     * the three, gives index 0.
     */
    override fun getFirstDefaultIndex(list: MutableList<CurrentPickData>?): Int {
        list!!.forEach {
            if (fragment.chartTypeDto.yearRange == it.text) return list.indexOf(it)
        }
        return 0
    }
}
