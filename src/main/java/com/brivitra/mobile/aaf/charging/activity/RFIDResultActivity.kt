/*
 * Shows the outcome of adding an RFID card whose id arrives in the "result" intent extra. On
 * create, the activity starts collecting the view model's resultFlow. It then asks the model to
 * add the card and shows a loading step view. The collected value sets pageState to success or
 * failure, and updateUI draws the view for the current pageState, the only state shared between
 * the collector and the UI methods. The failure view offers a rescan that opens the QR scanner and
 * either reopens this screen with a new id or moves on to card entry.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.res2.MipmapIds
import app.res2.LayoutIds
import app.res2.StringIds
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityFirdCardResultBinding
import com.brivitra.mobile.aaf.utils.ui.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RFIDResultActivity : Hilt_RFIDResultActivity(LayoutIds.activity_fird_card_result) {

    /**
     * Read by updateUI: 1 is loading, 2 is success and 3 is failed. The starting 0 maps to no
     * view.
     */
    private var pageState = 0

    private val binding by viewBinding(ActivityFirdCardResultBinding::bind)
    private val models: ChargerConfigViewModel by viewModels()
    /**
     * Card id shown on the success view, read from the same "result" extra that initData passes to
     * addCard.
     */
    private var addCardId: String = ""

    override fun viewModel(): BleBaseViewModel = models

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    fun initView() {
        binding.titleView.commonTitle(this, getString(StringIds.config_card_scan_title))
    }

    private fun initData() {
        addCardId = intent?.getStringExtra("result")!!
        val resultFlow = models.resultFlow
        // Only the onCreate and onDestroy callbacks pass this state, so collection starts in
        // onCreate and is cancelled in onDestroy. The STARTED and RESUMED calls below never match
        // it and do nothing, so collection keeps running while the activity is paused or stopped.
        val collectState = Lifecycle.State.CREATED
        // Collects the card check result only while the lifecycle is in the collect state
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            private var job: Job? = null

            // Cancels and clears the job only when the given state is the collect state, so a
            // later startCollect creates a fresh job.
            private fun stopCollect(state: Lifecycle.State) {
                if (collectState == state) {
                    job?.cancel()
                    job = null
                }
            }

            private fun startCollect(state: Lifecycle.State) {
                if (collectState == state) {
                    job = lifecycleScope.launch {
                        resultFlow.collect {
                            // -1 marks a failed add and 1 a successful one. Any other emitted
                            // value leaves pageState and the view unchanged.
                            when (it) {
                                -1 -> {
                                    pageState = 3
                                    updateUI()
                                }

                                1 -> {
                                    pageState = 2
                                    updateUI()
                                }
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stopCollect(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stopCollect(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                startCollect(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stopCollect(Lifecycle.State.STARTED)
            }
        })
        // An empty id skips adding the card and goes straight to the failure view.
        val result = intent.getStringExtra("result")
        if (!TextUtils.isEmpty(result)) {
            // addCard reports its outcome through resultFlow, which is collected above.
            models.addCard(result!!)
            // The loading view stays until resultFlow emits -1 or 1.
            pageState = 1
        } else {
            pageState = 3
        }
        // Draws the initial state. Later changes come from the collector, which calls updateUI
        // again after setting pageState.
        updateUI()
    }

    fun updateUI() {
        // pageState 0, or any value other than 1, 2 or 3, leaves both views as they are.
        when (pageState) {
            1 -> {
                loading()
            }

            3 -> {
                failed()
            }

            2 -> {
                success()
            }
        }
    }

    /**
     * Hides the result view, then resets and restarts the step view with the wait text and an
     * empty sub tip.
     */
    private fun loading() {
        binding.run {
            resultView.visibility = View.GONE
            stepView.visibility = View.VISIBLE
            stepView.clearLoadingText()
                .setLoadingMainText(getString(StringIds.config_meter_wait))
                .setLoadingSubTipText("")
                .initStep()
            stepView.start()
        }
    }

    /**
     * Shows the success image with the added card id as a second sub line. The confirm button
     * finishes the activity, and the sub button text is cleared.
     */
    private fun success() {
        binding.run {
            resultView.visibility = View.VISIBLE
            stepView.visibility = View.GONE
            resultView.setMainText(getString(StringIds.config_card_result_title1))
                .setSubText(getString(StringIds.config_card_result_msg1))
                .setSubText2(addCardId)
                .setImageRes(MipmapIds.ic_result_success)
                .setMainOnClickListener {
                    finish()
                }
                .setBtMainText(getString(StringIds.common_confirm))
                .setBtSubText("")
        }
    }

    /**
     * The main button starts a rescan through initQRCode, and the cancel button finishes the
     * activity.
     */
    private fun failed() {
        binding.run {
            resultView.visibility = View.VISIBLE
            stepView.visibility = View.GONE
            resultView.setImageRes(MipmapIds.ic_result_failed)
                .setMainText(getString(StringIds.config_card_result_title0))
                .setSubText(getString(StringIds.config_card_result_msg0))
                .setMainOnClickListener {
                    initQRCode()
                }
                .setBtMainText(getString(StringIds.common_rescan))
                .setBtSubText(getString(StringIds.common_cancel))
                .setSubOnClickListener {
                    finish()
                }
        }
    }

    private fun initQRCode() {
        // The scanner gets the add-card title, the scan message and an empty third value.
        val qrCodeModel = QRCodeChargerActivity.QRCodeModel(
            getString(StringIds.config_card_add),
            getString(StringIds.config_card_scan_message),
            ""
        )
        // On cancel, the listener opens RFIDCardAddActivity. A non-empty scan reopens this screen
        // with the scanned id through launch, and an empty scan only shows a wrong-code toast.
        QRCodeChargerActivity.Companion.launch(this, qrCodeModel, object : QRCodeChargerActivity.ResultListener {
            override fun onCancel() {
                RFIDCardAddActivity.Companion.start(this@RFIDResultActivity)
                finish()
            }

            override fun onResult(data: String?) {
                if (!(TextUtils.isEmpty(data))) {
                    launch(this@RFIDResultActivity, data!!)
                    finish()
                } else {
                    showToast(this@RFIDResultActivity, StringIds.common_wrong_qr_code)
                }
            }
        })
        // Finishes right after opening the scanner, so closing the scanner does not come back to
        // this failed result.
        finish()
    }

    companion object {
        /**
         * The id is stored under the "result" key, which initData reads both for display and for
         * addCard.
         */
        fun launch(context: Context, rfid: String) {
            context.startActivity(
                Intent(context, RFIDResultActivity::class.java).apply {
                    putExtra("result", rfid)
                }
            )
        }
    }
}
