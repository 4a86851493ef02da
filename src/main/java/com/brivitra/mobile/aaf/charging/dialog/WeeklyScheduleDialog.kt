/*
 * A bottom sheet that lists the seven weekdays, Sunday first, with localized names. Selections
 * from an earlier weekList are copied on by position. The close icon discards changes. The confirm
 * icon passes the same list to block and then dismisses.
 */
package com.brivitra.mobile.aaf.charging.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.LayoutIds
import app.res2.StyleIds
import app.schedule.WeekModel
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogWeeklyScheduleBinding
import com.obrito.lib.core.util.DisplayUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import logging.DebugLog
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

class WeeklyScheduleDialog(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    var weekList: List<WeekModel>? = null,
    val block: (List<WeekModel>) -> Unit
) : BottomSheetDialog(context, StyleIds.BottomSheetDialog) {

    val layoutId: Int get() = LayoutIds.dialog_weekly_schedule

    lateinit var viewBinding: DialogWeeklyScheduleBinding

    init {
        viewBinding = DialogWeeklyScheduleBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        setContentView(viewBinding.root)
        // BottomSheetDialog places the content inside its sheet container. The behavior is taken
        // from that parent, not from the root view itself.
        val parent = viewBinding.root.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // Setting peekHeight to the screen height makes the sheet open at its full content height
        // instead of partly collapsed.
        behavior.peekHeight = DisplayUtils.getScreenHeight()
        initView()
    }

    companion object {

        fun addWeek(
            list: MutableList<WeekModel>,
            week: DayOfWeek,
            dayOfWeekNumber: Int,
        ) {
            // Names follow the default locale. In English, SUNDAY gives "Sunday" and "Sun".
            val dayOfWeekName = week.getDisplayName(TextStyle.FULL, Locale.getDefault())
            val shortDayOfWeekName = week.getDisplayName(TextStyle.SHORT, Locale.getDefault())
            // The log line is built only when at least one logger is registered.
            if (DebugLog.loggerCount() > 0) {
                DebugLog.log(null, dayOfWeekName +"-------" + shortDayOfWeekName + "------------"+dayOfWeekNumber)
            }
            list.add(WeekModel(dayOfWeekName, dayOfWeekNumber, shortDayOfWeekName))
        }

        fun defaultWeeks(): List<WeekModel> {
            val list = ArrayList<WeekModel>()
            // The numbers run from 1 for Sunday to 7 for Saturday. This matches the DAY_OF_WEEK
            // constants of java.util.Calendar.
            addWeek(list, DayOfWeek.SUNDAY, 1)
            addWeek(list, DayOfWeek.MONDAY, 2)
            addWeek(list, DayOfWeek.TUESDAY, 3)
            addWeek(list, DayOfWeek.WEDNESDAY, 4)
            addWeek(list, DayOfWeek.THURSDAY, 5)
            addWeek(list, DayOfWeek.FRIDAY, 6)
            addWeek(list, DayOfWeek.SATURDAY, 7)
            return list
        }
    }

    private fun initView() {
        viewBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        val list = defaultWeeks()
        // Only the selected flag is copied, by index. So weekList must be Sunday-first and hold at
        // most seven entries. A shorter list leaves the remaining days with their default state.
        weekList?.let { weekList ->
            for (index in weekList.indices) {
                list[index].setSelected(weekList[index].isSelected())
            }
        }
        // The adapter gets the same list instance that block later receives, so selection changes
        // made on these WeekModel objects are what block sees.
        val weekAdapter = WeekAdapter(list)
        viewBinding.recyclerView.adapter = weekAdapter
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.ivRightConfirm.setOnClickListener {
            block(list)
            dismiss()
        }
    }




}
