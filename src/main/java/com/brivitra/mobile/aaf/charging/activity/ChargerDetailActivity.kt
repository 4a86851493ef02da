/*
 * Shows one charger's detail screen. The launch intent supplies the device relation and flags, and
 * the device serial is handed to the BLE view model. The screen then collects the model's config,
 * status, connection-mode, BLE-state and message-count flows and redraws the lock, current, charge
 * and connection views from them. The share, settings and max-current entries exist only for
 * owners, and several actions first pass checkStatus. A lock tap sets a one-shot flag so the next
 * config update shows a fading lock notice. onDestroy cancels that notice's animation and pending
 * runnable and releases the model.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.image.ImageLoader
import app.res2.MipmapIds
import app.res2.DrawableRes
import app.res2.StringIds
import app.res2.ViewIds
import app.ui.UiUtils
import app.res2.LayoutIds
import app.text.TextSpanBuilder
import context.AppContextHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.dialog.OffPeakHoursDialog
import com.brivitra.mobile.aaf.charging.dialog.ReservationDialog
import com.brivitra.mobile.aaf.charging.model.CurrentPickData
import com.brivitra.mobile.aaf.charging.utils.TextUtil
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargerDetailBinding
import com.brivitra.mobile.aaf.service.charge.ble.BleState
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.brivitra.mobile.aaf.service.charge.models.Relation
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.andview.refreshview.XRefreshView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obrito.lib.core.permission.PermissionCallback
import com.obrito.lib.core.permission.PermissionUtils
import com.obrito.lib.core.util.PreferenceUtils
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChargerDetailActivity : Hilt_ChargerDetailActivity(LayoutIds.activity_charger_detail) {

    /**
     * RELATION, USER_ID and GO_UPGRADE are intent extra keys. NEED_OFF_PEAK is both an extra key
     * and, with devSn appended, the preference key that records that the off-peak prompt was
     * answered for that device.
     */
    companion object {
        const val RELATION = "Relation"
        const val USER_ID = "UserId"
        const val NEED_OFF_PEAK = "needOffPick"
        const val GO_UPGRADE = "goUpgrade"
        /**
         * The activity is started only from onGranted, so it never opens without the requested
         * permissions. A denial only shows the bind-error toast.
         */
        fun launch(
            context: Context,
            userId: String,
            relation: Relation,
            needOffPeak: Boolean = false,
            goUpgrade: Boolean = false
        ) {
            // From Android 12 (API 31, S), Bluetooth needs the runtime permissions SCAN, CONNECT
            // and ADVERTISE, so they are requested together with location. On older versions only
            // the two location permissions are runtime permissions.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_ADVERTISE
                )
            } else {
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            }
            PermissionUtils.requestPermissionsWithTip(
                context,
                object : PermissionCallback {
                    override fun onGranted(permission: Array<String>) {
                        context.startActivity(Intent(context, ChargerDetailActivity::class.java).apply {
                            putExtra(NEED_OFF_PEAK, needOffPeak)
                            putExtra(USER_ID, userId)
                            putExtra(GO_UPGRADE, goUpgrade)
                            // onCreate reads it back with the same constant.
                            putExtra(RELATION, relation)
                        })
                    }
                    override fun onDenied(permission: Array<String>) {
                        Toast.makeText(context, StringIds.error_ble_bind_error, Toast.LENGTH_SHORT)
                            .show()
                    }
                },
                permissions,
                false,
                null
            )
        }
    }

    /**
     * The delegate binds to the content root view rather than inflating, so the layout must
     * already be attached when the binding is first used. In this class that is only after
     * super.onCreate.
     */
    private val binding: ActivityChargerDetailBinding by viewBinding(UiUtils.getNoOpBinder()) { activity: ComponentActivity ->
        ActivityChargerDetailBinding.bind(UiUtils.getContentRootView(activity))
    }

    /**
     * Holds the delayed task that starts the lock-notice fade. It is cleared when it runs and
     * removed in showLockStateChange and onDestroy, so a stale fade never starts on a new notice.
     */
    var mLockRunnable: Runnable? = null
    /**
     * Taken from relation.deviceSn. It is used as the title, as the off-peak preference key
     * suffix, for the error-count fetch and for charge history.
     */
    private lateinit var devSn: String
    private lateinit var userId: String
    var needOffPeak = false
    var goUpgrade = false
    private lateinit var relation: Relation
    /**
     * The value 1 marks the owner (see isOwner). The default is always overwritten from the
     * relation in onCreate.
     */
    var userType = 1
    lateinit var reservationDialog: ReservationDialog

    private val models by viewModels<ChargerConfigViewModel>()
    private val message by viewModels<MessageViewModel>()

    /**
     * The superclass gets its BLE view model through this method, so it shares the same instance
     * as models.
     */
    override fun viewModel(): BleBaseViewModel = models
    /**
     * All intent values are read before super.onCreate. The !! operators throw if the relation or
     * user id extra is missing, so every caller must go through launch or supply both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        relation =
            intent?.getSerializableExtra(RELATION)!! as Relation
        userType = relation.userType
        devSn = relation.deviceSn
        userId = intent?.getStringExtra(USER_ID)!!
        needOffPeak = intent?.getBooleanExtra(NEED_OFF_PEAK, false)!!
        goUpgrade = intent?.getBooleanExtra(GO_UPGRADE, false)!!
        // Runs before super.onCreate, so the serial is already set when base-class setup begins.
        BleBaseViewModel.setDeviceSn(devSn)
        showToast(StringIds.device_connecting)
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun isOwner() = userType == 1


    /**
     * One-shot flag set by a lock tap and cleared by showLockStateChange. Config updates that were
     * not caused by a tap therefore only change the lock icon, not the notice.
     */
    var isNeedShowTip = false

    /**
     * Each collector runs inside repeatOnLifecycle(CREATED), so collection keeps going while the
     * screen is stopped and only ends at destroy. The model calls at the end run after all
     * collectors are launched, so their first emissions are not missed by a StateFlow-less
     * collector.
     */
    private fun initData() {

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // Only ChargerConfigDto values redraw the screen. Any other ChargerConfig variant
                // is ignored, and the last drawn config stays visible.
                models.configFlow().collect { config ->
                    if (config is ChargerConfig.ChargerConfigDto) {
                        updateUI(config)
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                models.statusFlow
                    .collect { status ->
                        if (status is ChargerStatus.ChargerStatusDto) {
                            updateStateUI(status)
                        }
                    }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // updateStateUI depends on isConnected, so a mode change re-renders the latest
                // status even when the status itself did not change. goUpgrade opens the firmware
                // upgrade screen on the first emission after connecting, then is cleared so it
                // happens once.
                models.observeConnectMode().collect { mode ->
                    updateConnectState(mode)
                    val status = models.statusFlow.value
                    if (status is ChargerStatus.ChargerStatusDto) {
                        updateStateUI(status)
                    }
                    if(goUpgrade && models.isConnected()){
                        FirmwareUpgradeActivity.start(this@ChargerDetailActivity)
                        goUpgrade = false
                    }
                }
            }
        }

        lifecycleScope.launch{
            repeatOnLifecycle(Lifecycle.State.CREATED){
                models.bleRepository.stateFlow.collect(){
                    // An ERROR or REBOOT BLE state makes the model reset its BLE connection. All
                    // other states are ignored here.
                    if(it is BleState.ERROR || it is BleState.REBOOT)
                        models.resetBle()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                models.msgCountFlow.collect {
                    // The error entry is shown only for a positive count. A count of zero or less
                    // hides it.
                    ViewUtils.setVisible(binding.errors, it > 0)
                }
            }
        }

        models.registerLifecycleObserver()
        models.refreshStatus()
        collectLoading(models.loadingFlow())
    }

    var lockAnimator: ValueAnimator? = null
    /**
     * Does nothing unless a lock tap armed isNeedShowTip, then disarms it. The notice is shown at
     * full alpha; after 1000 ms a 2000 ms fade from 1 to 0 starts, and the end listener hides the
     * notice.
     */
    private fun showLockStateChange(isLocked: Boolean) {
        if (!isNeedShowTip) {
            return
        }
        isNeedShowTip = false
        // If an earlier fade is still running, cancelling it fires its end listener, which hides
        // the notice and nulls lockAnimator. The lines below make it visible again, and a new
        // animator is created, so rapid taps restart the notice cleanly.
        lockAnimator?.cancel()
        mLockRunnable?.let { AppContextHolder.removeCallbacks(it) }

        binding.lockedNotice.visibility = View.VISIBLE
        if (isLocked) {
            ViewUtils.setTextRes(binding.lockTextTip, StringIds.device_been_lock)
        } else {
            ViewUtils.setTextRes(binding.lockTextTip, StringIds.device_been_unlock)
        }
        binding.lockedNotice.alpha = 1f
        lockAnimator = ValueAnimator.ofFloat(1f, 0f)
        lockAnimator?.setDuration(2000)?.addUpdateListener {
            val value = it.animatedValue as Float
            binding.lockedNotice.alpha = value
        }
        lockAnimator?.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.lockedNotice.visibility = View.GONE
                lockAnimator = null
            }
        })

        // Start fading out the tip after a short delay
        mLockRunnable = Runnable {
            lockAnimator?.start()
            mLockRunnable = null
        }
        // The runnable starts whichever animator is in lockAnimator when it fires. It clears
        // itself so onDestroy and the next call do not remove a task that already ran.
        AppContextHolder.postDelayed(mLockRunnable, 1000)
    }

    /**
     * The lock icon comes from models.isLocked(), not from a field of this config. The delay tip
     * is shown only when delayEnable equals 1; every other value hides it.
     */
    private fun updateUI(config: ChargerConfig.ChargerConfigDto) {
        bindMaxCur(config.maxCur.toString())
        if (models.isLocked()) {
            binding.lock.setImageResource(MipmapIds.ic_locked)
        } else {
            binding.lock.setImageResource(MipmapIds.ic_unlock)
        }

        showLockStateChange(models.isLocked())

        if (config.delayEnable == 1) {
            ViewUtils.show(binding.delayTip)
        } else {
            ViewUtils.hide(binding.delayTip)
        }

        binding.titleView.setTitle(devSn)
    }

    /**
     * chgTime is in seconds. For example, 5430 gives 5430 / 3600 = 1 hour, and (5430 / 60) % 60 =
     * 90 % 60 = 30 minutes.
     */
    private fun getChargerHour(chgTime: Int) = chgTime / 3600
    private fun getChargerMinute(chgTime: Int) = (chgTime / 60) % 60

    /**
     * When disconnected, the placeholder state is drawn and the method returns early, so the
     * charge time keeps its last drawn value. Only pointStatus 3 is treated as charging.
     */
    private fun updateStateUI(chgStatus: ChargerStatus.ChargerStatusDto) {
        if (!models.isConnected()) {
            binding.chargeWave.setImageResource(MipmapIds.bg_charge_nomal)
            binding.chargeState.text = getString(StringIds.device_status6)
            binding.startChargeText.text = getString(StringIds.device_start)
            binding.startCharge.setImageResource(MipmapIds.ic_timer_start)

            binding.totalCharge.text = "--"
            bindChargeCur("-")
            return
        }
        when (chgStatus.pointStatus) {

            3 -> {
                ImageLoader.loadGif(binding.chargeWave, DrawableRes.gif_charge_wave)
                binding.chargeState.text = getString(StringIds.device_status4)
                binding.startChargeText.text = getString(StringIds.device_stop)
                binding.startCharge.setImageResource(MipmapIds.ic_charging_stop)

                // chgEPE is in tenths of a unit: 123 shows "12.3". curA is in hundredths of an
                // ampere: 1620 becomes 16.2 and is formatted with one decimal as "16.2".
                binding.totalCharge.text = (chgStatus.chgEPE / 10.0f).toString()
                val curA = chgStatus.curA.toFloat() / 100
                val valueStr = String.format("%.1f", curA)
                bindChargeCur(valueStr)
                bindChargeTime(
                    getChargerHour(chgStatus.chgTime).toString(),
                    getChargerMinute(chgStatus.chgTime).toString()
                )
            }
            else -> {
                binding.chargeWave.setImageResource(MipmapIds.bg_charge_nomal)
                val status = chgStatus.pointStatus
                // Maps the non-charging codes: 0 or 2 give status0, 4 gives status3, 7 gives
                // status5, and every other code (for example 1, 5 or 6) keeps status1. The charge
                // time is still shown in these states.
                var stateId = StringIds.device_status1

                if (status == 0 || status == 2) {
                    stateId = StringIds.device_status0
                } else if (status == 4) {
                    stateId = StringIds.device_status3
                } else if (status == 7) {
                    stateId = StringIds.device_status5
                }
                binding.chargeState.text = getString(stateId)
                binding.startChargeText.text = getString(StringIds.device_start)
                binding.startCharge.setImageResource(MipmapIds.ic_timer_start)

                binding.totalCharge.text = "--"
                bindChargeCur("-")
                bindChargeTime(
                    getChargerHour(chgStatus.chgTime).toString(),
                    getChargerMinute(chgStatus.chgTime).toString()
                )
            }
        }
    }

    /**
     * Modes 0 to 3 each highlight one icon (ble, wifi, eth, signal) with the bordered background
     * and gray out the others. -1 grays out all four. Any other value leaves the views as they
     * were.
     */
    private fun updateConnectState(mode: Int) {

        when (mode) {
            0 -> {
                binding.wifi.setBackgroundColor(Color.TRANSPARENT)
                binding.eth.setBackgroundColor(Color.TRANSPARENT)
                binding.ble.setBackgroundResource(DrawableRes.shape_conner_stoke_shadow_all)
                binding.signal.setBackgroundColor(Color.TRANSPARENT)

                binding.ble.setImageResource(MipmapIds.ic_blu)
                binding.eth.setImageResource(MipmapIds.ic_connect_gray)
                binding.wifi.setImageResource(MipmapIds.ic_wifi_gray)
                binding.signal.setImageResource(MipmapIds.ic_signal_gray)
            }
            1 -> {

                binding.ble.setBackgroundColor(Color.TRANSPARENT)
                binding.eth.setBackgroundColor(Color.TRANSPARENT)
                binding.wifi.setBackgroundResource(DrawableRes.shape_conner_stoke_shadow_all)
                binding.signal.setBackgroundColor(Color.TRANSPARENT)

                binding.ble.setImageResource(MipmapIds.ic_blu_gray)
                binding.eth.setImageResource(MipmapIds.ic_connect_gray)
                binding.wifi.setImageResource(MipmapIds.ic_wifi_blue)
                binding.signal.setImageResource(MipmapIds.ic_signal_gray)
            }
            2 -> {
                binding.wifi.setBackgroundColor(Color.TRANSPARENT)
                binding.eth.setBackgroundResource(DrawableRes.shape_conner_stoke_shadow_all)
                binding.ble.setBackgroundColor(Color.TRANSPARENT)
                binding.signal.setBackgroundColor(Color.TRANSPARENT)

                binding.ble.setImageResource(MipmapIds.ic_blu_gray)
                binding.eth.setImageResource(MipmapIds.ic_connect)
                binding.wifi.setImageResource(MipmapIds.ic_wifi_gray)
                binding.signal.setImageResource(MipmapIds.ic_signal_gray)
            }
            3 -> {
                binding.wifi.setBackgroundColor(Color.TRANSPARENT)
                binding.eth.setBackgroundColor(Color.TRANSPARENT)
                binding.ble.setBackgroundColor(Color.TRANSPARENT)
                binding.signal.setBackgroundResource(DrawableRes.shape_conner_stoke_shadow_all)

                binding.ble.setImageResource(MipmapIds.ic_blu_gray)
                binding.eth.setImageResource(MipmapIds.ic_connect_gray)
                binding.wifi.setImageResource(MipmapIds.ic_wifi_gray)
                binding.signal.setImageResource(MipmapIds.ic_signal)
            }

            -1 -> {
                binding.ble.setBackgroundColor(Color.TRANSPARENT)
                binding.eth.setBackgroundColor(Color.TRANSPARENT)
                binding.wifi.setBackgroundColor(Color.TRANSPARENT)
                binding.signal.setBackgroundColor(Color.TRANSPARENT)

                binding.ble.setImageResource(MipmapIds.ic_blu_gray)
                binding.eth.setImageResource(MipmapIds.ic_connect_gray)
                binding.wifi.setImageResource(MipmapIds.ic_wifi_gray)
                binding.signal.setImageResource(MipmapIds.ic_signal_gray)
            }
        }
    }

    /**
     * Kept in a field so the custom layout's buttons can dismiss it and return its data. It is
     * rebuilt on every call to onChangeMaxCurrent.
     */
    var pvOptions: OptionsPickerView<CurrentPickData>? = null
    private fun onChangeMaxCurrent() {
        // Only these five currents can be chosen. The text of the chosen item is parsed to an Int
        // and passed to setMaxCurrent.
        val optionsItems = arrayListOf(
            CurrentPickData("6", " (A)"),
            CurrentPickData("10", " (A)"),
            CurrentPickData("13", " (A)"),
            CurrentPickData("16", " (A)"),
            CurrentPickData("32", " (A)")
        )

        // options1 is the index of the selected item in optionsItems, so its text, for example
        // "16", becomes the Int passed to setMaxCurrent.
        pvOptions = OptionsPickerBuilder(this) { options1, _, _, _, _ ->
            models.setMaxCurrent(
                optionsItems[options1].text.toInt()
            )
        }.setLayoutRes(LayoutIds.dialog_common_select) { layout ->
            val tvSubmit = layout.findViewById<View>(ViewIds.tv_ok)!!
            tvSubmit.setOnClickListener {
                pvOptions!!.dismiss()
                // The dialog is dismissed first. returnData then delivers the current selection to
                // the builder's callback, which is what actually calls setMaxCurrent. Cancel only
                // dismisses, so no current is sent.
                pvOptions!!.returnData()
            }
            val ivCancel = layout.findViewById<View>(ViewIds.tv_cancel)!!
            ivCancel.setOnClickListener {
                pvOptions!!.dismiss()
            }
        }
            .setDividerColor(-0x232020)
            .setContentTextSize(14)
            .isDialog(true)
            .build()

        // The picker preselects the entry matching maxCurrent. If none matches, it keeps its
        // default selection.
        for (opt in optionsItems) {
            // The match is by text. For example, a maxCurrent of 16 matches "16" at index 3, while
            // a value outside the five choices such as 20 matches nothing.
            if (opt.text == models.maxCurrent.toString()) {
                pvOptions?.setSelectOptions(optionsItems.indexOf(opt))
            }
        }
        pvOptions?.setNPicker(optionsItems, null, null, null)
        pvOptions?.show()
    }

    /**
     * Only the numbers get the larger size from ViewUtils.toPx(24). Hours 1 and minutes 30 render
     * as "1 h30 min", with no space before the minutes.
     */
    private fun bindChargeTime(hours: String, minutes: String) {
        TextSpanBuilder()
            .append(hours, ViewUtils.toPx(24))
            .append(" h")
            .append(minutes, ViewUtils.toPx(24))
            .append(" min")
            .into(binding.chargeTime)
    }

    private fun bindMaxCur(maxCur: String) {
        TextSpanBuilder()
            .append(maxCur, ViewUtils.toPx(24))
            .append(" A")
            .into(binding.maxA)
    }

    private fun bindChargeCur(currentA: String) {
        TextSpanBuilder()
            .append(currentA, ViewUtils.toPx(24))
            .append(" A")
            .into(binding.currentA)
    }

    /**
     * Returns true only when the device is connected, not in use and not locked. Each failing case
     * shows its own toast, and the in-use check comes before the lock check.
     */
    private fun checkStatus(): Boolean {
        return if (models.isConnected()) {
            if (models.isInUse()) {
                showToast(StringIds.device_in_use_message)
                return false
            }

            if (models.isLocked()) {
                showToast(StringIds.device_lock_operate_error)
            } else {
                return true
            }
            false
        } else {
            showToast(getString(StringIds.device_no_connected))
            false
        }
    }

    /**
     * Owners get the share and settings title icons and a clickable max-current row. For others,
     * the lock, max-current and reservation views are hidden, although their click listeners below
     * are still set.
     */
    fun initView() {
        binding.titleView.commonTitle(this, "")
        if (isOwner()) {
            binding.titleView.addImage(MipmapIds.ic_share) {
                SharerManagerActivity.launch(this, models.deviceSn())
            }
            binding.titleView.addImage(MipmapIds.ic_settings_gray) {
                if (checkStatus()) {
                    ChargerSettingActivity.start(this)
                }
            }

            binding.maxCurrentLayout.setOnClickListener {
                if (checkStatus()) {
                    onChangeMaxCurrent()
                }
            }
        } else {
            ViewUtils.hide(binding.lock)
            ViewUtils.hide(binding.maxCurrent)
            ViewUtils.hide(binding.chargerReservation)
        }

        // Pull-to-refresh asks for the error count and a realtime query. The spinner stops only
        // when the queryRealtime callback runs.
        binding.xrefreshview.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isRefreshing: Boolean) {
                models.fetchDeviceErrorCount(devSn)
                models.queryRealtime {
                    binding.xrefreshview.stopRefresh()
                }
            }
        })

        binding.errors.setOnClickListener {
            ErrorInfoListActivity.start(this, 1)
        }
        binding.titleView.setBackListener {
            finish()
        }
        TextUtil.commonTextColor(binding.chargeState)
        TextUtil.commonTextColor(binding.startChargeText)

        // Placeholders shown until the first config and status arrive.
        bindChargeCur("-")
        bindChargeTime("0", "0")
        bindMaxCur("-")

        binding.chargeHistory.setOnClickListener {
            ChargeRecordActivity.start(this, devSn, userId, userType)
        }
        // Charging is toggled without checkStatus. Any connection or lock checks are left to the
        // model.
        binding.startChargeLayout.setOnClickListener {
            models.toggleCharging()
        }

        binding.chargerReservation.setOnClickListener {
            if (checkStatus()) {
                // A new dialog is created on each tap.
                ReservationDialog(this, this, models).show()
            }
        }

        binding.lock.setOnClickListener {
            // The flag must be set before toggleLock so the resulting config update shows the lock
            // notice.
            isNeedShowTip = true
            // The lock tap does not go through checkStatus.
            models.toggleLock()
        }

        // Starts with every connection icon gray until observeConnectMode emits a mode.
        updateConnectState(-1)
        promptOffPeakOnce()

        binding.delayTip.setOnClickListener {
            YYAlertDialog.Builder(this)
                .apply {
                    setTitleRes(StringIds.common_tip)
                        .setMessageRes(StringIds.device_delay_charging_alert_msg)
                        .apply {
                            // Owners get Cancel plus Set, which opens the delay-charge screen.
                            // Other users only get an OK button.
                            if(isOwner()){
                                setPositiveButtonRes(StringIds.common_cancel) { dialog, _ ->
                                    dialog.dismiss()
                                }
                                    .setNegativeButtonRes(StringIds.common_set) { dialog, _ ->
                                        dialog.dismiss()
                                        DelayChargeActivity.start(this@ChargerDetailActivity)
                                    }
                            } else {
                                setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                                    dialog.dismiss()
                                }
                            }
                        }
                }
                .create()
                .show()
        }
    }

    /**
     * Shows the off-peak prompt only when the NEED_OFF_PEAK extra is true and this device's
     * preference has not been set. Both buttons store the preference, so the prompt appears at
     * most once per device serial. Set then opens the reservation dialog and, after it, the
     * off-peak hours dialog.
     */
    private fun promptOffPeakOnce() {
        if (!needOffPeak) {
            return
        }

        if (PreferenceUtils.getBooleanPref(NEED_OFF_PEAK + devSn, false)) {
            return
        }

        YYAlertDialog.Builder(this)
            .setTitle(getString(StringIds.common_tip))
            .setMessage(getString(StringIds.device_off_peak_uk))
            .setPositiveButtonRes(StringIds.common_skip) { dialog, _ ->
                PreferenceUtils.putBooleanPref(NEED_OFF_PEAK + devSn, true)
                dialog.dismiss()
            }.setNegativeButtonRes(StringIds.common_set) { dialog, _ ->
                PreferenceUtils.putBooleanPref(NEED_OFF_PEAK + devSn, true)
                dialog.dismiss()
                ReservationDialog(this, this, models).show()
                OffPeakHoursDialog(this, models, this).show()
            }.create().show()
    }

    /**
     * Cancels any running fade, removes a pending fade start and then releases the model, so no
     * delayed task touches the binding after destruction.
     */
    override fun onDestroy() {
        lockAnimator?.cancel()
        super.onDestroy()
        AppContextHolder.removeCallbacks(mLockRunnable)
        models.release()
    }
}
