/*
 * A bottom-sheet dialog for choosing a date range on a month calendar. The Calendar field cal
 * holds the month being shown, starting at the current time. Each navigation button shifts cal,
 * passes it to the calendar view and refreshes the month label. Save gives the listener the start
 * and end times read from the calendar view. Cancel closes without a callback.
 */
package com.brivitra.mobile.aaf.charging.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import app.res2.StyleIds
import com.brivitra.mobile.aaf.charging.calendar.CalendarList
import com.brivitra.mobile.aaf.charging.utils.toMMYYYYYWithLang
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogTimeDurationLayoutBinding
import java.util.Calendar

class TimeDurationDialog(
    context: Context,
    val startDate: Long,
    val endDate: Long,
    val onDateSelected: CalendarList.OnDateSelectedListener,
) : Dialog(context, StyleIds.BottomSheetDialog) {

    /**
     * This is shared state read by every button handler. Calendar.add rolls the year over, so
     * moving back one month from January shows December of the year before.
     */
    private val cal = Calendar.getInstance()
    private lateinit var binding : DialogTimeDurationLayoutBinding

    private fun changeUi() {
        binding.tvYearMonth.text = cal.timeInMillis.toMMYYYYYWithLang()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogTimeDurationLayoutBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
        setContentView(binding.root)
        // The incoming startDate and endDate only preselect the range. The result in btSave is
        // read back from the view.
        binding.calendar.setSelect(startDate, endDate)
        binding.calendar.setTime(cal)
        changeUi()
        // Backward navigation works by year and by month, but forward navigation only by month.
        binding.ivBeforeYear.setOnClickListener {
            cal.add(Calendar.YEAR, -1)
            binding.calendar.setTime(cal)
            changeUi()
        }

        binding.ivBeforeMonth.setOnClickListener {
            cal.add(Calendar.MONTH, -1)
            binding.calendar.setTime(cal)
            changeUi()
        }
        binding.ivNextMonth.setOnClickListener {
            cal.add(Calendar.MONTH, 1)
            binding.calendar.setTime(cal)
            changeUi()
        }
        binding.btCancel.setOnClickListener {
            dismiss()
        }
        binding.btSave.setOnClickListener {
            // These times come from the calendar view, so they include any selection the user
            // changed.
            onDateSelected.onDateRangeSelected(binding.calendar.getStartTime(), binding.calendar.getEndTime())
            dismiss()
        }
    }

}
