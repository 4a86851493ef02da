/*
 * Screen for viewing and changing the charger's delayed-charging setting. A lifecycle observer
 * collects the view model's config flow from create to destroy and copies the enable flag and
 * delay time into the switch and text field. Tapping the switch area flips it and shows or hides
 * the delay input. Save sends a disable request directly. When enabling, it first checks that the
 * delay is digits in 600..1800 and that plug charging is enabled, and only then sends the request.
 * Every request finishes the screen on success and shows a toast on failure.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle.State
import androidx.lifecycle.Lifecycle.State.CREATED
import androidx.lifecycle.Lifecycle.State.RESUMED
import androidx.lifecycle.Lifecycle.State.STARTED
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityDelayChargeBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.show
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

/**
 * 延时充电模式配置页
 */
@AndroidEntryPoint
class DelayChargeActivity : Hilt_DelayChargeActivity(R.layout.activity_delay_charge) {

    private var onSave = false

    private val binding: ActivityDelayChargeBinding by viewBinding(ActivityDelayChargeBinding::bind)
    /**
     * The same instance is returned from viewModel(), so the base activity and this screen share
     * one view model.
     */
    private val models: ChargerConfigViewModel by viewModels()

    override fun viewModel(): BleBaseViewModel {
        return models
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化控件
        initView()
        initData()
    }

    private fun initView() {
        val ctx = this
        binding.titleView.commonTitle(ctx, getString(R.string.config_delay))

        binding.titleView.addImage(R.drawable.ic_info) {
            YYAlertDialog.Builder(ctx)
                .setMessageRes(R.string.config_delay_alert_msg)
                .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }

        // 开启延时充电
        binding.flSwitchView.setOnClickListener {
            // The click is handled on the surrounding frame, not the switch itself. The new state
            // is the inverse of the current one and is applied to both the switch and the input
            // visibility.
            val enable = !binding.switchView.isOpened
            binding.switchView.toggleSwitch(enable)
            changeEnable(enable)
        }

        // 保存按钮
        binding.btSave.setOnClickListener {
            val delayTime = binding.etDelayTime.text.toString()
            if (binding.switchView.isOpened.not()) {
                // Disabling skips validation. The typed number is still sent, and non-numeric text
                // falls back to 0.
                models.setDelayCharge(false, delayTime.toIntOrNull() ?: 0) {
                    if (it) {
                        finish()
                    } else {
                        showToast(ctx, R.string.common_operation_failed)
                    }
                }
            } else if (isNumeric(delayTime).not() || (delayTime.toIntOrNull() ?: 0) !in 600..1800) {
                // Reached when enabled and the text has non-digits or lies outside 600..1800. For
                // example, "300" or "2000" land here, while "1200" passes.
                showToast(ctx, getString(R.string.config_delay_time_error))
            } else {
                // Delay can only be turned on while plug charging is enabled. Otherwise only an
                // info dialog is shown and nothing is sent.
                val isPlugChgEnabled = models.isPlugChgEnabled()
                if (isPlugChgEnabled.not()) {
                    YYAlertDialog.Builder(ctx)
                        .setTitleRes(R.string.common_tip)
                        .setMessageRes(R.string.config_delay_message)
                        .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->
                            dialog.dismiss()
                        }.create().show()
                } else {
                    // toInt() cannot throw here, because the branch above already rejected
                    // anything that does not parse to a value within 600..1800.
                    models.setDelayCharge(true, delayTime.toInt()) {
                        if (it) {
                            finish()
                        } else {
                            showToast(ctx, R.string.common_operation_failed)
                        }
                    }
                }
            }

        }
    }

    private fun initData() {
        // Of the three event pairs, only the CREATED pair acts. Collection therefore keeps running
        // while the screen is paused or stopped, and ends on destroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null
            override fun onResume(owner: LifecycleOwner) {
                startJob(RESUMED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopJob(RESUMED)
            }

            override fun onCreate(owner: LifecycleOwner) {
                startJob(CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopJob(CREATED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startJob(STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopJob(STARTED)
            }

            private fun startJob(targetState: State) {
                if (targetState == CREATED) {
                    job = lifecycleScope.launch {
                        // Every emission overwrites the switch and text field, so a config update
                        // replaces whatever the user has typed. Configs that are not
                        // ChargerConfigDto are ignored.
                        models.configFlow.collect { config ->
                            if (config is ChargerConfig.ChargerConfigDto) {
                                binding.switchView.isOpened = config.delayEnable == 1
                                binding.etDelayTime.setText(config.delayTime.toString())
                                changeEnable(config.delayEnable == 1)
                            }
                        }
                    }
                }
            }

            private fun stopJob(targetState: State) {
                if (targetState == CREATED) {
                    // 停止流收集
                    job?.cancel()
                    // Cleared so a later start creates a fresh job instead of keeping a cancelled
                    // one.
                    job = null
                }
            }

        })

        collectLoading(models.loadingFlow())
    }

    fun isNumeric(str: String): Boolean {
        // The pattern is compiled on every call and accepts digits only. An empty text also
        // matches, but it parses to 0 and so still fails the range check.
        val pattern = Pattern.compile("[0-9]*")
        val isNum = pattern.matcher(str)
        return isNum.matches()
    }

    /**
     * The input frame and its tip are always shown or hidden together. This is called from the
     * switch click and from each config update.
     */
    internal fun changeEnable(enable: Boolean) {
        if (enable) {
            binding.flDelayTime.show()
            binding.tvDelayTimeTip.show()
        } else {
            binding.flDelayTime.hide()
            binding.tvDelayTimeTip.hide()
        }
    }

    companion object {
        /**
         * Takes no extras. The screen loads its values from the view model's config flow.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, DelayChargeActivity::class.java))
        }
    }
}
