/*
 * Screen for editing the eco charging current. It fills the input from ChargerConfigViewModel's
 * config flow, and on save it validates the typed value and hands it back to the caller as an
 * activity result. initData ties flow collection to the activity lifecycle through an observer.
 * The save handler rejects anything outside 0..254 with a toast and otherwise finishes with
 * RESULT_OK.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.app.Activity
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
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityBoostEcoChargingBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.regex.Pattern

@AndroidEntryPoint
class BoostEcoActivity : Hilt_BoostEcoActivity(R.layout.activity_boost_eco_charging){
    private val binding:ActivityBoostEcoChargingBinding by viewBinding(ActivityBoostEcoChargingBinding::bind)
    private val models:ChargerConfigViewModel by viewModels()
    /**
     * Returns the same ChargerConfigViewModel instance held in models.
     */
    override fun viewModel(): BleBaseViewModel = models

    private fun initData(){
        val chargerConfigFlow = models.chargerConfigFlow()
        // Because activeState is CREATED, only the onCreate callback starts collection and only
        // onDestroy cancels it. The start, resume, pause and stop callbacks pass other states and
        // do nothing.
        val activeState = Lifecycle.State.CREATED
        // Collects the config while the lifecycle is at least in activeState.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collection so stopCollecting can cancel it, and is null when
            // nothing is being collected.
            private var job: Job? = null

            private fun stopCollecting(state: Lifecycle.State){
                if(activeState == state){
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollecting(state: Lifecycle.State){
                if(activeState == state){
                    job = lifecycleScope.launch {
                        chargerConfigFlow.collect {
                            if(it is ChargerConfig.ChargerConfigDto){
                                // Only ChargerConfigDto emissions change the field, and other
                                // ChargerConfig values are ignored. Each such emission overwrites
                                // whatever the user has typed.
                                binding.etMaxCurrent.setText(it.ecoCur.toString())
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) = startCollecting(Lifecycle.State.CREATED)

            override fun onStart(owner: LifecycleOwner) = startCollecting(Lifecycle.State.STARTED)

            override fun onResume(owner: LifecycleOwner) = startCollecting(Lifecycle.State.RESUMED)

            override fun onPause(owner: LifecycleOwner) = stopCollecting(Lifecycle.State.RESUMED)

            override fun onStop(owner: LifecycleOwner) = stopCollecting(Lifecycle.State.STARTED)

            override fun onDestroy(owner: LifecycleOwner) = stopCollecting(Lifecycle.State.CREATED)
        })
    }

    /**
     * Accepts only strings made entirely of digits, so "-5" and "12a" fail. The pattern also
     * matches an empty string, which the caller's toIntOrNull check then rejects.
     */
    private fun isNumeric(str: String): Boolean {
        val pattern = Pattern.compile("[0-9]*");
        val isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.commonTitle(this,getString(R.string.config_solar_energy_mode_boost_eco_title))
        initData()
        binding.btSave.setOnClickListener {
            val ecoCur = binding.etMaxCurrent.text.toString()
            val ecoCurValue = ecoCur.toIntOrNull()
            // Rejects non-digit input, digit strings too large for Int, and values outside 0..254.
            // For example, "255" fails, "254" passes, and "007" passes as 7.
            if(!isNumeric(ecoCur) || ecoCurValue == null || (ecoCurValue > 254 || ecoCurValue < 0)){
                showToast(getString(R.string.config_solar_energy_mode_boost_eco_error))
                return@setOnClickListener
            }
            val intent = Intent()
            // The caller reads the accepted value as an Int extra under "ECO_CUR" when the result
            // is RESULT_OK.
            intent.putExtra("ECO_CUR",ecoCurValue)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }

}
