/*
 * Lets the user pick a Wi-Fi network for a charger and passes its SSID and password to the shared
 * ChargeSetupViewModel. Pulling to refresh calls loadWifiList, while WifiListLifecycleObserver
 * collects viewModel.wifiList and, through WifiListEmitter, refills wifiModels and ends the
 * refresh. Tapping a network swaps the list panel for a password panel, and back press swaps it
 * back.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.adapter.WifiConfigAdapter
import com.brivitra.mobile.aaf.charging.dialog.AddWifiDialog
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.FragmentWifiConfigBinding
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.andview.refreshview.XRefreshView
import app.res2.LayoutIds

class ChargerWifiConfigFragment : ChargerInitBaseFragment(LayoutIds.fragment_wifi_config) {

    private val viewModel: ChargeSetupViewModel by activityViewModels()

    internal val binding by viewBinding(FragmentWifiConfigBinding::bind)

    /**
     * Set in initView, which must run before initData because WifiListEmitter notifies this
     * adapter each time a list arrives.
     */
    internal lateinit var wifiConfigAdapter: WifiConfigAdapter

    internal val wifiModels = mutableListOf<String?>()

    /**
     * Empty while the list panel shows; holds the tapped network while the password panel shows,
     * which is what onBackPress tests.
     */
    private var selectWifiName = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {

        binding.llAddManually.setOnClickListener {
            AddWifiDialog(requireContext()) { ssid, pwd ->
                startConnect(ssid, pwd)
            }.show()
        }
        ViewUtils.show(binding.llWifiChoose)
        ViewUtils.hide(binding.llWifiEnter)
        wifiConfigAdapter = WifiConfigAdapter(wifiModels) {
            selectWifiName = it
            // For a tapped network named Home the label reads “Home”, with curly quotes around it.
            binding.tvWifiName.text = "“$selectWifiName”"
            ViewUtils.hide(binding.llWifiChoose)
            ViewUtils.show(binding.llWifiEnter)
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = wifiConfigAdapter

        binding.btWifiContinue.setOnClickListener {
            val pwd = binding.etPass.text.toString()
            startConnect(selectWifiName, pwd)
        }

        binding.xRefreshView.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                viewModel.loadWifiList()
            }
        })
        // The refresh begun here is ended by WifiListEmitter when a list arrives.
        binding.xRefreshView.startRefresh()

    }

    private fun initData() {

        val wifiListFlow = viewModel.wifiList
        val state = Lifecycle.State.CREATED
        // The observer is tied to the fragment lifecycle with CREATED, so the flow is collected
        // from onCreate to onDestroy; an observer added after creation still receives onCreate
        // from the lifecycle registry.
        lifecycle.addObserver(WifiListLifecycleObserver(state, this, wifiListFlow, this))

    }


    private fun startConnect(ssid: String, password: String) {
        viewModel.configure(ssid, password)
        // Both the list selection and the manual dialog end here, so uiState becomes Configuring
        // right after configure is called.
        viewModel.uiState.value = ChargeSetupViewModel.UiState.Configuring
    }

    override fun onBackPress(): Boolean {
        if (!TextUtils.isEmpty(selectWifiName)) {
            selectWifiName = ""
            ViewUtils.show(binding.llWifiChoose)
            ViewUtils.hide(binding.llWifiEnter)
            return true
        }
        return super.onBackPress()
    }

    companion object {

        fun create() = ChargerWifiConfigFragment()

    }
}
