/*
 * An Android screen where the user picks one charger network type (Wi-Fi, Ethernet or 4G) and
 * opens the Wi-Fi and 4G setup flows. The view model's config flow fills the Wi-Fi and APN rows,
 * and its first config sets networkMode from the charger's connectCfg. After that, networkMode
 * changes only through tryChangeType, and the save button sends it back. Tapping the 4G row
 * requests the PIN state, and the pin flow then opens the 4G change screen, shows a lock notice or
 * asks for the PIN. Both flows are collected from ON_CREATE and cancelled at ON_DESTROY by
 * lifecycle observers.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.dialog.CommonEditDialog
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityNetworkManagerBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.res2.MipmapIds
import app.res2.LayoutIds
import app.res2.StringIds

/**
 * Hilt-injected activity whose generated base class receives the layout id and calls viewModel()
 * to reach the view model.
 */
@AndroidEntryPoint
class ChargerNetworkManagerActivity : Hilt_ChargerNetworkManagerActivity(LayoutIds.activity_network_manager) {
    companion object {
        /**
         * Starts the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, ChargerNetworkManagerActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Binds lazily to the content view built from the layout passed to the superclass.
     */
    private val binding: ActivityNetworkManagerBinding by viewBinding(ActivityNetworkManagerBinding::bind)

    /**
     * The same instance is handed to the base class through viewModel(), so both work on one view
     * model.
     */
    private val models: ChargerConfigViewModel by viewModels()
    /**
     * Last Chances value from the pin flow; showEditDialog puts it in the PIN hint.
     */
    private var chances = 0

    // 0: none, 1: wifi, 2: eth, 3: 4g
    private var networkMode = 0

    //是否需要改变网络类型
    private var isNeedChangeNetWorkType = true

    /**
     * Returns the activity's own view model rather than a new one.
     */
    override fun viewModel(): BleBaseViewModel {
        return models
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView runs first, so the listeners and the all-off switch state exist before any
        // collector calls updateUI or updateNetwork.
        initView()
        initData()
    }

    fun initData() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Kept so that onDestroy can cancel this collector.
            private var job: Job? = null

            override fun onCreate(owner: LifecycleOwner) {
                startCollection()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCollection()
            }

            private fun startCollection() {
                job = lifecycleScope.launch {
                    models.configFlow.collect {
                        // Other ChargerConfig subtypes are ignored.
                        if (it is ChargerConfig.ChargerConfigDto) {
                            updateUI(it)
                            // Only the first config overwrites networkMode. Later configs refresh
                            // the rows but leave an unsaved switch choice alone. For example, a
                            // first connectCfg of 2 turns the Ethernet switch on and clears the
                            // flag.
                            if (isNeedChangeNetWorkType) {
                                networkMode = it.connectCfg
                                updateNetwork(networkMode)
                                isNeedChangeNetWorkType = false
                            }
                        }
                    }
                }
            }

            private fun cancelCollection() {
                job?.cancel()
                job = null
            }
        })
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Separate job for the pin collector, cancelled on its own at destroy.
            private var job: Job? = null

            override fun onCreate(owner: LifecycleOwner) {
                startCollection()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelCollection()
            }

            private fun startCollection() {
                job = lifecycleScope.launch {
                    models.pinFlow.collect {
                        // Stored before branching so that any PIN dialog opened below shows this
                        // reply's count.
                        chances = it.Chances
                        // Type 0 branches on PinRdy and Chances, type 1 on RES, and any other type
                        // does nothing.
                        when (it.type) {
                            0 -> {
                                // A nonzero PinRdy skips PIN entry and opens the 4G change screen.
                                if (it.PinRdy != 0) {
                                    ChargerChange4GActivity.start(this@ChargerNetworkManagerActivity)
                                } else {
                                    // With no chances left, only a lock notice is shown and no
                                    // input is offered.
                                    if (it.Chances == 0) {
                                        YYAlertDialog.Builder(this@ChargerNetworkManagerActivity)
                                            .setNegativeButton(getString(StringIds.common_ok)) { dialog, _ -> dialog.dismiss() }
                                            .setMessage(getString(StringIds.net_4g_pin_lock_tip))
                                            .setTitle(getString(StringIds.net_4g_pin_lock_title))
                                            .create().show()
                                    } else {
                                        showEditDialog()
                                    }
                                }
                            }

                            1 -> {
                                // RES 0 opens the 4G screen. Any other value asks for the PIN
                                // again, with the hint using the chances just stored.
                                if (it.RES == 0) {
                                    ChargerChange4GActivity.start(this@ChargerNetworkManagerActivity)
                                } else {
                                    showEditDialog()
                                }
                            }
                        }
                    }
                }
            }

            private fun cancelCollection() {
                job?.cancel()
                job = null
            }
        })

        // Hands the view model's loading flow to the shared collectLoading helper.
        collectLoading(models.loadingFlow())
    }

    fun initView() {
        val title = getString(StringIds.config_network_config)
        binding.titleView.commonTitle(this, title)
        binding.titleView.setBackListener { onBack() }
        binding.saveButton.setOnClickListener {
            // Sends whatever networkMode holds, which can be 0 when every switch is off.
            models.setNetworkMode(networkMode)
        }
        binding.configWifiLayout.setOnClickListener {
            ChargerNetworkSetupActivity.launch(this, true)
        }
        binding.config4gLayout.setOnClickListener {
            // The reply is handled by the pinFlow collector in initData.
            models.fetchPinRequest()
        }
        binding.switchContainer4g.setOnClickListener {
            // The codes 3, 2 and 1 match the modes that updateNetwork handles.
            tryChangeType(3)
        }
        binding.switchContainerEth.setOnClickListener {
            tryChangeType(2)
        }
        binding.switchContainerWifi.setOnClickListener {
            tryChangeType(1)
        }
        // networkMode is still 0 here, so all switches start off until the first config arrives.
        updateNetwork(networkMode)
    }

    private fun onBack() {
        // Leaving while Wi-Fi is selected without an SSID, or 4G without an APN, first asks for
        // confirmation. The OK button finishes the activity, and the cancel button keeps the user
        // here.
        if (networkMode == 1) {
            if (!models.hasWifiSsid()) {
                YYAlertDialog.Builder(this@ChargerNetworkManagerActivity)
                    .setTitleRes(StringIds.common_tip)
                    .setMessageRes(StringIds.network_alert_message0)
                    .setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .setPositiveButtonRes(StringIds.common_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
                // Returns early so that the finish below does not close the screen while the
                // dialog is open.
                return
            }
        } else if (networkMode == 3) {
            if (!models.hasApn()) {
                YYAlertDialog.Builder(this@ChargerNetworkManagerActivity)
                    .setTitleRes(StringIds.common_tip)
                    .setMessageRes(StringIds.network_alert_message1)
                    .setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                        dialog.dismiss()
                        finish()
                    }
                    .setPositiveButtonRes(StringIds.common_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
                return
            }
        }

        // Reached for Ethernet, for mode 0, or when the selected mode already has its SSID or APN.
        finish()
    }

    private fun showEditDialog() {
        val title = getString(StringIds.net_4g_pin_unlock_title)
        // The PIN hint string is formatted with the remaining chances.
        val hint = getString(StringIds.net_4g_pin_unlock_tip, chances)
        val editDialog = CommonEditDialog(this, title, hint, object : CommonEditDialog.InputListener {
            override fun onInput(data: String) {
                // Passes the entered text unchanged to the view model.
                models.submitPinCode(data)
            }
        })
        editDialog.show()
    }

    /**
     * Tapping the active switch turns it off (mode 0). While another mode is on, tapping a
     * different switch only shows an alert. A new mode can be picked only from 0. For example,
     * from mode 1, tapping Ethernet alerts, tapping Wi-Fi gives 0, and then tapping Ethernet gives
     * 2.
     */
    private fun tryChangeType(type: Int) {
        // Shadows the parameter so it can be reset to 0.
        var type = type
        if (networkMode == type) {
            type = 0
        } else if (networkMode != 0) {
            YYAlertDialog.Builder(this)
                .setTitleRes(StringIds.common_tip)
                .setMessageRes(StringIds.network_alert_message2)
                .setNegativeButtonRes(StringIds.common_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create()
                .show()
            return
        }

        // Changes only the local choice. Nothing reaches the charger until the save button is
        // pressed.
        networkMode = type
        updateNetwork(networkMode)
    }

    /**
     * Each mode turns on only its own switch. Both config rows stay shown, so the active mode's
     * network (Wi-Fi or APN) can be set here. A value outside 0..3 leaves the views as they are.
     */
    private fun updateNetwork(mode: Int) {
        when (mode) {
            3 -> {
                binding.switchView4g.toggleSwitch(true)
                binding.switchViewEth.toggleSwitch(false)
                binding.switchViewWifi.toggleSwitch(false)
                ViewUtils.show(binding.config4gLayout)
                ViewUtils.show(binding.configWifiLayout)
            }

            2 -> {
                binding.switchView4g.toggleSwitch(false)
                binding.switchViewEth.toggleSwitch(true)
                binding.switchViewWifi.toggleSwitch(false)
                ViewUtils.show(binding.config4gLayout)
                ViewUtils.show(binding.configWifiLayout)
            }

            1 -> {
                binding.switchView4g.toggleSwitch(false)
                binding.switchViewEth.toggleSwitch(false)
                binding.switchViewWifi.toggleSwitch(true)
                ViewUtils.show(binding.config4gLayout)
                ViewUtils.show(binding.configWifiLayout)
            }

            0 -> {
                binding.switchView4g.toggleSwitch(false)
                binding.switchViewEth.toggleSwitch(false)
                binding.switchViewWifi.toggleSwitch(false)
                ViewUtils.show(binding.config4gLayout)
                ViewUtils.show(binding.configWifiLayout)
            }
        }
    }

    /**
     * TextUtils.isEmpty is true for both null and empty, so a missing SSID or APN shows the off
     * icon and placeholder text. Otherwise the row shows the value itself.
     */
    private fun updateUI(dto: ChargerConfig.ChargerConfigDto) {
        if (TextUtils.isEmpty(dto.wifiSSID)) {
            binding.configWifiIcon.setImageResource(MipmapIds.ic_wifi_off)
            ViewUtils.setTextRes(binding.wifiNameText, StringIds.network_no_wifi)
        } else {
            binding.configWifiIcon.setImageResource(MipmapIds.ic_wifi_on_black)
            binding.wifiNameText.text = dto.wifiSSID
        }

        if (TextUtils.isEmpty(dto.apn)) {
            binding.config4gIcon.setImageResource(MipmapIds.ic_4g_off)
            ViewUtils.setTextRes(binding.name4gText, StringIds.network_no_cellular)
        } else {
            binding.config4gIcon.setImageResource(MipmapIds.ic_4g)
            binding.name4gText.text = dto.apn
        }
    }
}
