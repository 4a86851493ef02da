/*
 * Shows a charger settings menu whose entries open other charger screens, and shows the OCPP entry
 * only when the connect mode and firmware version allow it. onCreate calls initView, which wires
 * the click handlers and title and then registers a ConfigObserver. That observer collects the
 * view model's config flow for the whole activity lifetime; each ChargerConfigDto it receives
 * replaces an OcppVisibilityObserver, which collects the connect-mode flow and hides or shows the
 * OCPP row. isOlderThan does the version comparison, and the firmware entry first checks for an
 * MQTT connection.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargerSettingBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.show
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChargerSettingActivity : Hilt_ChargerSettingActivity(R.layout.activity_charger_setting) {

    /**
     * This binds to the view already inflated from the layout passed to BaseChargerActivity. It is
     * only usable after super.onCreate has set the content.
     */
    val binding by viewBinding(ActivityChargerSettingBinding::bind)
    /**
     * Scoped to this activity, so the same instance survives configuration changes and is the one
     * viewModel() returns.
     */
    val models by viewModels<ChargerConfigViewModel>()

    override fun viewModel(): BleBaseViewModel {
        return models
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView reads binding, so it must come after super.onCreate.
        initView()
    }

    private fun initView() {
        binding.chargerInfo.setOnClickListener {
            ChargerInfoActivity.start(this)
        }
        binding.workMode.setOnClickListener {
            workMode()
        }
        binding.rfidManager.setOnClickListener {
            rfidManager()
        }
        binding.firmware.setOnClickListener {
            firmware()
        }
        binding.upgrade.setOnClickListener {
            upgrade()
        }
        binding.ocpp.setOnClickListener {
            ocpp()
        }
        binding.installationOptions.setOnClickListener {
            installation()
        }
        binding.delayTime.setOnClickListener {
            DelayChargeActivity.start(this)
        }
        binding.networkConfig.setOnClickListener {
            ChargerNetworkManagerActivity.start(this)
        }

        binding.titleView.commonTitle(this, getString(R.string.config_title))
        // Because the observer is built with CREATED, only its onCreate and onDestroy act, so the
        // config flow is collected from creation to destruction, including while the activity is
        // stopped.
        lifecycle.addObserver(
            ConfigObserver(
                Lifecycle.State.CREATED,
                this,
                models.configFlow()
            )
        )
    }

    // Collects the flow from the lifecycle event that enters [state] until the one that leaves it.
    private inner class ConfigObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<ChargerConfig>
    ) : DefaultLifecycleObserver {

        /**
         * The running collection of the config flow, or null when not collecting.
         */
        private var job: Job? = null
        /**
         * The visibility observer for the latest ChargerConfigDto; only one is registered at a
         * time.
         */
        private var ocppObserver: OcppVisibilityObserver? = null

        /**
         * Acts only when the event's state matches the one given at construction; other lifecycle
         * events do nothing.
         */
        private fun stopCollecting(state: Lifecycle.State) {
            if (this@ConfigObserver.state === state) {
                job?.cancel()
                job = null
            }
        }

        private fun startCollecting(state: Lifecycle.State) {
            if (this@ConfigObserver.state == state) {
                job = owner.lifecycleScope.launch {
                    // Obtained once per collection start and handed to every
                    // OcppVisibilityObserver created during it.
                    val connectMode = models.observeConnectMode()
                    flow.collect { value ->
                        if (value is ChargerConfig.ChargerConfigDto) {
                            // Every ChargerConfigDto the flow emits replaces the observer with a
                            // fresh one bound to that value. A newly added observer is brought up
                            // to the owner's current state at once, so its onCreate runs and it
                            // starts collecting right away.
                            ocppObserver?.let { previous ->
                                owner.lifecycle.removeObserver(previous)
                                // Removing an observer sends it no events, so onDestroy is called
                                // directly to cancel the old observer's collecting job before a
                                // new one starts.
                                previous.onDestroy(owner)
                            }
                            ocppObserver = OcppVisibilityObserver(
                                Lifecycle.State.CREATED,
                                owner,
                                connectMode,
                                value
                            ).also { owner.lifecycle.addObserver(it) }
                        }
                    }
                }
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            startCollecting(Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            stopCollecting(Lifecycle.State.CREATED)
        }

        override fun onPause(owner: LifecycleOwner) {
            stopCollecting(Lifecycle.State.RESUMED)
        }

        override fun onResume(owner: LifecycleOwner) {
            startCollecting(Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            startCollecting(Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            stopCollecting(Lifecycle.State.STARTED)
        }

    }

    /**
     * Bound to one config snapshot: it decides OCPP visibility from that snapshot's softVer and
     * each connect-mode value. Built with CREATED, so it collects from onCreate until it is
     * replaced or the activity is destroyed.
     */
    private inner class OcppVisibilityObserver(
        private val state: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<Int>,
        private val config: ChargerConfig.ChargerConfigDto
    ) : DefaultLifecycleObserver {

        private var job: Job? = null

        private fun stopCollecting(state: Lifecycle.State) {
            if (this@OcppVisibilityObserver.state === state) {
                job?.cancel()
                job = null
            }
        }

        private fun startCollecting(state: Lifecycle.State) {
            if (this@OcppVisibilityObserver.state === state) {
                job = owner.lifecycleScope.launch {
                    flow.collect {
                        // The OCPP entry is shown only for a connect mode other than -1 and 0 on firmware 1.30 or newer.
                        if (it == -1 || it == 0 || isOlderThan(config.softVer, "1.30")) {
                            // For example, connect mode 2 with softVer "1.29.5" hides the entry,
                            // because isOlderThan("1.29.5", "1.30") is true.
                            binding.ocpp.hide()
                        } else {
                            // For example, connect mode 2 with softVer "1.30" shows it, because
                            // equal versions are not older.
                            binding.ocpp.show()
                        }
                    }
                }
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            startCollecting(Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            stopCollecting(Lifecycle.State.CREATED)
        }

        override fun onPause(owner: LifecycleOwner) {
            stopCollecting(Lifecycle.State.RESUMED)
        }

        override fun onResume(owner: LifecycleOwner) {
            startCollecting(Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            startCollecting(Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            stopCollecting(Lifecycle.State.STARTED)
        }
    }

    private fun workMode() {
        ModelSettingActivity.start(this)
    }

    private fun installation() {
        InstallationOptionsActivity.start(this)
    }

    private fun rfidManager() {
        RFIDCardManagerActivity.launch(this)
    }

    private fun firmware() {
        // The firmware screen is opened only while MQTT is connected; otherwise a dialog with a
        // single OK button is shown and nothing else happens.
        if (!models.isMqttConnected()) {
            YYAlertDialog.Builder(this)
                .setTitle(getString(R.string.config_firmware_no_internet))
                .setMessage(getString(R.string.config_firmware_no_internet_message))
                .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .create().show()
        } else {
            FirmwareUpgradeActivity.Companion.start(this)
        }
    }

    private fun upgrade() {
        // Unlike firmware(), this opens its screen without checking the connection.
        UpgradeActivity.Companion.start(this)
    }

    fun ocpp() {
        OCPPActivity.start(this)
    }

    companion object {
        /**
         * Opens this screen with a plain explicit intent and no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, ChargerSettingActivity::class.java))
        }
    }
}

/**
 * Compares dotted numeric versions part by part and returns true only when version is strictly
 * lower than target.
 */
internal fun isOlderThan(version: String, target: String): Boolean {
    // Surrounding whitespace is trimmed, and any part that is not an integer counts as 0, so
    // "1.3a" becomes [1, 0] and a blank string becomes [0].
    val a = version.trim().split(".").map { it.toIntOrNull() ?: 0 }
    val b = target.split(".").map { it.toIntOrNull() ?: 0 }
    // The shorter list is padded with zeros, so "1.30" and "1.30.0" compare as equal.
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrElse(i) { 0 }
        val y = b.getOrElse(i) { 0 }
        // The first differing part decides, and parts are compared as numbers rather than text:
        // "1.4" against "1.30" compares 4 with 30, so the result is true.
        if (x != y) return x < y
    }
    // Equal versions are not older, so a charger reporting exactly 1.30 passes the check.
    return false
}
