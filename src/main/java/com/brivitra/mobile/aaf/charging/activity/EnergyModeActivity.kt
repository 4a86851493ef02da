/*
 * Shows and edits the charger's solar energy mode: a switch turns mode selection on or off, and
 * three cards pick eco, solar PV or boost eco charging. The selection lives in mode and ecoCur.
 * The view model's config flow fills both from the charger and redraws through updateUI, while
 * clicks and the switch change mode locally and also redraw. Save checks for a meter and for boost
 * mode with ecoCur equal to 0xff, then sends mode and ecoCur to setSolarMode. The next config
 * emission after a save closes the screen.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res2.MipmapIds
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityEnergyModeBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.obrito.lib.core.view.YYAlertDialog
import com.github.iielse.switchbutton.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class EnergyModeActivity : Hilt_EnergyModeActivity(LayoutIds.activity_energy_mode) {

    companion object {
        /**
         * Starts this screen with no extras; its state is then read from the view model's config
         * flow.
         */
        fun start(context: Context) {
            val intent = Intent(context, EnergyModeActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: ActivityEnergyModeBinding by viewBinding(ActivityEnergyModeBinding::bind)

    /**
     * Returned by viewModel() for the base class, and used here for the config flow, the meter
     * check, setSolarMode and the loading flow.
     */
    private val models by viewModels<ChargerConfigViewModel>()

    /**
     * These values are compared directly with config.solarEnable and sent unchanged to
     * setSolarMode, so they must match the charger's mode numbering.
     */
    private val SOLAR_CLOSE = 0
    private val ECO_MODE = 1
    private val SOLAR_PV_MODE = 2
    private val BOOST_ECO_CHARGING = 3
    /**
     * Holds the selected mode. Clicks and the switch set it to one of the four constants above,
     * but the collector copies config.solarEnable in as is, so any other number reaches updateUI's
     * else branch.
     */
    var mode = SOLAR_CLOSE
    /**
     * Sent with every setSolarMode call. It is set from the config on each emission and from
     * BoostEcoActivity's result.
     */
    var ecoCur = 0
    /**
     * Nothing sets this back to false, so after a save every later config emission finishes the
     * activity.
     */
    var isSave: Boolean = false

    override fun viewModel(): BleBaseViewModel {
        return models
    }

    /**
     * A result changes only ecoCur and does not redraw the UI. A missing ECO_CUR extra reads as 0,
     * and a cancelled result or one without data keeps the old value.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (Activity.RESULT_OK == it.resultCode && it.data != null) {
            ecoCur = it.data!!.getIntExtra("ECO_CUR", 0)
        }
    }

    /**
     * Redraws from mode alone. Each of the three active modes turns the switch on, gives its own
     * card the filled background and the other two the stroked one, shows the selector and sets
     * its tip text. For example, mode = 3 highlights llBoostMode and shows msg2, while mode = 0 or
     * any unknown value hides the selector and turns the switch off.
     */
    private fun updateUI() {
        if (mode == SOLAR_PV_MODE) {
            binding.switchView.toggleSwitch(true)
            binding.llEcoMode.setBackgroundResource(DrawableRes.drawable_corner_10_stroke_white)
            binding.llBoostMode.setBackgroundResource(DrawableRes.drawable_corner_10_stroke_white)
            binding.llPvMode.setBackgroundResource(MipmapIds.bg_button_withe)
            ViewUtils.show(binding.llModeSelect)
            ViewUtils.setTextRes(binding.tvModeTip, StringIds.config_solar_energy_mode_msg)
        } else if (mode == ECO_MODE) {
            binding.switchView.toggleSwitch(true)
            binding.llPvMode.setBackgroundResource(DrawableRes.drawable_corner_10_stroke_white)
            binding.llBoostMode.setBackgroundResource(DrawableRes.drawable_corner_10_stroke_white)
            binding.llEcoMode.setBackgroundResource(MipmapIds.bg_button_withe)
            ViewUtils.show(binding.llModeSelect)
            ViewUtils.setTextRes(binding.tvModeTip, StringIds.config_solar_energy_mode_msg1)
        } else if (mode == BOOST_ECO_CHARGING) {
            binding.switchView.toggleSwitch(true)
            binding.llPvMode.setBackgroundResource(DrawableRes.drawable_corner_10_stroke_white)
            binding.llEcoMode.setBackgroundResource(DrawableRes.drawable_corner_10_stroke_white)
            binding.llBoostMode.setBackgroundResource(MipmapIds.bg_button_withe)
            ViewUtils.show(binding.llModeSelect)
            ViewUtils.setTextRes(binding.tvModeTip, StringIds.config_solar_energy_mode_msg2)
        } else {
            ViewUtils.hide(binding.llModeSelect)
            binding.switchView.toggleSwitch(false)
        }
    }

    fun initView() {
        binding.llEcoMode.setOnClickListener {
            mode = ECO_MODE
            updateUI()
        }

        binding.llPvMode.setOnClickListener {
            mode = SOLAR_PV_MODE
            updateUI()
        }
        binding.llBoostMode.setOnClickListener {
            mode = BOOST_ECO_CHARGING
            updateUI()
        }

        binding.titleView.commonTitle(this, getString(StringIds.config_solar_energy_mode))
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                // Turning the switch on always selects eco mode, whatever mode was chosen before
                // it was turned off.
                mode = ECO_MODE
                updateUI()
            }

            override fun toggleToOff(view: SwitchView) {
                mode = SOLAR_CLOSE
                updateUI()
            }
        })
        binding.btSave.setOnClickListener {
            if (models.hasMeterSn()) {
                // Boost mode with ecoCur equal to 0xff is not sent. The dialog instead offers
                // BoostEcoActivity, whose result replaces ecoCur so a later Save can go through.
                if (mode == BOOST_ECO_CHARGING && ecoCur == 0xff) {
                    YYAlertDialog.Builder(this)
                        .setTitle(getString(StringIds.config_solar_energy_mode_boost_eco_title))
                        .setMessage(getString(StringIds.config_solar_energy_mode_boost_eco_tip))
                        .setNegativeButton(getString(StringIds.common_set)) { d, _ -> launcher.launch(Intent(this, BoostEcoActivity::class.java)); d.dismiss() }
                        .setPositiveButtonRes(StringIds.common_cancel) { d, _ -> d.dismiss() }
                        .create().show()
                } else {
                    // The flag is set before the request, so even an emission caused directly by
                    // setSolarMode sees it and closes the screen.
                    isSave = true
                    models.setSolarMode(mode, ecoCur)
                }
            } else {
                // Without a meter nothing is sent; the dialog's install button calls
                // onChangeMeter.
                YYAlertDialog.Builder(this)
                    .setTitle(getString(StringIds.config_no_meter))
                    .setMessage(getString(StringIds.config_no_meter_message))
                    .setNegativeButton(getString(StringIds.common_install)) { d, _ -> onChangeMeter(); d.dismiss() }
                    .setPositiveButtonRes(StringIds.common_cancel) { d, _ -> d.dismiss() }
                    .create().show()
            }
        }
        // Opens BoostEcoActivity for a new ecoCur at any time, not only from the Save dialog.
        binding.boostSetTxt.setOnClickListener {
            launcher.launch(Intent(this, BoostEcoActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()

        // Collect the charger config from onCreate until onDestroy
        val state = Lifecycle.State.CREATED
        // Each callback passes its own state to start or stop, and only a call whose target equals
        // state does anything. With CREATED, only onCreate launches the job and only onDestroy
        // cancels it, so the start/stop and resume/pause pairs are no-ops.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun stop(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            fun start(target: Lifecycle.State) {
                if (state == target) {
                    job = lifecycleScope.launch {
                        models.config.collect { config ->
                            if (config is ChargerConfig.ChargerConfigDto) {
                                // Each ChargerConfigDto overwrites the local selection, so an
                                // unsaved choice is lost whenever the charger reports again. Other
                                // config types are ignored.
                                mode = config.solarEnable
                                ecoCur = config.ecoCur
                                // The boost card is hidden when isOlderThan returns true for
                                // softVer against "1.30", and the other cards are left unchanged.
                                binding.llBoostMode.isVisible = !isOlderThan(config.softVer, "1.30")
                                updateUI()
                                if (isSave) {
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                start(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stop(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stop(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                start(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                start(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stop(Lifecycle.State.STARTED)
            }
        })

        // Passes the view model's loading flow to collectLoading.
        collectLoading(models.loadingFlow())
    }
}
