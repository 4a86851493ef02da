/*
 * Shows and changes the charger's plug-and-play setting through ChargerConfigViewModel. Taps on
 * the switch container turn the setting off at once, but turning it on first needs confirmation in
 * a dialog. The switch does not follow taps directly: it is redrawn only when configFlow emits a
 * ChargerConfigDto, which a lifecycle observer collects until destroy.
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
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityModelSettingBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ModelSettingActivity : Hilt_ModelSettingActivity(R.layout.activity_model_setting) {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ModelSettingActivity::class.java))
        }
    }

    private val binding: ActivityModelSettingBinding by viewBinding(ActivityModelSettingBinding::bind)

    private val models: ChargerConfigViewModel by viewModels()

    /**
     * The switch shows on only when plugChgEnable is exactly 1; 0 or any other value shows off.
     */
    private fun updateUI(dto: ChargerConfig.ChargerConfigDto) {
        binding.switchView.toggleSwitch(dto.plugChgEnable == 1)
    }


    fun initView() {
        binding.switchContainer.setOnClickListener {
            // This handler never moves the switch itself, so it keeps its old position until the
            // view model's change comes back through configFlow.
            if (binding.switchView.isOpened) {
                models.setPlugAndPlay(false)
            } else {
                YYAlertDialog.Builder(this)
                    .setMessage(getString(R.string.config_plug_play_message))
                    .setTitle(getString(R.string.config_plug_play))
                    .setNegativeButtonRes(R.string.common_ok) { dialog, which ->
                        dialog.dismiss()
                        // The setting is only sent once the dialog's button is pressed; dismissing
                        // the dialog any other way leaves it off.
                        models.setPlugAndPlay(true)
                    }.create().show()

            }
        }
    }

    /**
     * Gives the base class this activity's ChargerConfigViewModel as its BleBaseViewModel.
     */
    override fun viewModel(): BleBaseViewModel {
        return models;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        binding.titleView.commonTitle(this, getString(R.string.config_work_mode))

        val configFlow = models.configFlow()
        // Collects config updates between onCreate and onDestroy
        lifecycle.addObserver(
            object : DefaultLifecycleObserver {
                // Holds the one running collection so that cancelCollection can stop it; it is
                // null before onCreate and after onDestroy.
                private var job: Job? = null
                // Only the CREATED state starts a collection, so the onStart and onResume calls do
                // nothing and no second collector is launched.
                private fun startCollection(state: Lifecycle.State) {
                    if (Lifecycle.State.CREATED == state) {
                        job = lifecycleScope.launch {
                            configFlow.collect {
                                // Emissions of other ChargerConfig types are ignored.
                                if (it is ChargerConfig.ChargerConfigDto) {
                                    updateUI(it)
                                }
                            }
                        }
                    }
                }

                override fun onCreate(owner: LifecycleOwner) {
                    startCollection(Lifecycle.State.CREATED)
                }

                override fun onStart(owner: LifecycleOwner) {
                    startCollection(Lifecycle.State.STARTED)
                }

                // Only CREATED cancels, so onPause and onStop leave the collection running, and
                // only onDestroy stops it.
                private fun cancelCollection(state: Lifecycle.State) {
                    if (Lifecycle.State.CREATED == state) {
                        job?.cancel()
                        job = null
                    }
                }

                override fun onResume(owner: LifecycleOwner) {
                    startCollection(Lifecycle.State.RESUMED)
                }


                override fun onPause(owner: LifecycleOwner) {
                    cancelCollection(Lifecycle.State.RESUMED)
                }

                override fun onStop(owner: LifecycleOwner) {
                    cancelCollection(Lifecycle.State.STARTED)

                }

                override fun onDestroy(owner: LifecycleOwner) {
                    cancelCollection(Lifecycle.State.CREATED)
                }
            }
        )

        collectLoading(models.pinFlow)
    }
}
