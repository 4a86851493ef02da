/*
 * Bottom-sheet dialog for editing a charging reservation, either a single time range or a
 * repeating range on chosen weekdays. Each mode keeps its selection in its own TimePicker, and
 * current points at the active one. The mode LiveData drives modeChange, which restyles the tabs
 * and swaps current. A config flow fills the views once through updateUIByConfig, and a status
 * flow can close the dialog; both collect only between onStart and onStop. Saving runs onSave,
 * then an optional solar confirmation, then changeReservation with an off-peak warning, then
 * startChange, which sends the times to the view model.
 */
package com.brivitra.mobile.aaf.charging.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.res2.ColorRes
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.StringIds
import app.res2.StyleIds
import app.res2.ViewIds
import app.schedule.DailyTimePicker
import app.schedule.ReservationTimePicker
import app.schedule.TimePicker
import app.schedule.WeekModel
import com.brivitra.mobile.aaf.charging.model.CurrentPickData
import com.brivitra.mobile.aaf.charging.utils.TextUtil
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogCommonTimeSelectBinding
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogReservationBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.brivitra.mobile.aaf.utils.ui.bindDialogToLifecycle
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obrito.lib.core.util.DisplayUtils
import com.obrito.lib.core.view.YYAlertDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bigkoo.pickerview.builder.OptionsPickerBuilder

class ReservationDialog(
    context: Context,
    val lifecycleOwner: LifecycleOwner,
    val viewModel: ChargerConfigViewModel
) : BottomSheetDialog(context, StyleIds.BottomSheetDialog) {


    /**
     * Mode codes are compared directly with config.cycleEnable and are sent to setOffPeakTimes, so
     * they must match the values the config uses.
     */
    private val MODE_CYCLE = 1
    private val MODE_SINGLE = 2

    /**
     * Observed in init so that each change runs modeChange. Its value is also the mode passed when
     * saving.
     */
    private val mode =
        MutableLiveData(MODE_SINGLE) // 1 = 周期模式, 2 = 单次模式 , 默认是单次模式

    val layoutId = LayoutIds.dialog_reservation
    /**
     * Each mode has its own picker, so edits made in one survive switching to the other.
     */
    val single = ReservationTimePicker()
    val cycle = DailyTimePicker()
    /**
     * Null until a config or the weekly dialog supplies a list. Its observer in init renders the
     * weekday summary.
     */
    private var weekList = MutableLiveData<List<WeekModel>?>(null)


// ------- View ---------

    lateinit var pvOptions: OptionsPickerView<CurrentPickData>

    var viewBinding: DialogReservationBinding


    /**
     * Every pick, display text and save reads from this picker. modeChange points it at single or
     * cycle.
     */
    var current: TimePicker = single


    /**
     * Read and cleared by ConfigCollectObserver so that only the first config fills the views.
     */
    var isFirstShow = true

    /**
     * When isOffPeakNow(times) is true, the save waits for the user to acknowledge an alert, and
     * only its OK button continues to startChange. The return keeps the save from also running
     * right away.
     */
    private fun changeReservation() {
        val times = current.getBookTimes()

        if (viewModel.isOffPeakNow(times)) {

            YYAlertDialog.Builder(getContext())
                .setMessageRes(StringIds.reservation_alert_msg0)
                .setTitleRes(StringIds.config_reservation_alert_title1)
                .setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                    dialog.dismiss()

                    startChange(times)
                }
                .create().show()
            return
        }

        startChange(times)

    }


    /**
     * Builds a time picker on the shared custom layout. Its OK button dismisses and then calls
     * returnData, so the builder's selection callback receives the chosen options. Its Cancel
     * button only dismisses.
     */
    private fun commonTimeDialogUI(
        builder: OptionsPickerBuilder,
        titleRes: Int
    ): OptionsPickerView<CurrentPickData> {
        val view: OptionsPickerView<CurrentPickData> = builder.setLayoutRes(
            LayoutIds.dialog_common_time_select,
        ) { viewRoot ->
            val binding = DialogCommonTimeSelectBinding.bind(viewRoot.findViewById<View>(ViewIds.rootView)!!)
            //自定义布局中的控件初始化及事件处理
            binding.tvOk.setOnClickListener {
                pvOptions.dismiss()
                pvOptions.returnData()
            }
            binding.tvCancel.setOnClickListener { pvOptions.dismiss() }
            binding.tvPickTitle.text =
                getContext().getString(titleRes)
        }
            .setDividerColor(0xFFdcdfe0.toInt())
            .setContentTextSize(14)
            .setItemVisibleCount(3)
            .setLineSpacingMultiplier(3.0f)
            .isDialog(true)
            .build()

        // The button handlers read the pvOptions field when clicked, so it is set here. startTime
        // relies on this and ignores the return value.
        pvOptions = view

        return pvOptions
    }

    /**
     * Both observers are created by initData, which runs in init, before any onStart can add them.
     */
    private lateinit var configObserver: ConfigCollectObserver
    private lateinit var statusObserver: StatusCollectObserver

    /**
     * Both collectors run while the dialog is shown and the owner is CREATED. The config feeds
     * the UI, and the status can close this dialog.
     */
    private fun initData() {


        // Lifecycle.State.CREATED pairs the start with onCreate and the cancel with onDestroy,
        // which onStop calls by hand.
        configObserver = ConfigCollectObserver(
            Lifecycle.State.CREATED, lifecycleOwner, viewModel.configFlow, this
        )


        statusObserver = StatusCollectObserver(
            Lifecycle.State.CREATED, lifecycleOwner, viewModel.statusFlow, this
        )

    }

    override fun onStart() {
        super.onStart()
        // Adding an observer to an owner already at CREATED or beyond makes Lifecycle replay
        // onCreate and the later events up to the current state, so collection starts here.
        lifecycleOwner.lifecycle.addObserver(configObserver)
        lifecycleOwner.lifecycle.addObserver(statusObserver)
    }

    override fun onStop() {
        super.onStop()
        // removeObserver dispatches no events, so onDestroy is invoked directly to cancel the job.
        // Without it, collection would go on in lifecycleScope after the dialog closes.
        lifecycleOwner.lifecycle.removeObserver(configObserver)
        configObserver.onDestroy(lifecycleOwner)
        lifecycleOwner.lifecycle.removeObserver(statusObserver)
        statusObserver.onDestroy(lifecycleOwner)
    }

    /**
     * Wires each control once. The mode tabs only set the LiveData and leave the styling to
     * modeChange.
     */
    private fun initView() {
        val ui = viewBinding


        ui.tvCycleMode.setOnClickListener { mode.value = MODE_CYCLE }
        ui.tvSingleMode.setOnClickListener { mode.value = MODE_SINGLE }

        // Turning the switch off asks the view model first and flips the view only on success.
        // Turning it on needs the user's confirmation, then shows the switch and the link at once,
        // and reverts both if setOffPeakEnabled reports failure.
        ui.vSwitchView.setOnClickListener {
            if (ui.switchView.isOpened) {
                viewModel.setOffPeakEnabled(false) {
                    if (it) ui.switchView.toggleSwitch(false)
                }

            } else {

                YYAlertDialog.Builder(context)
                    .setMessageRes(StringIds.config_reservation_alert_msg0)
                    .setTitleRes(StringIds.config_reservation_alert_title0)
                    .setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                        dialog.dismiss()
                        ui.switchView.toggleSwitch(true)
                        ViewUtils.show(ui.tvReservationSet)

                        viewModel.setOffPeakEnabled(true) {
                            if (it) ui.switchView.toggleSwitch(true)
                            else {
                                ui.switchView.toggleSwitch(false)
                                ViewUtils.makeInvisible(ui.tvReservationSet)
                            }
                        }
                    }
                    .create().show()

            }
        }

        // Does nothing unless a reservation is enabled. In the alert, the positive button only
        // closes it, and the negative button clears the off-peak times. Success closes this dialog
        // with the success toast; failure leaves it open with an error toast.
        ui.btCancelReservation.setOnClickListener {
            if (viewModel.isBookEnabled()) {
                YYAlertDialog.Builder(getContext())
                    .setTitleRes(StringIds.reservation_cancel_reservation)
                    .setMessageRes(StringIds.reservation_cancel_alert_msg)
                    .setPositiveButtonRes(StringIds.common_quit) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setNegativeButtonRes(StringIds.common_cancel) { dialog, which ->
                        dialog.dismiss()

                        viewModel.clearOffPeakTimes {
                            Toast.makeText(
                                getContext(),
                                if (it) {
                                    dismiss()
                                    StringIds.config_reservation_cancel_success
                                } else StringIds.common_operation_failed,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                    .create()
                    .show()
            }
        }

        // Confirming turns the switch on and shows the off-peak link in the views only; no
        // view-model call is made here.
        ui.ivOffPickMin.setOnClickListener {

            YYAlertDialog.Builder(getContext())
                .setMessageRes(StringIds.config_reservation_alert_msg2) // 谷电弹窗
                .setNegativeButtonRes(StringIds.common_ok) { dialog, which ->
                    dialog.dismiss()

                    ui.switchView.toggleSwitch(true)
                    ViewUtils.show(ui.tvReservationSet)

                }
                .create()
                .show()

        }

        ui.ivClose.setOnClickListener { dismiss() }


        ui.btSave.setOnClickListener { onSave() }


        TextUtil.commonTextColor(ui.tvReservationSet)
        // Both time pickers edit the range of whichever picker current holds.
        ui.tvSingleStartTime.setOnClickListener { startTime() }

        ui.tvSingleEndTime.setOnClickListener { endTime() }


        // Off-peak hours are edited in a separate dialog that shares this view model.
        ui.tvReservationSet.setOnClickListener {
            OffPeakHoursDialog(
                getContext(),
                viewModel,
                lifecycleOwner
            ).show()
        }



        // The weekly dialog starts from the current weekList. A result with no selected day is
        // rejected with a toast and nothing is stored. Otherwise the list is posted for the
        // summary text and handed to the cycle picker.
        ui.tvWeeklySchedule.setOnClickListener {

            WeeklyScheduleDialog(
                context = getContext(),
                lifecycleOwner = lifecycleOwner,
                weekList = weekList.value,
            ) { weeklyList ->
                val selected = countSelectedDays(weeklyList)
                if (selected == 0) {
                    Toast.makeText(
                        getContext(),
                        getContext().getString(StringIds.reservation_week_no_none),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@WeeklyScheduleDialog
                }

                // postValue applies later on the main thread, so the summary text updates after
                // this callback returns.
                weekList.postValue(weeklyList)
                cycle.setWeekSchedule(weeklyList)
            }.show()


        }


        // mode starts as MODE_SINGLE, so the !! holds. This call styles the tabs and fills the
        // time texts before the mode observer is registered in init.
        modeChange(mode.value!!)

    }

    /*
    当前模式: 1 = 周期模式, 2 = 单次模式
    * */


    private fun modeChange(it: Int) {

        // Any value other than MODE_SINGLE takes the cycle branch.
        val ui = viewBinding

        when (it) {
            MODE_SINGLE -> { // 设置为单次模式
                ui.tvCycleMode.let { vv ->
                    vv.setBackgroundColor(Color.WHITE)
                    vv.setTextColor(vv.getContext().getColor(ColorRes.color_2b2b34))
                }
                ui.tvSingleMode.let { vv ->
                    vv.setBackgroundResource(DrawableRes.drawable_stoke_blue)
                    vv.setTextColor(Color.WHITE)
                }
                ui.tvWeeklySchedule.let { vv ->
                    ViewUtils.hide(vv)
                    ViewUtils.hide(ui.tvWeeklyScheduleTip)
                }
                // Switching current decides which picker later picks, display texts and saves use.
                current = single
            }

            else -> {
// 设置为周期模式
                ui.tvCycleMode.let { vv ->
                    vv.setBackgroundResource(DrawableRes.drawable_stoke_blue)
                    vv.setTextColor(Color.WHITE)
                }
                ui.tvSingleMode.let { vv ->
                    vv.setBackgroundColor(Color.WHITE)
                    vv.setTextColor(vv.getContext().getColor(ColorRes.color_2b2b34))
                }
                ui.tvWeeklySchedule.let { vv ->
                    ViewUtils.show(vv)
                    ViewUtils.show(ui.tvWeeklyScheduleTip)
                }
                current = cycle
            }

        }

        // true asks for the start text and false for the end text, matching the flags that
        // startTime and endTime pass to setInitialSelection.
        viewBinding.tvSingleStartTime.text = current.getDisplayText(true)
        viewBinding.tvSingleEndTime.text = current.getDisplayText(false)

    }


    /**
     * The checks run in order, and each branch returns. An invalid range turns the save into an
     * offer to clear the stored times. An enabled solar mode needs a confirmation first. Only
     * after that does changeReservation run.
     */
    private fun onSave() {


        if (current.hasInvalidRange()) {
            YYAlertDialog.Builder(getContext())
                .setMessageRes(StringIds.reservation_cancel)
                .setNegativeButtonRes(StringIds.common_ok) { dialog, which ->
                    dialog.dismiss()
                    // Clearing mirrors the cancel button: success closes the dialog, and failure
                    // shows the error toast.
                    viewModel.clearOffPeakTimes {
                        Toast.makeText(
                            getContext(),
                            if (it) {
                                dismiss()
                                StringIds.config_reservation_cancel_success
                            } else StringIds.common_operation_failed,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                .create().show()

            return
        }


        if (viewModel.isSolarEnabled()) {

            YYAlertDialog.Builder(getContext())
                .setMessageRes(StringIds.reservation_alert_msg1)
                .setNegativeButtonRes(StringIds.common_ok) { dialog, which ->
                    dialog.dismiss()
                    changeReservation()

                }
                .create().show()

            return
        }


        changeReservation()

    }

    /**
     * Null times end the save silently, with no toast. Otherwise the active mode and the times go
     * to setOffPeakTimes. Success shows a toast and closes the dialog; failure keeps it open for
     * another try.
     */
    private fun startChange(it: List<String>?) {
        if (null == it) return

        viewModel.setOffPeakTimes(mode.value!!, it) {
            if (it) {
                Toast.makeText(getContext(), StringIds.config_reservation_success, Toast.LENGTH_SHORT)
                    .show()


                dismiss()

            } else {
                Toast.makeText(getContext(), StringIds.common_operation_failed, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * The order matters. The content view must be set before its parent exists for
     * BottomSheetBehavior.from. The views are wired before the mode observer fires. initData must
     * create the observers before onStart adds them.
     */
    init {
        viewBinding =
            DialogReservationBinding
                .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, null, false)
        setContentView(viewBinding.root)

        // BottomSheetDialog places the content inside its sheet container, which carries the
        // BottomSheetBehavior that from() requires.
        val parent: View = viewBinding.root.parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(parent)

        // A peek height equal to the screen height lets the collapsed sheet show up to the full
        // screen.
        behavior.peekHeight = DisplayUtils.getScreenHeight()

        initView()


        bindDialogToLifecycle(this, lifecycleOwner.lifecycle)

        // The observer fires for the current value once the owner is at least STARTED, so
        // modeChange can run again with the same mode.
        mode.observe(lifecycleOwner) { modeChange(it) }
        initData()


        // Builds a comma-joined list of the selected days' short names, and select suppresses the
        // comma before the first. Days A, C and E selected give "A,C,E". Exactly 7 selected give
        // the every-day string, and a null list leaves the text empty.
        weekList.observe(lifecycleOwner) {
            var s = ""

            if (null != it) {
                var select = true
                var selected = 0

                it.forEach { value ->
                    if (value.isSelected) {
                        if (select) {
                            select = false
                        } else {
                            s = "$s,"
                        }
                        selected++
                        s += value.getShortName()
                    }
                }

                if (selected == 7) {
                    s = context.getString(StringIds.common_every_day)
                }
            }


            viewBinding.tvWeeklySchedule.text = s
        }

    }

    /**
     * Returns without a picker while the selected range has no start: the end is picked after it.
     */
    fun endTime() {


        val item = current.getSelectedRange()
        if (item.startTime == null) return

        // The callback writes the end text from onEndOptionSelected. pvOptions is assigned here
        // and also inside commonTimeDialogUI.
        pvOptions = commonTimeDialogUI(
            OptionsPickerBuilder(getContext()) { options1: Int, options2: Int, options3: Int, options4: Int, v: View ->
                val end: String? = current.onEndOptionSelected(
                    options1, options2, options3, options4
                )

                viewBinding.tvSingleEndTime.text = end
            },
            StringIds.config_reservation_charge_end_time
        )

        // false selects the end side. The end picker then takes its items from resetPickerItems,
        // while the start picker uses setPickerItems.
        current.setInitialSelection(
            pvOptions,
            false
        )


        current.resetPickerItems(pvOptions)


        pvOptions.show()

    }

    /**
     * Counts the entries flagged isSelected. An empty list gives 0, which the weekly dialog
     * callback rejects.
     */
    fun countSelectedDays(it: List<WeekModel>): Int {
        var selected = 0
        it.forEach { value ->
            if (value.isSelected) {
                selected++
            }
        }

        return selected;
    }

    /**
     * Unlike endTime, this has no guard. It uses the pvOptions field that commonTimeDialogUI sets
     * rather than the return value.
     */
    fun startTime() {

        commonTimeDialogUI(
            OptionsPickerBuilder(getContext()) { options1: Int, options2: Int, options3: Int, options4: Int, v: View ->
                val start: String? = current.onStartOptionSelected(
                    options1, options2, options3, options4
                )

                viewBinding.tvSingleStartTime.text = start
            },
            StringIds.config_reservation_charge_start_time
        )

        current.setInitialSelection(
            pvOptions,
            true
        )
        current.setPickerItems(pvOptions)


        pvOptions.show()
    }

    /**
     * Fills the views from a config. bookTime goes to the picker that matches cycleEnable, and an
     * empty bookTime is applied to both so neither keeps older times. For cycleEnable 0 with an
     * empty bookTime, neither mode branch matches, both pickers get the empty list, and mode
     * becomes MODE_SINGLE.
     */
    fun updateUIByConfig(config: ChargerConfig.ChargerConfigDto) {


        if (config.cycleEnable == MODE_SINGLE) { // 单次模式

            single.applyBookTime(config.bookTime)


        } else if (config.cycleEnable == MODE_CYCLE) { // 周期模式

            cycle.applyBookTime(config.bookTime)
        }


        if (config.bookTime.isEmpty()) {
            single.applyBookTime(config.bookTime)
            cycle.applyBookTime(config.bookTime)
        }


        var list: List<WeekModel>

        val weekSchedule = cycle.getWeekSchedule()
        // Without a stored schedule, the cycle picker gets the default weeks with every day
        // selected, so the summary shows the every-day text.
        if (weekSchedule.isNullOrEmpty()) {
            list = WeeklyScheduleDialog.defaultWeeks()
            list.forEach { value -> value.isSelected = true }
            cycle.setWeekSchedule(list)

        } else {
            list = cycle.getWeekSchedule()!!


        }
        weekList.postValue(list)

        // cycleEnable 0 maps to single, and any other value is used as the mode unchanged. Setting
        // the value runs modeChange through the observer while the owner is active.
        mode.value = if (config.cycleEnable == 0) MODE_SINGLE else config.cycleEnable


        // offPeakEnable 1 turns the switch on and shows the off-peak link. Any other value turns
        // the switch off and makes the link invisible.
        viewBinding.switchView.toggleSwitch(config.offPeakEnable == 1)
        if (config.offPeakEnable == 1) {
            ViewUtils.show(viewBinding.tvReservationSet)
        } else ViewUtils.makeInvisible(viewBinding.tvReservationSet)


        // The dimming is visual only; the cancel button's click still checks isBookEnabled.
        viewBinding.btCancelReservation.alpha = if (config.bookEnable == 1) 1.0f else 0.3f

    }


}
