/*
 * Shows the RFID cards stored in a charger's configuration as a list, and lets the user delete a
 * card or start adding one. The card list is rebuilt in place whenever the view model's config
 * flow emits a config, and the adapter holds the same list object and is told to redraw. A delete
 * runs through a confirm dialog and then the view model's removeCard, and the list changes only
 * when the next config arrives. Adding a card first checks canAddCard, then opens a QR scan
 * screen, and hands off to the result screen or the manual-entry screen.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutIds
import app.res2.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.model.FRIDCardModel
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.view.CommonEmptyView
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityRfidCardManagerBinding
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemRfidCardBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.showToast
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter
import com.obrito.lib.core.view.YYAlertDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class  RFIDCardManagerActivity : Hilt_RFIDCardManagerActivity(LayoutIds.activity_rfid_card_manager) {

    /**
     * Bound to the same layout id that is passed to the superclass constructor, so the views exist
     * once super.onCreate has run.
     */
    private val binding: ActivityRfidCardManagerBinding by viewBinding(ActivityRfidCardManagerBinding::bind)

    /**
     * This single view model supplies the config flow, the loading flow, removeCard and
     * canAddCard, and viewModel() also hands it to the base class.
     */
    private val models: ChargerConfigViewModel by viewModels()

    companion object {
        // Uses a plain explicit intent with no extras, since the screen gets all its data from the
        // view model.
        fun launch(context: Context) {
            val intent = Intent(context, RFIDCardManagerActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Stays null until initAdapter runs, which is why the flow collector reaches it through ?.
     */
    var adapter: RFIDCardAdapter? = null

    /**
     * The adapter keeps this exact list, so it must only be changed in place and never reassigned,
     * or the adapter would keep showing the old list.
     */
    val fridCardModels = mutableListOf<FRIDCardModel>()

    private fun initAdapter() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // A delete only asks the view model to remove the card by serial number, and the row goes
        // away when the updated config is emitted.
        adapter = RFIDCardAdapter(this, fridCardModels) {
            models.removeCard(it)
        }
        binding.recyclerView.adapter = adapter

        // Whether this view shows is switched by enableEmptyView after each config update.
        binding.xRefreshView.setEmptyView(
            CommonEmptyView(
                this,
                getString(StringIds.config_no_rfid_card)
            )
        )
        // Pull to refresh is turned off, so only config emissions refresh the list.
        binding.xRefreshView.setPullRefreshEnable(false)
    }

    private fun initData() {
        // The flow is fetched once and reused each time collection restarts.
        val configFlow = models.chargerConfigFlow()
        // Because this is CREATED, only onCreate starts collection and only onDestroy stops it.
        // For example, onResume passes RESUMED, which does not equal CREATED, so it does nothing,
        // and collection runs for the whole lifetime of the activity.
        val activeState = Lifecycle.State.CREATED
        // Collects the config only while the lifecycle is in activeState; leaving it cancels the collection
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            var job: Job? = null

            fun stopCollecting(state: Lifecycle.State) {
                // A stop for any other state is a no-op, so the running job stays.
                if (activeState == state) {
                    job?.cancel()
                    job = null
                }
            }

            fun startCollecting(state: Lifecycle.State) {
                if (activeState == state) {
                    // Runs in lifecycleScope, and the handle is kept in job so that stopCollecting
                    // can cancel it.
                    job = lifecycleScope.launch {
                        configFlow.collect {
                            when (it) {
                                is ChargerConfig.ChargerConfigDto -> {
                                    // A null or empty card list takes the else branch, which
                                    // clears the rows.
                                    if (it.cardList != null && it.cardList!!.isNotEmpty()) {
                                        // The models are rebuilt from every config update, and the
                                        // adapter is then notified.
                                        fridCardModels.clear()
                                        it.cardList!!.forEach { t ->
                                            val indexOf = it.cardList!!.indexOf(t)
                                            // Pairs each card with the time at the same index, so
                                            // cardTimeList must be non-null and at least as long
                                            // as cardList, or the !! or the index access throws.
                                            fridCardModels.add(FRIDCardModel(t, it.cardTimeList!![indexOf]))
                                        }
                                        adapter?.notifyDataSetChanged()
                                    } else {
                                        fridCardModels.clear()
                                        adapter?.notifyDataSetChanged()
                                    }
                                    // Config types other than ChargerConfigDto reach the else
                                    // branch below and leave both the list and the empty view
                                    // unchanged.
                                    binding.xRefreshView.enableEmptyView(fridCardModels.size == 0)
                                }
                                else -> {

                                }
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

        // Shows the view model's loading state for its requests, such as removeCard.
        collectLoading(models.loadingFlow())
    }


    private fun initQRCode() {
        // Holds the title and message texts that the scan screen shows.
        val model = QRCodeChargerActivity.QRCodeModel(
            getString(StringIds.config_card_scan_title0),
            getString(StringIds.config_card_scan_message),
            getString(StringIds.config_card_scan_title)
        )

        QRCodeChargerActivity.Companion.launch(
            this, model,
            object : QRCodeChargerActivity.ResultListener {
                // Leaving the scan goes to the manual-entry screen instead.
                override fun onCancel() {
                    RFIDCardAddActivity.Companion.start(this@RFIDCardManagerActivity)
                }

                override fun onResult(result: String?) {
                    // TextUtils.isEmpty is true for null, so the !! below only runs on a non-empty
                    // string.
                    if (!TextUtils.isEmpty(result)) {
                        RFIDResultActivity.launch(this@RFIDCardManagerActivity, result!!)
                    } else {
                        this@RFIDCardManagerActivity.showToast(StringIds.config_rfid_sn_no_empty)
                    }
                }
            })


    }

    /**
     * Gives the base activity the same instance this screen uses.
     */
    override fun viewModel(): BleBaseViewModel = models

    fun initView() {
        binding.run {
            titleView.commonTitle(
                this@RFIDCardManagerActivity,
                getString(StringIds.config_rfid)
            )
            addManualLayout.setOnClickListener {
                // When this is false, no scan starts and only the toast is shown.
                if (models.canAddCard()) {
                    initQRCode()
                } else {
                    this@RFIDCardManagerActivity.showToast(this@RFIDCardManagerActivity.getString(StringIds.config_most_rfid_card))
                }
            }
        }
        // This runs inside initView, and onCreate calls initView before initData, so the adapter
        // exists before the first config is collected.
        initAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    /**
     * Reads the list passed in by reference, so rows follow changes the activity makes to that
     * list.
     */
    class RFIDCardAdapter(
        val context: Context,
        val fridCardModels: List<FRIDCardModel>,
        val removeBlock: (String) -> Unit
    ) : BaseRecyclerAdapter<RFIDCardAdapter.RFIDCardHolder>() {


        override fun getAdapterItemCount(): Int = fridCardModels.size

        override fun getViewHolder(view: View?): RFIDCardHolder? = null
        /**
         * Each holder inflates a new row binding. attachToParent is false because RecyclerView
         * attaches the row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isLast: Boolean)
                : RFIDCardHolder {
            return RFIDCardHolder(
                ItemRfidCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: RFIDCardHolder, position: Int, isLast: Boolean) {

            // Indexes straight into the shared list, so the list has to be in sync with the last
            // notifyDataSetChanged.
            val fridCardModel = fridCardModels[position]
            holder.binding.run {

                cardSnText.text = fridCardModel.sn
                // The binding time is placed into the formatted string as it is, with no extra
                // parsing.
                cardBuildTimeText.text =
                    context.getString(StringIds.config_card_binding_time, fridCardModel.buildTime)

                // The common_cancel button only dismisses the dialog. The button labelled
                // common_confirm, set as the negative button, dismisses it and then removes the
                // card.
                linkStateIcon.setOnClickListener {
                    YYAlertDialog.Builder(context)
                        .setTitleRes(StringIds.config_card_alert_title)
                        .setMessage(context.getString(StringIds.config_card_alert_msg, fridCardModel.sn))
                        .setPositiveButtonRes(StringIds.common_cancel) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setNegativeButtonRes(StringIds.common_confirm) { dialog, _ ->
                            dialog.dismiss()
                            // Uses the serial number captured when the row was bound, so a row
                            // rebound before the tap still sends its old card.
                            removeBlock.invoke(fridCardModel.sn)
                        }
                        .create()
                        .show()
                }

            }
        }

        /**
         * Keeps the row binding so that onBindViewHolder can reach the views without lookups.
         */
        class RFIDCardHolder(var binding: ItemRfidCardBinding) : RecyclerView.ViewHolder(binding.root) {
        }
    }
}
