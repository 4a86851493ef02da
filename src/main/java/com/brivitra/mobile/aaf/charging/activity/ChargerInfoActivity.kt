/*
 * Shows a charger's configuration and live status, and lets the user change its maximum current,
 * reset it or unbind it. Two lifecycle observers each collect one flow from ChargerConfigViewModel
 * and push each matching value into the bound views. The last configured current is cached so the
 * current picker can open on it. Picker choices and dialog confirmations are sent back to the view
 * model, which acts on the charger.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res2.LayoutIds
import app.res2.StringIds
import app.res2.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.model.CurrentPickData
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.utils.toCur
import com.brivitra.mobile.aaf.charging.utils.toKw
import com.brivitra.mobile.aaf.charging.utils.toVol
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargerInfoBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.obrito.lib.core.view.YYAlertDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChargerInfoActivity : Hilt_ChargerInfoActivity(LayoutIds.activity_charger_info) {

    private val binding: ActivityChargerInfoBinding by viewBinding(ActivityChargerInfoBinding::bind)

    lateinit var pvOptions: OptionsPickerView<CurrentPickData>

    private val models: ChargerConfigViewModel by viewModels()

    /**
     * Hands the shared view model to the base activity, typed as BleBaseViewModel.
     */
    override fun viewModel(): BleBaseViewModel = models


    /**
     * Last maximum current from a config update, used to preselect the picker. It stays 0 until a
     * config arrives, and 0 matches no picker option.
     */
    private var maxCur = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views and click listeners are set up before the flows start, so the first collected
        // values land on a bound layout.
        initView()
        initData()
    }

    private fun initData() {
        val statusFlow = models.chargerStatusFlow()
        // Both observers compare against CREATED, so only the create and destroy events start or
        // cancel collection. Pause, resume, start and stop pass states that never match, so
        // collection runs from the create event to destroy, including while the activity is in the
        // background.
        val state = Lifecycle.State.CREATED
        // Collects only while the lifecycle is between the start and stop events of the given state
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The running collection, or null when none runs. Only this observer's start and stop
            // change it.
            var job: Job? = null

            fun stop(current: Lifecycle.State) {
                // An event for any other state leaves the job untouched.
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun start(current: Lifecycle.State) {
                if (state == current) {
                    job = lifecycleScope.launch {
                        // Status values that are not ChargerStatusDto are dropped without changing
                        // the views.
                        statusFlow.collect { status ->
                            if (status is ChargerStatus.ChargerStatusDto)
                                updateUIByState(status)
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) = start(Lifecycle.State.CREATED)

            override fun onDestroy(owner: LifecycleOwner) = stop(Lifecycle.State.CREATED)

            override fun onPause(owner: LifecycleOwner) = stop(Lifecycle.State.RESUMED)

            override fun onResume(owner: LifecycleOwner) = start(Lifecycle.State.RESUMED)

            override fun onStart(owner: LifecycleOwner) = start(Lifecycle.State.STARTED)

            override fun onStop(owner: LifecycleOwner) = stop(Lifecycle.State.STARTED)
        })

        val configFlow = models.chargerConfigFlow()
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun stop(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun start(current: Lifecycle.State) {
                if (state == current) {
                    // Same pattern as the status observer, but for config values. Only
                    // ChargerConfigDto updates the views.
                    job = lifecycleScope.launch {
                        configFlow.collect { config ->
                            if (config is ChargerConfig.ChargerConfigDto)
                                updateUIByConfig(config)
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) = start(Lifecycle.State.CREATED)

            override fun onDestroy(owner: LifecycleOwner) = stop(Lifecycle.State.CREATED)

            override fun onPause(owner: LifecycleOwner) = stop(Lifecycle.State.RESUMED)

            override fun onResume(owner: LifecycleOwner) = start(Lifecycle.State.RESUMED)

            override fun onStart(owner: LifecycleOwner) = start(Lifecycle.State.STARTED)

            override fun onStop(owner: LifecycleOwner) = stop(Lifecycle.State.STARTED)
        })

        collectLoading(this, models.pinFlow)
    }

    private fun initView() = with(binding) {

        titleView.commonTitle(
            this@ChargerInfoActivity,
            getString(StringIds.config_info)
        )

        maxCurrent.setOnClickListener {
            onChangeMaxCurrent()
        }
        changeMeter.setOnClickListener {
            onChangeMeter()
        }
        resetDevice.setOnClickListener {
            // Confirm is placed in the negative button slot and Cancel in the positive slot. Only
            // Confirm calls resetPile, and only after the dialog is dismissed.
            YYAlertDialog.Builder(this@ChargerInfoActivity)
                .setTitleRes(StringIds.config_reset_device)
                .setMessage(
                    getString(StringIds.config_reset_device_message)
                )
                .setNegativeButton(
                    getString(StringIds.common_confirm)
                ) { dialog, which ->
                    dialog.dismiss()
                    models.resetPile()
                }.setPositiveButton(
                    getString(StringIds.common_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()

        }

        deleteCharger.setOnClickListener {
            // Same layout as the reset dialog: only Confirm calls removePile.
            YYAlertDialog.Builder(this@ChargerInfoActivity)
                .setTitle(getString(StringIds.config_device_unbinding))
                .setMessage(getString(StringIds.config_device_unbind_message))
                .setNegativeButton(
                    getString(StringIds.common_confirm)
                ) { dialog, which ->
                    dialog.dismiss()
                    models.removePile()
                }.setPositiveButton(
                    getString(StringIds.common_cancel)
                ) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }

    }

    fun updateUIByConfig(config: ChargerConfig.ChargerConfigDto){
        binding.changeMeter.text = config.meterSn
        binding.installDate.text = config.installTime
        binding.hardwareVersion.text = config.hardVer

        // Cached before the text is set, so a later picker opens on the current value. For
        // example, maxCur 16 becomes the text "16" passed through toCur.
        maxCur = config.maxCur
        binding.maxCurrent.text = config.maxCur.toString().toCur()
    }

    fun updateUIByState(status: ChargerStatus.ChargerStatusDto){
        binding.devSn.text = status.devSn
        // Raw readings are divided by 10 before formatting. A volA of 2304 becomes "230.4" before
        // toVol, and a chgPower of 72 becomes "7.2" before toKw.
        binding.chargerV.text = "${status.volA/10f}".toVol()
        binding.chargerPower.text = "${status.chgPower/10f}".toKw()
    }

    /**
     * Builds a new picker on every tap and replaces pvOptions. The option texts must stay
     * parseable as Int, because the select callback calls toInt on them.
     */
    fun onChangeMaxCurrent() {

        val optionsItems = ArrayList<CurrentPickData>()

        optionsItems.add(CurrentPickData("6", " (A)"))
        optionsItems.add(CurrentPickData("10", " (A)"))
        optionsItems.add(CurrentPickData("13", " (A)"))
        optionsItems.add(CurrentPickData("16", " (A)"))
        optionsItems.add(CurrentPickData("32", " (A)"))

        //条件选择器初始化
        pvOptions = OptionsPickerBuilder(this@ChargerInfoActivity) { options1, option2, options3, _, v ->
            //返回的分别是三个级别的选中位置
            models.setMaxCurrent(optionsItems[options1].text.toInt())
        }
            .setLayoutRes(LayoutIds.dialog_common_select) { v ->
                val okButton: View = v.findViewById<View>(ViewIds.tv_ok)!!
                // These listeners run only on a tap, after build has returned and pvOptions has
                // been assigned, so the lateinit is set by then. returnData is what fires the
                // select callback above. Cancel skips it, so no current is sent.
                okButton.setOnClickListener {
                    pvOptions.dismiss()
                    pvOptions.returnData()
                }
                val cancelButton: View = v.findViewById<View>(ViewIds.tv_cancel)!!
                cancelButton.setOnClickListener {
                    pvOptions.dismiss()
                }
            } // 自定义布局
            .setDividerColor(-0x232020)
            .setContentTextSize(14)
            .isDialog(true)
            .build()

        pvOptions.setPicker(optionsItems)//一级选择器

        // Selects the entry whose text equals the cached current. For maxCur 13 that is index 2.
        // With no match, such as 0 before any config or a value outside the list, setSelectOptions
        // is never called and the picker keeps its default position.
        for (item in optionsItems) {
            if (item.text == maxCur.toString()) {
                pvOptions.setSelectOptions(optionsItems.indexOf(item))
            }
        }

        pvOptions.show()
    }

    companion object {
        /**
         * Opens this screen from any Context with a plain explicit intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargerInfoActivity::class.java))
        }
    }
}
