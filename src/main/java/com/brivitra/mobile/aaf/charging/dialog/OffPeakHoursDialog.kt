/*
 * Shows a bottom sheet where the user keeps a list of off-peak time ranges, each a start and an
 * end in HH:mm form. The list is loaded from the view model's charger config and sent back through
 * setOffPeakList. While the dialog is started, a lifecycle observer collects configFlow, and
 * fromResult rebuilds offPicDtos from the config's offTime strings; initOffPickView then sorts
 * that list and binds one reusable row per entry. Rows and the add button open a two-wheel
 * hour/minute picker, and a picked range changes the list only after it passes check. Save and
 * close both call isNeedSave, which compares getResult's output with the stored config to decide
 * whether to send the list or to ask before discarding edits.
 */
package com.brivitra.mobile.aaf.charging.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res2.LayoutIds
import app.res2.StringIds
import app.res2.StyleIds
import app.res2.ViewIds
import com.brivitra.mobile.aaf.charging.model.CurrentPickData
import com.brivitra.mobile.aaf.charging.utils.compare
import com.brivitra.mobile.aaf.charging.utils.copyAfterHourFormat
import com.brivitra.mobile.aaf.charging.utils.copyHour
import com.brivitra.mobile.aaf.charging.utils.getCalendar
import com.brivitra.mobile.aaf.charging.utils.getCalendarTimeInSend
import com.brivitra.mobile.aaf.charging.utils.withTime
import com.brivitra.mobile.aaf.charging.utils.simpleFormat
import com.brivitra.mobile.aaf.charging.utils.timeInSecond
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogCommonTimeSelectBinding
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogOffPickHoursBinding
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemOffPicTimeBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obrito.lib.core.util.DisplayUtils
import com.obrito.lib.core.view.YYAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import logging.DebugLog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * model supplies configFlow and receives the saved list; lifecycleOwner's lifecycle and
 * lifecycleScope drive config collection while the dialog is started.
 */
class OffPeakHoursDialog @JvmOverloads constructor(
    context: Context,
    val model: ChargerConfigViewModel,
    val lifecycleOwner: LifecycleOwner,
) : BottomSheetDialog(context, StyleIds.BottomSheetDialog) {

    /**
     * One editable range, held as HH:mm strings. time is an identity tag, not a clock reading for
     * the range: overlapsAnother ignores list entries whose time matches. An edited copy made with
     * copy() keeps the original's time, so it is not reported as overlapping the entry it
     * replaces.
     */
    data class OffPicDto(
        var startTime: String, var endTime: String, val time: Long = System.currentTimeMillis(),
    )

    /**
     * Backing list for the displayed rows, kept sorted by start time by initOffPickView; rows,
     * check and getResult all read it.
     */
    internal val offPicDtos = ArrayList<OffPicDto>()

    @LayoutRes
    val layoutId = LayoutIds.dialog_off_pick_hours
    /**
     * Parses and formats every endpoint shown to the user or picked from the wheels. The pattern
     * has no date, so all parsed values fall on the same default day, and comparing their millis
     * compares time of day.
     */
    private val commonOffPickResultSdf = SimpleDateFormat("HH:mm")

    /**
     * Used only to format the endpoints that getResult writes to the debug log.
     */
    val commonResultSdf = SimpleDateFormat("dd.MM.yyyy HH:mm")


    /**
     * Replaced by each commonTimeDialogUI call. The OK and Cancel handlers read this field when
     * clicked, which is after build has returned and assigned it.
     */
    lateinit var pvOptions: OptionsPickerView<CurrentPickData>
    /**
     * Filled by initDataList at the end of initView, so they are ready before any click can open
     * the picker.
     */
    private lateinit var hourOptions: MutableList<CurrentPickData>
    private lateinit var minuteOptions: MutableList<CurrentPickData>

    var viewBinding: DialogOffPickHoursBinding
    /**
     * Created in initData, added to lifecycleOwner in onStart and removed in onStop.
     */
    private lateinit var configObserver: DefaultLifecycleObserver

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        viewBinding = DialogOffPickHoursBinding.inflate(inflater, null, false)
        setContentView(viewBinding.root)

        // After setContentView the root's parent is the bottom sheet container; a peek height
        // equal to the screen height makes the sheet open at full height instead of half
        // collapsed.
        val behavior = BottomSheetBehavior.from((viewBinding.root.getParent() as View))
        behavior.peekHeight = DisplayUtils.getScreenHeight()

        // initView renders the still-empty list and fills the wheel options. initData only builds
        // the observer, which does nothing until onStart adds it.
        initView()
        initData()
    }

    private fun initData() {
        val configFlow = model.configFlow
        // Only the onCreate/onDestroy pair matches activeState; the start/resume and stop/pause
        // callbacks call through but change nothing. addObserver replays the owner's current
        // state when the dialog is shown, so collection starts then if the owner is already created.
        val activeState = Lifecycle.State.CREATED
        // Collects the charger config while the owner is in activeState and stops when it leaves it
        // or the dialog is dismissed
        configObserver = object : DefaultLifecycleObserver {
            // At most one collection is held here; stopCollect cancels it and clears the
            // reference.
            private var job: Job? = null

            private fun stopCollect(state: Lifecycle.State) {
                if (activeState == state) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollect(state: Lifecycle.State) {
                if (activeState == state) {
                    job = lifecycleOwner.lifecycleScope.launch {
                        configFlow.collect(object : FlowCollector<ChargerConfig> {
                            override suspend fun emit(value: ChargerConfig) {
                                if (value is ChargerConfig.ChargerConfigDto) {
                                    // Each emitted config replaces the displayed list, and a null
                                    // offTime clears it. Other ChargerConfig subtypes are ignored.
                                    fromResult(value.offTime ?: emptyList())
                                }
                            }
                        })
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopCollect(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopCollect(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopCollect(Lifecycle.State.STARTED)
            }
        }

    }

    override fun onStart() {
        super.onStart()
        lifecycleOwner.lifecycle.addObserver(configObserver)
    }

    override fun onStop() {
        super.onStop()
        lifecycleOwner.lifecycle.removeObserver(configObserver)
        // removeObserver dispatches no events, so onDestroy is called directly to cancel the
        // running collection. Without this call the job would keep rewriting the list after the
        // dialog stops.
        configObserver.onDestroy(lifecycleOwner)
    }

    private fun initDataList() {
        hourOptions = ArrayList()
        minuteOptions = ArrayList()
        // Zero-pads to two digits, so index 7 gives "07" and the wheel index equals the hour
        // value; the minute loop below does the same.
        for (i in 0..23) {
            val item: String
            item = if (i < 10) {
                "0$i"
            } else {
                "$i"
            }
            hourOptions.add(CurrentPickData(item))
        }
        for (i in 0..59) {
            val item: String
            item = if (i < 10) {
                "0$i"
            } else {
                "$i"
            }
            minuteOptions.add(CurrentPickData(item))
        }
    }

    /**
     * Builds and shows the hour/minute picker.
     */
    private fun commonTimeDialogUI(
        @StringRes titleStringId: Int,
        initialTime: String,
        setOnOptionsSelectListener: OnOptionsSelectListener,
    ): OptionsPickerView<CurrentPickData> {
        // The custom layout's OK handler calls returnData, which reports the selected indices to
        // the given listener. Cancel dismisses without reporting, so the caller's callback never
        // runs.
        pvOptions = OptionsPickerBuilder(context, setOnOptionsSelectListener)
            .setLayoutRes(LayoutIds.dialog_common_time_select) { v2: View ->
                val viewBinding = DialogCommonTimeSelectBinding.bind(v2.findViewById<View>(ViewIds.rootView)!!)
                viewBinding.tvOk.setOnClickListener {
                    pvOptions.dismiss()
                    pvOptions.returnData()
                }
                viewBinding.tvCancel.setOnClickListener {
                    pvOptions.dismiss()
                }
                viewBinding.tvPickTitle.text = context.getString(titleStringId)
            }
            .setDividerColor(-0x232020)
            .setContentTextSize(14)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3f)
            .isDialog(true)
            .build()
        // Two independent wheels, hours then minutes; the last two slots are unused.
        pvOptions.setNPicker(hourOptions, minuteOptions, null, null)
        val calendar: Calendar
        // An empty initialTime selects the current time. A non-empty one is parsed as HH:mm, and
        // parse throws if the string does not fit that pattern.
        if (!initialTime.isNullOrEmpty()) {
            val calendar2 = Calendar.getInstance()
            val date = commonOffPickResultSdf.parse(initialTime)!!
            val date2 = withTime(calendar2, date)
            calendar = date2
        } else {
            calendar = Calendar.getInstance()
        }
        // HOUR_OF_DAY (0-23) and MINUTE match the wheel indices directly.
        val hour = calendar[Calendar.HOUR_OF_DAY]
        val minute = calendar[Calendar.MINUTE]
        // For a calendar reading 07:05 this selects hour index 7 and minute index 5.
        pvOptions.setSelectOptions(hour, minute, 0, 0)
        pvOptions.show()
        return pvOptions
    }

    /**
     * Rebuilds the list from stored strings of the form "a-b". Each side is converted by
     * getCalendarTimeInSend and formatted as HH:mm, and entries without a "-" are skipped.
     */
    internal fun fromResult(offTimeList: List<String>) {
        offPicDtos.clear()
        val time = System.currentTimeMillis()
        for (str in offTimeList) {
            val split = str.split("-").toTypedArray()
            if (split.size > 1) {
                val time1 = getCalendarTimeInSend(split[0])
                val time2 = getCalendarTimeInSend(split[1])
                // The tag is now minus the number of entries already added, so with now = 1000 the
                // first three entries get 1000, 999 and 998. Distinct tags keep overlapsAnother
                // from treating one loaded entry as another.
                val offPicDto = OffPicDto(
                    simpleFormat(time1, commonOffPickResultSdf),
                    simpleFormat(time2, commonOffPickResultSdf), time - offPicDtos.size)
                offPicDtos.add(offPicDto)
            }
        }
        initOffPickView()
    }

    /**
     * Produces the save form. Each HH:mm endpoint is copied by copyHour onto a fresh
     * Calendar.getInstance() and passed to timeInSecond, and the two results are joined with "-".
     * That is the same shape fromResult and toHourString split.
     */
    private fun getResult(): List<String> {
        val timeList: MutableList<String> = ArrayList()
        for (dto in offPicDtos) {
            val startTime = copyHour(Calendar.getInstance(), getCalendar(dto.startTime, commonOffPickResultSdf))
            val endTime = copyHour(Calendar.getInstance(), getCalendar(dto.endTime, commonOffPickResultSdf))
            val logger = DebugLog.logger
            if (logger.count() > 0) {
                logger.log(null,
                    " ${simpleFormat(startTime, commonResultSdf)} - ${simpleFormat(endTime, commonResultSdf)} ")
            }
            val nowTime = "${timeInSecond(startTime)}-${timeInSecond(endTime)}"
            if (logger.count() > 0) {
                logger.log(null, "nowTime :$nowTime ")
            }
            timeList.add(nowTime)
        }
        return timeList
    }


    internal fun initOffPickView() {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Sorting compares parsed time of day, so "01:00" comes before "22:00"; the !! relies on
        // every stored string being valid HH:mm.
        if (offPicDtos.size > 1) {
            offPicDtos.sortWith { o1: OffPicDto, o2: OffPicDto ->
                val date1: Date = simpleFormat(o1.startTime, commonOffPickResultSdf)!!
                val date2: Date = simpleFormat(o2.startTime, commonOffPickResultSdf)!!
                compareValues(date1.time, date2.time)
            }
        }
        val pickTimeLayout = viewBinding.llPickTime
        val diff = offPicDtos.size - pickTimeLayout.childCount
        // Rows are reused; surplus rows stay hidden
        if (diff > 0) {
            for (i in 0..diff) {
                // Each new row is attached to llPickTime and stores its binding as a tag, which
                // the loop below reads back instead of binding the view again.
                val itemOffPicTimeBinding = ItemOffPicTimeBinding.inflate(inflater, pickTimeLayout, true)
                itemOffPicTimeBinding.contentLayout.tag = itemOffPicTimeBinding
            }
        }
        val childCount = pickTimeLayout.childCount
        for (i in 0 until childCount) {
            val view = pickTimeLayout.getChildAt(i)
            // Row i shows the i-th entry of the sorted list, so the on-screen order follows start
            // time.
            if (i < offPicDtos.size) {
                val viewBinding =
                    view.tag as ItemOffPicTimeBinding
                bindOffPickView(viewBinding, offPicDtos[i])
                ViewUtils.show(view)
            } else {
                ViewUtils.hide(view)
            }
        }
    }

    /**
     * Binds one row to one entry. Each edit is validated on a copy and written to the entry and
     * the row text only when check passes; the list is not re-sorted after an edit. Listeners are
     * replaced on every rebind, so they capture the entry currently shown in that row.
     */
    private fun bindOffPickView(
        contentViewBinding: ItemOffPicTimeBinding, offPicDto: OffPicDto,
    ) {
        contentViewBinding.startTimeText.setOnClickListener {
            showPickTime(offPicDto.startTime, StringIds.config_reservation_charge_start_time) {
                val edited = offPicDto.copy(startTime = it)
                if (check(edited)) {
                    offPicDto.startTime = it
                    contentViewBinding.startTimeText.text = it
                }
            }
        }
        contentViewBinding.endTimeText.setOnClickListener {
            showPickTime(offPicDto.endTime, StringIds.config_reservation_charge_end_time, { it ->
                val edited = offPicDto.copy(endTime = it)
                if (check(edited)) {
                    offPicDto.endTime = it
                    contentViewBinding.endTimeText.text = it
                }
            })
        }
        contentViewBinding.endTimeText.text = offPicDto.endTime
        contentViewBinding.startTimeText.text = offPicDto.startTime
        contentViewBinding.deleteIcon.setOnClickListener {
            // remove matches by data-class equality, which covers both times and the time tag. The
            // whole list is then rendered again, so the rows below shift up.
            offPicDtos.remove(offPicDto)
            initOffPickView()
        }
    }

    private fun initView() {
        viewBinding.ivClose.setOnClickListener {
            if (isNeedSave()) {
                tipChange()
            } else {
                dismiss()
            }
        }
        viewBinding.llAddPickTime.setOnClickListener {
            // At most 7 ranges are allowed, and the same number is passed into the alert text.
            if (offPicDtos.size < 7) {
                // Adding uses two pickers in sequence. The start picker opens at the current time,
                // then the end picker opens preset to copyAfterHourFormat(start, 3, ...).
                // Cancelling either picker adds nothing; the entry joins the list only after the
                // end is picked and check passes.
                showPickTime("", StringIds.config_reservation_charge_start_time, { startTime ->
                    val offPicDto = OffPicDto(startTime,
                        copyAfterHourFormat(startTime, 3, commonOffPickResultSdf))
                    showPickTime(offPicDto.endTime, StringIds.config_reservation_charge_end_time, {
                        offPicDto.endTime = it
                        if (check(offPicDto)) {
                            offPicDtos.add(offPicDto)
                            initOffPickView()
                        }
                    })
                })
            } else {
                Toast.makeText(context,
                    context.getString(StringIds.reservation_max_peak_alert_msg, 7),
                    Toast.LENGTH_SHORT).show()
            }
        }
        viewBinding.tvSave.setOnClickListener {
            // The list is sent only when it differs from the stored config; the sheet closes
            // either way.
            if (isNeedSave()) {
               model.setOffPeakList(getResult())
            }
            dismiss()
        }
        initOffPickView()

        initDataList()
    }

    /**
     * Reports whether offPicDto overlaps any other entry. An entry that is equal to it, or that
     * shares its time tag, is treated as itself, so a copy being edited ignores its own original.
     */
    private fun overlapsAnother(offPicDto: OffPicDto): Boolean {
        for (item in offPicDtos) {
            if (item != offPicDto) {
                if (overlaps(item, offPicDto) && item.time != offPicDto.time) {
                    return true
                }
            }
        }
        return false
    }

    // True when the two time ranges overlap
    private fun overlaps(entry: OffPicDto, other: OffPicDto): Boolean {
        val peakTimeStart = simpleFormat(entry.startTime, commonOffPickResultSdf)!!.time
        val peakTimeEnd = simpleFormat(entry.endTime, commonOffPickResultSdf)!!.time
        val peakStart = simpleFormat(other.startTime, commonOffPickResultSdf)!!.time
        val peakEnd = simpleFormat(other.endTime, commonOffPickResultSdf)!!.time

        // Ranges that only touch count as overlapping. For other 08:00-10:00 and entry
        // 10:00-12:00, peakStart + 1 <= peakTimeStart and peakTimeStart <= peakEnd both hold. The
        // second branch is the mirror case, so entry 06:00-08:00 also overlaps other 08:00-10:00.
        // The first half of each branch catches containment in either direction.
        if (peakStart <= peakTimeStart && peakTimeStart < peakEnd || peakStart + 1 <= peakTimeStart && peakTimeStart <= peakEnd) {
            return true
        } else if (peakTimeStart <= peakStart && peakStart < peakTimeEnd || peakTimeStart + 1 <= peakStart && peakStart <= peakTimeEnd) {
            return true
        }

        return false
    }

    /**
     * Returns true when getResult differs from the stored offTime, either by count or by a new
     * entry whose HH:mm form is missing from the stored list; order is ignored. Both sides go
     * through toHourString, so they are compared in the same "HH:mm-HH:mm" form. The returns
     * inside let and forEach leave isNeedSave directly. If configFlow holds no ChargerConfigDto,
     * it returns false: save sends nothing and close dismisses without asking.
     */
    private fun isNeedSave(): Boolean {
        val modify = getResult()
        return (model.configFlow.value as? ChargerConfig.ChargerConfigDto)
            ?.let { (it.offTime ?: emptyList()).toHourStringList() }
            ?.let { oldResult ->
                if (modify.size == oldResult.size) {
                    modify.forEach {
                        val logger = DebugLog.logger
                        if (logger.count() > 0) {
                            logger.log(null, "$it----------$oldResult")
                        }
                        if (!oldResult.contains(it.toHourString())) {
                            return true
                        }
                    }
                    return false
                }
                return true
            } ?: false
    }

    /**
     * @param title 设置弹窗标题
     */
    private fun showPickTime(initTime: String, title: Int, callback: (String) -> Unit) {
        // options1 and options2 are the hour and minute wheel indices, so picking 7 and 5 yields
        // "07:05".
        val listener =
            OnOptionsSelectListener { options1, options2, _, _, _ ->
                val str = (hourOptions[options1].text.toString() + ":"
                        + minuteOptions[options2].text.toString())
                callback(str)
            }
        commonTimeDialogUI(title, initTime, listener)
    }


    /**
     * The negative button, labelled confirm, closes the alert and the sheet and drops unsaved
     * edits. The positive button, labelled cancel, closes only the alert.
     */
    private fun tipChange() {
        YYAlertDialog.Builder(context)
            .setTitleRes(StringIds.config_reservation_alert_title4)
            .setMessageRes(StringIds.config_reservation_alert_msg4)
            .setNegativeButton(
                context.getString(StringIds.common_confirm)
            ) { dialog, _ ->
                dialog.dismiss()
                dismiss()
            }
            .setPositiveButton(
                context.getString(StringIds.common_cancel)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Returns "" when the string has no "-". toHourStringList filters those entries out first, but
     * the strings passed in isNeedSave's loop are not filtered.
     */
    private fun String.toHourString(): String {
        val split = split("-")
        if (split.size > 1) {
            val time1 = getCalendarTimeInSend(split[0])
            val time2 = getCalendarTimeInSend(split[1])
            return "${simpleFormat(time1, commonOffPickResultSdf)}-${
                simpleFormat(time2,
                    commonOffPickResultSdf)
            }"
        }
        return ""
    }

    private fun List<String>.toHourStringList(): List<String> =
        this.mapNotNull {
            if (it.split("-").size > 1) {
                it.toHourString()
            } else {
                null
            }
        }

    /**
     * Accepts a range only when compare on endTime against startTime holds and the range overlaps
     * no other entry. Each rejection shows its own toast and returns false, and callers then leave
     * the list unchanged.
     */
    fun check(offPicDto: OffPicDto): Boolean {
        if (offPicDto.endTime.compare(offPicDto.startTime, commonOffPickResultSdf)) {
            if (!overlapsAnother(offPicDto)) {
                return true
            } else {
                Toast.makeText(context, StringIds.off_peak_houers_try_again, Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Toast.makeText(context, StringIds.off_peak_hours_time_error, Toast.LENGTH_SHORT).show()
        }
        return false
    }


}
