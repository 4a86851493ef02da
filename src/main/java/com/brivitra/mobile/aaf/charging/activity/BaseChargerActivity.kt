/*
 * Keeps a charger screen in step with its BleBaseViewModel: it closes the screen, starts a
 * Bluetooth connection, or shows toasts and dialogs when the model's flows emit. onCreate gets the
 * model from the subclass through viewModel() and stores it in baseModel. It then registers five
 * lifecycle observers in initCollect and calls setup with default arguments. Each observer owns
 * one coroutine Job that collects one flow in lifecycleScope, and all of them compare against the
 * same state value. Several collectors can call finish() on their own, so whichever condition is
 * met first ends the activity.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.brivitra.mobile.aaf.charging.common.BaseActivity
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.service.charge.ble.bleMessage
import com.brivitra.mobile.aaf.service.charge.models.ChargerStatus
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.obrito.lib.core.view.YYAlertDialog
import context.AppContextHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.DebugLog
import res.R

/**
 * Subclasses pass their layout resource straight to BaseActivity and must supply the view model
 * through viewModel(); every flow handled below comes from that model.
 */
abstract class BaseChargerActivity(@LayoutRes layoutRes: Int) : BaseActivity(layoutRes) {

    /**
     * Assigned in onCreate from viewModel(). Because it is lateinit, reading it before onCreate
     * has run throws UninitializedPropertyAccessException. The collectors below also call into it
     * each time they handle an emission.
     */
    lateinit var baseModel: BleBaseViewModel


    /**
     * In this class it is called only from onCreate, right after super.onCreate, and its result
     * becomes baseModel.
     */
    abstract fun viewModel(): BleBaseViewModel

    // Each observer launches its collector when the lifecycle reaches [state]
    // and cancels it when the lifecycle leaves that state again.
    private fun initCollect() {
        // Every observer compares its callback's state with this one value. Only onCreate and
        // onDestroy pass CREATED, so they are the only callbacks that launch or cancel a job.
        // Example: onStart passes STARTED, which does not equal CREATED, so nothing happens.
        val state = Lifecycle.State.CREATED

        // The flow reference is read once, when the observer is registered. A later reassignment
        // of baseModel would not switch this collector to a new flow.
        val statusFlow = baseModel.statusFlow
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collector so cancelJob can stop it. It is reset to null after
            // cancelling, so a second cancel does nothing.
            var job: Job? = null

            fun cancelJob(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            // The coroutine runs in the activity's lifecycleScope, so it also ends when that scope
            // is cancelled on destroy, apart from cancelJob.
            fun launchJob(current: Lifecycle.State) {
                if (state == current) {
                    job = this@BaseChargerActivity.lifecycleScope.launch {
                        statusFlow.collect { status ->
                            if (status is ChargerStatus.ChargerStatusDto) {
                                // Only ChargerStatusDto emissions are inspected; other
                                // ChargerStatus values are ignored. A pointStatus of 3 finishes
                                // every subclass except ChargerDetailActivity, which stays open
                                // for the same status.
                                if (status.pointStatus == 3 && this@BaseChargerActivity !is ChargerDetailActivity) {
                                    // The log call runs only when DebugLog reports at least one
                                    // logger.
                                    if (DebugLog.loggerCount() > 0) {
                                        DebugLog.log(null, "start charge , finish config page")
                                    }
                                    finish()
                                }
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.CREATED)
            }

            // With state fixed at CREATED, the pause, resume, start and stop callbacks never
            // match. The collectors therefore keep running while the activity is in the
            // background, until onDestroy.
            override fun onPause(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.STARTED)
            }
        })


        // This is the same statusFlow as above, collected again by a separate job, so every
        // ChargerStatusDto emission reaches both collectors.
        val mqttStatusFlow = baseModel.statusFlow
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun cancelJob(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun launchJob(current: Lifecycle.State) {
                if (state == current) {
                    job = this@BaseChargerActivity.lifecycleScope.launch {
                        mqttStatusFlow.collect { status ->
                            if (status is ChargerStatus.ChargerStatusDto) {
                                // MQTT state is checked again for every ChargerStatusDto emission.
                                // While it reports not connected, each status posts a message
                                // through bleMessage and calls connectBle() once. Example: three
                                // statuses arriving while MQTT is down give three connectBle()
                                // calls.
                                if (!baseModel.isMqttConnected()) {
                                    bleMessage(AppContextHolder.context, "MQTT未连接，开始尝试连接蓝牙!")
                                    baseModel.connectBle()
                                } else {
                                    bleMessage(AppContextHolder.context, "MQTT已连接，不连接蓝牙!")
                                }

                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.STARTED)
            }
        })

        // Each emitted list is compared with the config that baseModel reports as selected at the
        // moment that list arrives.
        val configListFlow = baseModel.configListFlow
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun cancelJob(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun launchJob(current: Lifecycle.State) {
                if (state == current) {
                    job = this@BaseChargerActivity.lifecycleScope.launch {
                        configListFlow.collect {
                            it.forEach {
                                // return@collect ends handling of this one list only, and
                                // collection goes on with the next emission. Example: if
                                // selectedConfig() equals B, the list [A, B] returns early and
                                // keeps the screen open, while [A] or an empty list falls through
                                // to finish().
                                if (it == baseModel.selectedConfig()) {
                                    return@collect
                                }
                            }
                            // Reached only when no element equals the selected config, which
                            // includes an empty list.
                            finish()
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.STARTED)
            }
        })

        val finishFlag = baseModel.finishFlag
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun cancelJob(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun launchJob(current: Lifecycle.State) {
                if (state == current) {
                    job = this@BaseChargerActivity.lifecycleScope.launch {
                        finishFlag.collect {
                            // Only true values act. A false emission is ignored, and each true
                            // emission calls finish().
                            if (it) {
                                finish()
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.STARTED)
            }
        })

        val errorFlow = baseModel.errorFlow
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun cancelJob(current: Lifecycle.State) {
                if (state == current) {
                    job?.cancel()
                    job = null
                }
            }

            fun launchJob(current: Lifecycle.State) {
                if (state == current) {
                    job = this@BaseChargerActivity.lifecycleScope.launch {
                        errorFlow.collect {

                            // Codes 2, 5 and 7 show a toast and codes 1, 3 and 4 show a dialog.
                            // Any other code, handled by the empty else branch, produces no
                            // feedback.
                            when (it.code) {

                                2 -> {
                                    showToast(R.string.device_in_use_message)
                                }
                                5 -> {
                                    showToast(R.string.device_lock_operate_error)
                                }

                                // A single-button dialog whose OK button only dismisses it, so the
                                // screen stays open.
                                1 -> {
                                    YYAlertDialog.Builder(this@BaseChargerActivity)
                                        .setMessage(getString(R.string.device_no_network_message))
                                        .setTitle(getString(R.string.device_no_network_title))
                                        .setNegativeButtonRes(
                                            R.string.common_ok,
                                            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                        .create().show()
                                }

                                // In this dialog the negative button carries the OK label and the
                                // positive button carries the cancel label. Cancel only dismisses
                                // the dialog.
                                4 -> {
                                    YYAlertDialog.Builder(this@BaseChargerActivity)
                                        .setMessage(getString(R.string.device_bluetooth_off_message))
                                        .setTitle(getString(R.string.device_bluetooth_off_title))
                                        .setNegativeButtonRes(
                                            R.string.common_ok,
                                            DialogInterface.OnClickListener { dialog, _ ->
                                                if (baseModel.isBleOpen()) {
                                                    // When isBleOpen() returns true, OK calls openBle().
                                                    // When it returns false, OK shows a failure toast
                                                    // and finishes the activity. In both cases the
                                                    // dialog is dismissed afterwards.
                                                    baseModel.openBle()
                                                } else {
                                                    showToast(
                                                        getString(R.string.device_open_ble_failed)
                                                    )
                                                    finish()
                                                }

                                                dialog.dismiss()
                                            })
                                        .setPositiveButtonRes(
                                            R.string.common_cancel,
                                            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                                        .create().show()

                                }

                                // A toast only; unlike code 4, the screen is left open and nothing
                                // else is called.
                                7 -> {
                                    showToast(
                                        R.string.device_no_connected
                                    )
                                }

                                // OK opens ErrorInfoListActivity from this activity with the
                                // argument 1 and then dismisses the dialog. Cancel only dismisses
                                // and keeps the screen open.
                                3 -> {
                                    YYAlertDialog.Builder(this@BaseChargerActivity)
                                        .setMessage(getString(R.string.device_error_message))
                                        .setTitle(getString(R.string.device_error))
                                        .setNegativeButtonRes(
                                            R.string.common_ok,
                                            DialogInterface.OnClickListener { dialog, _ ->
                                                ErrorInfoListActivity.start(this@BaseChargerActivity, 1)
                                                dialog.dismiss()
                                            })
                                        .setPositiveButtonRes(
                                            R.string.common_cancel,
                                            DialogInterface.OnClickListener { dialog, _ ->
                                                dialog.dismiss()
                                            })
                                        .create().show()

                                }
                                else -> {}
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                launchJob(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                cancelJob(Lifecycle.State.STARTED)
            }
        })


    }


    /**
     * Shows a one-button dialog with the in-use title and message, and OK only dismisses it. Error
     * code 2 above shows a toast with the same message instead of this dialog.
     */
    private fun tipInUse() {
        YYAlertDialog.Builder(this)
            .setMessage(getString(R.string.device_in_use_message))
            .setTitle(getString(R.string.device_in_use_titile))
            .setNegativeButtonRes(
                R.string.common_ok,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                }).create().show()
    }

    /**
     * Delegates to MeterSnAddActivity.start with this activity as the starting context. This
     * activity is not finished here.
     */
    fun onChangeMeter() {
        MeterSnAddActivity.start(this)
    }

    /**
     * The order matters: super.onCreate first, then the view model, then the observers, then
     * setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before initCollect, which reads flows from baseModel and would otherwise
        // hit the uninitialized lateinit property.
        baseModel = viewModel()
        // This only registers the observers. Their jobs start once each observer receives the
        // ON_CREATE event.
        initCollect()
        // setup receives BleBaseViewModel's default arguments; neither savedInstanceState nor the
        // launching intent is passed to it here.
        baseModel.setup(BleBaseViewModel.defaultArgs())
    }

}
