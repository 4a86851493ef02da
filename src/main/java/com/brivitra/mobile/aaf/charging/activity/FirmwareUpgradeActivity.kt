/*
 * Shows a list of charger firmware versions and lets the user switch the charger to one of them.
 * onCreate builds the title and list, then starts the refresh view, whose refresh callback asks
 * ChargerConfigViewModel to fetch firmwares. A lifecycle observer collects the view model's
 * firmware flow, replaces the list contents and stops the refresh animation. Tapping a row opens a
 * confirm dialog whose confirm button asks the view model to install that version and passes a
 * callback that shows a toast only on failure.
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
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityFirmwareUpgradeBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerFirmware
import com.brivitra.mobile.aaf.service.charge.models.ChargerFirmwareDto
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.andview.refreshview.XRefreshView
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FirmwareUpgradeActivity : Hilt_FirmwareUpgradeActivity(R.layout.activity_firmware_upgrade) {

    private val binding by viewBinding(ActivityFirmwareUpgradeBinding::bind)
    private val models by viewModels<ChargerConfigViewModel>()

    companion object {
        // Values compared against ChargerFirmwareDto.status; only NEWER is checked here, so every
        // other status gets the downgrade texts.
        const val NEWER = 1
        const val PREVIOUS = -1
        const val CURRENT = 0

        fun start(context: Context) {
            context.startActivity(Intent(context, FirmwareUpgradeActivity::class.java))
        }
    }

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts empty; rows arrive only through updateUI when the firmware flow emits.
        adapter = FirmwareAdapter(mutableListOf(), ItemClickHandler())
        binding.recyclerView.adapter = adapter
        binding.xrefreshview.setXRefreshViewListener(object : XRefreshView.XRefreshViewListener {
            override fun onRefresh(isPullDown: Boolean) {
                models.fetchFirmwares()
            }
        })
        // Shows the refresh indicator when the screen opens; the collector stops it after each
        // emission.
        binding.xrefreshview.startRefresh()
    }

    private fun initData() {
        val firmwareFlow = models.firmwareFlow
        // Only onCreate and onDestroy pass CREATED, so the collection runs from create to destroy;
        // the STARTED and RESUMED calls below match nothing and do nothing, e.g. onPause passes
        // RESUMED, which differs from CREATED, so the job keeps running.
        val activeState = Lifecycle.State.CREATED
        // Collects the firmware list while the lifecycle is within the given state.
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            private fun stopCollecting(state: Lifecycle.State) {
                if (activeState == state) {
                    // Cancelling and clearing the job stops updates to views that are being
                    // destroyed.
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollecting(state: Lifecycle.State) {
                if (activeState == state) {
                    // Each emission replaces the whole list and ends the pull-to-refresh state.
                    job = lifecycleScope.launch {
                        firmwareFlow.collect { resource ->
                            updateUI(resource)
                            binding.xrefreshview.stopRefresh()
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
        collectLoading(models.pinFlow)
    }

    /**
     * Replaces the adapter's rows in place instead of making a new adapter, then redraws every
     * row.
     */
    private fun updateUI(resource: ChargerFirmware) {
        adapter.models.clear()
        adapter.models.addAll(resource.list)
        adapter.notifyDataSetChanged()
    }

    fun initView() {
        binding.titleView.commonTitle(this, getString(R.string.config_firmware_update))
        initAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Supplies this screen's view model to the base activity.
     */
    override fun viewModel(): BleBaseViewModel = models

    /**
     * Set in initAdapter; updateUI or a click before that would throw, so initView must run before
     * initData.
     */
    private lateinit var adapter: FirmwareAdapter

    /**
     * Passed to the adapter as its row click callback; each click opens a confirmation first.
     */
    private inner class ItemClickHandler : (ChargerFirmwareDto) -> Unit {
        override fun invoke(data: ChargerFirmwareDto) {
            showConfirmDialog(data)
        }

        private fun showConfirmDialog(firmware: ChargerFirmwareDto) {
            // The confirm action is on the negative button, which is labelled OK; the positive
            // button, labelled cancel, only closes the dialog.
            YYAlertDialog.Builder(this@FirmwareUpgradeActivity)
                .setTitleRes(if (firmware.status == NEWER) R.string.config_firmware_upgrade else R.string.config_firmware_downgrade)
                .setMessageRes(if (firmware.status == NEWER) R.string.config_firmware_upgrade_message else R.string.config_firmware_downgrade_message)
                .setNegativeButtonRes(R.string.common_ok) { dialog, _ ->
                    dialog.dismiss()
                    // Requests the switch by the firmware's softVer; the result comes back through
                    // UpdateResultHandler.
                    models.upgradeFirmware(firmware.softVer, UpdateResultHandler(this@FirmwareUpgradeActivity))
                }
                .setPositiveButtonRes(R.string.common_cancel) { dialog, _ ->
                    dialog.dismiss()
                }.create().show()
        }
    }

    /**
     * Keeps a reference to the activity so it can show a toast when the result arrives.
     */
    private class UpdateResultHandler(private val activity: FirmwareUpgradeActivity) : (Boolean) -> Unit {
        override fun invoke(isSuccess: Boolean) {
            onUpdateResult(isSuccess)
        }

        fun onUpdateResult(isSuccess: Boolean) {
            // A successful result shows nothing; only a failure is reported to the user.
            if (!isSuccess) {
                activity.showToast(R.string.common_operation_failed)
            }
        }

    }
}
