/*
 * A screen for turning a charger's dynamic load balancing on or off and setting its maximum
 * current. onCreate wires the views first, then collects the view model's config flow. Each
 * ChargerConfigDto fills the switch and the current field. Save checks the input and the meter
 * serial before handing both values to the view model. After that, the next config emitted closes
 * the screen instead of refilling the form.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.res2.LayoutIds
import app.res2.StringIds
import app.ui.UiUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityLoadBalancingBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.view.YYAlertDialog
import com.github.iielse.switchbutton.SwitchView
import dagger.hilt.android.AndroidEntryPoint
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoadBalancingActivity : Hilt_LoadBalancingActivity(LayoutIds.activity_load_balancing) {
    /**
     * Set to true only by goChange. Once true, every later ChargerConfigDto calls finish() instead
     * of overwriting what the user typed.
     */
    var onSave = false
    private val binding: ActivityLoadBalancingBinding by viewBinding(UiUtils.getNoOpBinder()) { activity: ComponentActivity ->
        ActivityLoadBalancingBinding.bind(UiUtils.getContentRootView(activity))
    }

    private val models: ChargerConfigViewModel by viewModels()
    /**
     * Sends the switch state and the raw field text. It is only reached from the save button after
     * the value has been checked.
     */
    private fun goChange() {
        models.setPowerLimit(binding.switchView.isOpened, binding.etMaxCurrent.text.toString())
        onSave = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        val configFlow = models.configFlow
        // Only the callback pair matching this state does anything: collection starts in onCreate
        // and is cancelled in onDestroy. The resume/pause and start/stop callbacks pass other
        // states, so they do nothing and collection continues while the screen is stopped.
        val state = Lifecycle.State.CREATED
        // Collects the config while the lifecycle is at least in the given state
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var collector: Job? = null

            fun stopIn(current: Lifecycle.State) {
                if (state == current) {
                    collector?.cancel()
                    collector = null
                }
            }

            fun startIn(current: Lifecycle.State) {
                if (state == current) {
                    collector = lifecycleScope.launch {
                        configFlow.collect {
                            if (it is ChargerConfig.ChargerConfigDto) {
                                if (!onSave) {
                                    // Only a value of 1 shows the switch as on; 0 or any other
                                    // number shows it off.
                                    binding.switchView.isOpened = (it.loadBalanceEnable == 1)
                                    binding.etMaxCurrent.setText(it.balanceCur.toString())
                                    // Reads back the switch state set just above, so the
                                    // max-current views match the loaded config.
                                    changeMaxCurView(binding.switchView.isOpened)
                                } else {
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startIn(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startIn(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startIn(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopIn(Lifecycle.State.STARTED)
            }
        })
        collectLoading(models.loadingFlow())

    }

    /**
     * Registers the switch and save-button listeners; the title text comes from a string resource.
     */
    private fun initView() {
        binding.titleView.commonTitle(this, getString(StringIds.config_dynamic_load_lalancing))
        binding.switchView.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView) {
                //打开
                changeMaxCurView(true)
                // The visibility change comes first, then the switch is moved to the requested
                // position.
                view.toggleSwitch(true)
            }

            override fun toggleToOff(view: SwitchView) {
                //关闭
                changeMaxCurView(false)
                view.toggleSwitch(false)
            }
        })

        binding.btSave.setOnClickListener {
            val maxCurrentText = binding.etMaxCurrent.text.toString()
            val maxCurrentValue = maxCurrentText.toIntOrNull()
            // Traces: "32" passes; "" gives null and fails; "-5" fails isNumeric; "300" exceeds
            // 250; "0250" parses to 250 and passes. The check runs even when the switch is off.
            if (!isNumeric(maxCurrentText) || maxCurrentValue == null || maxCurrentValue > 250 || maxCurrentValue < 0) {
                showToast(getString(StringIds.config_load_balancing_max_power_error))
                return@setOnClickListener
            }
            // Without a meter serial, a dialog is shown and nothing is saved. Its install button
            // calls onChangeMeter, and cancel only dismisses.
            if (!models.hasMeterSn()) {
                YYAlertDialog.Builder(this)
                    .setTitle(getString(StringIds.config_no_meter))
                    .setMessage(getString(StringIds.config_no_meter_message))
                    .setNegativeButton(getString(StringIds.common_install)) { dialog, _ ->
                        onChangeMeter()
                        dialog.dismiss()
                    }
                    .setPositiveButtonRes(StringIds.common_cancel) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
                return@setOnClickListener
            }
            goChange()
        }
    }

    /**
     * Shows or hides both the label and the input container together.
     */
    fun changeMaxCurView(flag: Boolean) {
        ViewUtils.setVisible(binding.tvMaxCur, flag)
        ViewUtils.setVisible(binding.flMaxCur, flag)
    }

    /**
     * The pattern allows digits only, so a sign or decimal point fails. It also matches the empty
     * string, so "" returns true here and is rejected by the toIntOrNull check instead. The
     * pattern is recompiled on every call.
     */
    fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("[0-9]*");
        val isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    companion object {
        /**
         * Starts the screen with no extras; the config shown comes from the view model.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LoadBalancingActivity::class.java))
        }
    }

    /**
     * Gives the base activity this screen's ChargerConfigViewModel as its BleBaseViewModel.
     */
    override fun viewModel(): BleBaseViewModel = models
}
