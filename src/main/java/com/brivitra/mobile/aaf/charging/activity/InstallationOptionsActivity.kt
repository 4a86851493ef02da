/*
 * Shows a charger's installation options screen with a single PE detection switch. The switch
 * follows config emitted by the view model's configFlow, and taps on its container write the new
 * setting back through the view model. Collection of configFlow starts in the lifecycle observer's
 * onCreate and stops in its onDestroy. Turning detection off needs confirmation in a dialog, but
 * turning it on does not.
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
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityInstallationOptionsBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.res2.LayoutIds
import app.res2.StringIds

@AndroidEntryPoint
class InstallationOptionsActivity :
    Hilt_InstallationOptionsActivity(LayoutIds.activity_installation_options) {

    private val binding by viewBinding(ActivityInstallationOptionsBinding::bind)
    /**
     * The same instance is also handed to the base class through viewModel().
     */
    private val models by viewModels<ChargerConfigViewModel>()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InstallationOptionsActivity::class.java))
        }
    }

    /**
     * The listener sits on the container flSwitchView, not the switch. The handler never flips the
     * switch itself. The switch only changes when updateUI receives a new config from configFlow.
     */
    fun initView() {
        binding.flSwitchView.setOnClickListener {
            if (binding.switchView.isOpened()) {
                YYAlertDialog.Builder(this)
                    .setMessage(getString(StringIds.config_installation_options_message))
                    .setTitle(getString(StringIds.common_tip))
                    .setPositiveButtonRes(StringIds.common_cancel) { dialog, which ->
                        dialog.dismiss()
                    }
                    .setNegativeButtonRes(StringIds.common_ok) { dialog, which ->
                        dialog.dismiss()
                        // The OK-labelled button sits in the negative slot and is the only one
                        // that disables PE detection; the cancel-labelled positive button only
                        // dismisses.
                        models.setPeDetectionEnabled(false)
                    }.create().show()

            } else models.setPeDetectionEnabled(true)
        }

    }

    /**
     * Only peEnable equal to 1 turns the switch on. Any other value, such as 0 or 2, turns it off.
     */
    private fun updateUI(dto: ChargerConfig.ChargerConfigDto) {
        if (dto.peEnable == 1) binding.switchView.toggleSwitch(true)
        else binding.switchView.toggleSwitch(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        binding.titleView.commonTitle(this, getString(StringIds.config_installation_options))
        val configFlow = models.configFlow()
        // Because this is CREATED, only the onCreate and onDestroy callbacks below match it. The
        // start, resume, pause and stop callbacks pass other states, so they change nothing.
        // Collection therefore keeps running while the activity is paused or stopped.
        val collectState = Lifecycle.State.CREATED
        // Collects the config only while the lifecycle is in collectState
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun stopCollecting(state: Lifecycle.State) {
                if (collectState == state) {
                    // Clearing the reference lets a later start create a fresh job rather than
                    // touch a cancelled one.
                    job?.cancel()
                    job = null
                }
            }

            fun startCollecting(state: Lifecycle.State) {
                if (collectState == state) {
                    // The coroutine runs in lifecycleScope, so it is also cancelled when that
                    // scope ends.
                    job = this@InstallationOptionsActivity.lifecycleScope.launch {
                        configFlow.collect {
                            // Emissions that are not ChargerConfigDto are ignored and leave the
                            // switch unchanged.
                            when (it) {
                                is ChargerConfig.ChargerConfigDto -> updateUI(it)
                                else -> {}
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
        })
        // Hands the view model's pinFlow to collectLoading, alongside the config collection set up
        // above.
        collectLoading(models.pinFlow)
    }

    /**
     * Exposes models to the base class typed as BleBaseViewModel.
     */
    override fun viewModel(): BleBaseViewModel = models
}
