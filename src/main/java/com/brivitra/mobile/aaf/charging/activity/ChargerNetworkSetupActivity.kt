/*
 * Runs a charger setup flow in one screen. onCreate reads a device serial and a Wi-Fi-only flag
 * from the intent and hands them to two view models. It then collects ChargeSetupViewModel's
 * uiState, and each state sets the title and step header and shows the matching fragment in one
 * container. Fragments are created once per state class and later shown or hidden by tag. The
 * companion launch asks for Bluetooth or location permissions first, and it starts the activity
 * only from the granted callback.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.fragment.ChargeBoundFailedFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargeInitBleFailedFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargeInitSuccessFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargeInitTripletFailedFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerInitBaseFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerInitFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerWifiConfigFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerWifiConnectingFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerWifiFailedFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerWifiStartFragment
import com.brivitra.mobile.aaf.charging.fragment.ChargerWifiSuccessFragment
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargerNetworkSetupBinding
import com.brivitra.mobile.aaf.utils.ui.hide
import com.obrito.lib.core.permission.PermissionCallback
import com.obrito.lib.core.permission.PermissionUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.text.TextSpanBuilder

@AndroidEntryPoint
class ChargerNetworkSetupActivity :
    Hilt_ChargerNetworkSetupActivity(R.layout.activity_charger_network_setup) {

    /**
     * The fragment now visible. switchPage hides it when another page is shown, and the back
     * button asks it to handle the press. It stays null until the first state is collected.
     */
    private var currentFragment: ChargerInitBaseFragment? = null
    private val models: ChargeSetupViewModel by viewModels()
    private val configModels: ChargerConfigViewModel by viewModels()
    private val binding: ActivityChargerNetworkSetupBinding by viewBinding(ActivityChargerNetworkSetupBinding::bind)
    /**
     * Set once in onCreate from the DEV_SN extra, which may be an empty string.
     */
    private var devSn: String = ""

    /**
     * Builds a new fragment for a state. switchPage calls this only when no fragment is yet tagged
     * with that state's class name. Configured passes the Wi-Fi-only flag so the success page can
     * act on it.
     */
    private fun createFragment(state: ChargeSetupViewModel.UiState): ChargerInitBaseFragment =
        when (state) {
            is ChargeSetupViewModel.UiState.Idle -> ChargerInitFragment.Companion.create()
            is ChargeSetupViewModel.UiState.Error -> ChargeInitBleFailedFragment.Companion.create()
            is ChargeSetupViewModel.UiState.Failed -> ChargeBoundFailedFragment.Companion.create()

            is ChargeSetupViewModel.UiState.Loading -> ChargeInitSuccessFragment.Companion.create()
            is ChargeSetupViewModel.UiState.NotBound -> ChargeInitTripletFailedFragment.Companion.create()
            is ChargeSetupViewModel.UiState.WifiStart -> ChargerWifiStartFragment.Companion.create()
            is ChargeSetupViewModel.UiState.WifiConfig -> ChargerWifiConfigFragment.create()
            is ChargeSetupViewModel.UiState.Configuring -> ChargerWifiConnectingFragment.Companion.create()
            is ChargeSetupViewModel.UiState.Configured -> ChargerWifiSuccessFragment.Companion.newInstance(
                models.isOnlyConfigWifi()
            )

            is ChargeSetupViewModel.UiState.ConfigFailed -> ChargerWifiFailedFragment.Companion.create()
        }

    /**
     * Sets the progress bar to the step number and builds the step text. The string resource is
     * split on "%s" and the number is inserted in colour between the first two pieces. A string
     * such as "Step %s" gives "Step " + "1" + "". The resource must contain "%s", or split[1]
     * throws; text after a second "%s" is dropped.
     */
    fun setStep(step: Int) {
        binding.setupProgress.progress = step
        val text = getString(R.string.device_title_step);
        val split = text.split("%s");
        TextSpanBuilder()
            .append(split[0])
            .appendColored(step.toString(), 0xFFE55088.toInt())
            .append(split[1])
            .into(binding.setupStep)
    }

    /**
     * Uses the state's runtime class name as the fragment tag, so there is one fragment per state
     * class. A fragment that already exists is reused with its view state kept rather than
     * rebuilt. Showing the new fragment and hiding the old one happen in one transaction.
     */
    fun switchPage(state: ChargeSetupViewModel.UiState) {
        val transaction = supportFragmentManager.beginTransaction()
        var fragment = supportFragmentManager.findFragmentByTag(state.javaClass.name)
        if (fragment == null) {
            fragment = createFragment(state)
            transaction.add(R.id.fl_content, fragment, state.javaClass.name)
        }
        transaction.show(fragment)
        currentFragment?.let(transaction::hide)
        // The cast holds because every fragment added under these tags comes from createFragment.
        currentFragment = fragment as ChargerInitBaseFragment
        // Collection runs until onDestroy, so a state can arrive after the instance state has been
        // saved. A plain commit would throw in that case, while this one runs and may lose the
        // change if the activity is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * In Wi-Fi-only mode the flow skips the device-binding steps. It writes WifiConfig straight
     * into uiState and hides the step header, so the collector shows the Wi-Fi form first.
     */
    fun initView() {
        if (models.isOnlyConfigWifi()) {
            models.uiState.value = ChargeSetupViewModel.UiState.WifiConfig
            binding.setupProgress.hide()
            binding.setupStep.hide()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false, which means the full binding flow.
        models.setOnlyConfigWifi(intent.getBooleanExtra(ONLY_CONFIG_WIFI, false))
        // Throws if the extra is absent. launch always puts it, with "" as the default.
        devSn = intent.getStringExtra(DEV_SN)!!
        configModels.setDevSn(devSn)
        // Only the setup model gets a fallback. With devSn "", configModels receives "" and models
        // receives BleBaseViewModel.defaultDevSn().
        models.setDevSn(devSn.ifEmpty { BleBaseViewModel.defaultDevSn() })
        val uiState = models.uiState
        // Chooses the lifecycle pair that starts and stops collection. With CREATED, only the
        // onCreate and onDestroy callbacks act, and the other four pass non-matching states and do
        // nothing. Changing this to STARTED would collect only between onStart and onStop.
        val collectState = Lifecycle.State.CREATED
        // Collects the setup state while the activity is between onCreate and onDestroy.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The running collection, kept so stopCollecting can cancel it.
            private var job: Job? = null

            private fun stopCollecting(state: Lifecycle.State) {
                if (collectState == state) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollecting(state: Lifecycle.State) {
                if (collectState == state) {
                    // Launched in the activity's lifecycleScope, which is also cancelled when the
                    // activity is destroyed.
                    job = lifecycleScope.launch {
                        uiState.collect {
                            when (it) {
                                is ChargeSetupViewModel.UiState.Configured -> {
                                    binding.titleView.setTitle(getString(R.string.network_wifi_start_title))
                                    setStep(2)
                                }

                                is ChargeSetupViewModel.UiState.Configuring -> {
                                    binding.titleView.setTitle(getString(R.string.network_wifi_start_title))
                                    setStep(2)
                                }

                                is ChargeSetupViewModel.UiState.ConfigFailed -> {
                                    binding.titleView.setTitle(getString(R.string.network_wifi_start_title))
                                    setStep(2)
                                }

                                is ChargeSetupViewModel.UiState.Loading -> {
                                    // The step depends on binding: a device already bound to the
                                    // network is on step 2, otherwise step 1. The title is left as
                                    // the previous state set it.
                                    var step = 1
                                    if (models.isNetworkBound()) {
                                        step = 2
                                    }
                                    setStep(step)
                                }

                                is ChargeSetupViewModel.UiState.WifiStart -> {
                                    binding.titleView.setTitle(getString(R.string.network_wifi_start_title))
                                    setStep(2)
                                }

                                is ChargeSetupViewModel.UiState.WifiConfig -> {
                                    binding.titleView.setTitle(getString(R.string.network_wifi_start_title))
                                    setStep(2)
                                }

                                is ChargeSetupViewModel.UiState.Failed -> {
                                    // Only the step is reset; the title stays as the previous
                                    // state set it.
                                    setStep(1)
                                }

                                is ChargeSetupViewModel.UiState.Error,
                                is ChargeSetupViewModel.UiState.Idle,
                                is ChargeSetupViewModel.UiState.NotBound -> {
                                    binding.titleView.setTitle(getString(R.string.device_add_title))
                                    setStep(1)
                                }
                            }
                            // Runs for every state, after the header has been updated.
                            switchPage(it)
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
        // Full-flow mode only; it pairs with release in onDestroy. Both checks read the flag set
        // once above, so they always agree.
        if (!models.isOnlyConfigWifi()) {
            models.restart()
        }
        binding.titleView.commonTitle(this)
        // The visible fragment may handle back itself, and onBackPress returning false closes the
        // activity. Before any fragment exists the press does nothing.
        binding.titleView.setBackListener {
            currentFragment?.run {
                if (!onBackPress()) {
                    finish()
                }
            }
        }
        // Runs last, after the observer has been added, so the WifiConfig state it sets goes
        // through the same collector.
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!models.isOnlyConfigWifi()) {
            models.release()
        }
    }

    companion object {

        const val DEV_SN = "devSn"
        const val ONLY_CONFIG_WIFI = "onlyConfigWifi"

        /**
         * On Android 12 (S) and later, BLE use needs the Bluetooth runtime permissions. Earlier
         * versions need location permission for BLE scanning instead.
         */
        fun launch(context: Context, onlyConfigWifi: Boolean, devSn: String = "") {
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) arrayOf(
                Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE
            ) else arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
            PermissionUtils.requestPermissionsWithTip(
                context,
                object : PermissionCallback {
                    // On denial the activity is not started; only a toast is shown.
                    override fun onDenied(permission: Array<String>) {
                        Toast.makeText(context, R.string.error_ble_bind_error, Toast.LENGTH_SHORT)
                            .show()
                    }

                    override fun onGranted(permission: Array<String>) {
                        // Puts the extras under the same keys that onCreate reads back.
                        val intent = Intent(context, ChargerNetworkSetupActivity::class.java)
                        intent.putExtra(ONLY_CONFIG_WIFI, onlyConfigWifi)
                        intent.putExtra(DEV_SN, devSn)
                        context.startActivity(intent)
                    }
                },
                permissions,
                false,
                null
            )
        }

    }
}
