/*
 * Lets the user pick an electricity meter model from a bottom-sheet list and type its SN, then
 * opens MeterConfigActivity with both values. onCreate builds the views first and then calls
 * initData, which asks the view model for the model list and attaches two lifecycle observers.
 * Each observer collects one flow in lifecycleScope and hands its values to an emitter. One
 * emitter fills the adapter's list; the other pre-fills the inputs from a ChargerConfigDto.
 * meterModelAdapter is the shared state: the sheet's confirm button, the continue button and both
 * emitters read or write its list or selected model.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityMeterSnAddBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig
import com.brivitra.mobile.aaf.utils.ui.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * SN添加页面
 * 设置电表型号和sn
 */
@AndroidEntryPoint
class MeterSnAddActivity :
        Hilt_MeterSnAddActivity(
                R.layout.activity_meter_sn_add
        ) {
    /**
     * Assigned only in initBottomView; the click handlers and both emitters read it, so none of
     * them may run before initView.
     */
    private lateinit var meterModelAdapter: MeterModelAdapter

    private val binding: ActivityMeterSnAddBinding by viewBinding(ActivityMeterSnAddBinding::bind)

    //bottom
    private fun initBottomView() {
        // The confirm listener copies the adapter's current selection into the model field and
        // closes the sheet.
        binding.bottomView
                .setLayout(
                        R.layout.content_meter_config,
                        326
                )
                .setOnConfirmListener {
                    val modelSelected = meterModelAdapter.getSelectedModel()
                    binding.selectMeterModelText.setText(modelSelected)
                    binding.bottomView.dismiss()
                }
                .setTitle(
                        getString(R.string.config_meter_model)
                )

        // Looked up after setLayout so the content passed there is in place; the !! throws if that
        // layout has no view with this id.
        val listRecyclerView = binding.bottomView.findViewById<RecyclerView>(R.id.recycler_view)!!
        listRecyclerView.layoutManager = LinearLayoutManager(this@MeterSnAddActivity)
        // Starts empty; ListEmitter later fills this same list in place through getMeterModels.
        meterModelAdapter = MeterModelAdapter(mutableListOf())
        listRecyclerView.adapter = meterModelAdapter
    }

    fun onChangeMeterModel() {
        binding.bottomView.show()
    }

    /**
     * Replaces the adapter's list contents with each emitted list and redraws every row. It runs
     * in lifecycleScope, which dispatches on the main thread, so touching the adapter here is
     * allowed.
     */
    private class ListEmitter(
        private val activity: MeterSnAddActivity
    ) : FlowCollector<List<String>> {
        override suspend fun emit(it: List<String>) {
            val list = activity.meterModelAdapter.getMeterModels()
            list.clear()
            list.addAll(it)
            activity.meterModelAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Pre-fills the adapter selection, the model field and the SN field only for ChargerConfigDto;
     * any other ChargerConfig value leaves the screen unchanged.
     */
    private class ChargerConfigEmitter(
        private val activity: MeterSnAddActivity
    ) : FlowCollector<ChargerConfig> {
        override suspend fun emit(config: ChargerConfig) {
            when (config) {
                is ChargerConfig.ChargerConfigDto -> {
                    val modelSelected = config.meterType
                    activity.meterModelAdapter.setSelectedModel(modelSelected)
                    activity.binding.selectMeterModelText.setText(modelSelected)
                    activity.binding.meterSnEdit.setText(config.meterSn)
                }

                else -> {}
            }
        }
    }

    /**
     * Ties one collection job to a matched pair of lifecycle callbacks chosen by targetState:
     * CREATED uses onCreate/onDestroy, STARTED uses onStart/onStop, and RESUMED uses
     * onResume/onPause. Callbacks for other states do nothing. With CREATED, as initData passes,
     * the flow is collected from create until destroy.
     */
    private class ListObserver(
        private val targetState: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<List<String>>,
        private val activity: MeterSnAddActivity,
    ) :
        DefaultLifecycleObserver {

        /**
         * The running collection, or null when none; cancelCollection clears it so a later start
         * can assign a fresh one.
         */
        private var job: Job? = null

        private fun startCollection(state: Lifecycle.State) {
            if (targetState == state) {
                job =
                    owner.lifecycleScope.launch {
                        flow.collect(
                            ListEmitter(
                                activity = activity
                            )
                        )
                    }
            }
        }

        private fun cancelCollection(state: Lifecycle.State) {
            if (targetState == state) {
                // The safe call covers a stop event that arrives with no collection running.
                job?.cancel()
                job = null
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            startCollection(Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancelCollection(Lifecycle.State.CREATED)
        }

        override fun onPause(owner: LifecycleOwner) {
            cancelCollection(Lifecycle.State.RESUMED)
        }

        override fun onResume(owner: LifecycleOwner) {
            startCollection(Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            startCollection(Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            cancelCollection(Lifecycle.State.STARTED)
        }
    }

    /**
     * Uses the same lifecycle pairing as ListObserver, but feeds ChargerConfigEmitter from a
     * ChargerConfig flow.
     */
    private class ChargerConfigObserver(
        private val targetState: Lifecycle.State,
        private val owner: LifecycleOwner,
        private val flow: Flow<ChargerConfig>,
        private val activity: MeterSnAddActivity,
    ) :
        DefaultLifecycleObserver {

        private var job: Job? = null

        private fun startCollection(state: Lifecycle.State) {
            if (targetState == state) {
                job =
                    owner.lifecycleScope.launch {
                        flow.collect(
                            ChargerConfigEmitter(
                                activity = activity
                            )
                        )
                    }
            }
        }

        private fun cancelCollection(state: Lifecycle.State) {
            if (targetState == state) {
                job?.cancel()
                job = null
            }
        }

        override fun onCreate(owner: LifecycleOwner) {
            startCollection(Lifecycle.State.CREATED)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            cancelCollection(Lifecycle.State.CREATED)
        }

        override fun onPause(owner: LifecycleOwner) {
            cancelCollection(Lifecycle.State.RESUMED)
        }

        override fun onResume(owner: LifecycleOwner) {
            startCollection(Lifecycle.State.RESUMED)
        }

        override fun onStart(owner: LifecycleOwner) {
            startCollection(Lifecycle.State.STARTED)
        }

        override fun onStop(owner: LifecycleOwner) {
            cancelCollection(Lifecycle.State.STARTED)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // initData must run after initView: both emitters use meterModelAdapter, a lateinit that
        // initBottomView sets, so collecting first would throw on access.
        initData()
    }

    fun initView() {
        binding.titleView.commonTitle(
                this,
                getString(R.string.config_meter_config)
        )
        // Opens the same picker sheet that the continue button reopens when no model is chosen.
        binding.selectMeterModelText.setOnClickListener { onChangeMeterModel() }
        binding.continueButton.setOnClickListener {
            val modelSelected = meterModelAdapter.getSelectedModel()
            val meterSnEdit = binding.meterSnEdit.text.toString()
            // With no model chosen, the picker reopens instead of proceeding, and the SN check
            // below is not reached.
            if (modelSelected.isNullOrEmpty()) {
                onChangeMeterModel()
                return@setOnClickListener
            }
            // Model and SN are joined with @, so model M1 and SN 42 pass "M1@42".
            if (!TextUtils.isEmpty(meterSnEdit)) {
                // 1.有sn 跳转到电表配置页面
                MeterConfigActivity.start(
                        this,
                        "$modelSelected@$meterSnEdit"
                )
                // Removes this screen from the back stack, so backing out of the config page skips
                // it.
                finish()
            } else {
                // 2.没有sn 显示提示-则不能继续
                showToast(
                        this,
                        getString(
                                R.string.config_meter_sn_not_empty
                        )
                )
            }
        }

        // Sets meterModelAdapter; the click handlers above only read it when tapped, so
        // registering them first is fine.
        initBottomView()
    }

    private fun initData() {
        // Asks the view model to load models; they reach the adapter through meterListFlow, which
        // the observer added next collects.
        models.fetchMeterList()
        lifecycle.addObserver(
                ListObserver(
                        targetState = Lifecycle.State.CREATED,
                        owner = this,
                        flow = models.meterListFlow,
                        activity = this,
                )
        )
        // chargerConfigFlow() is called once here, and that one flow is collected for the
        // observer's lifetime.
        lifecycle.addObserver(
                ChargerConfigObserver(
                        targetState = Lifecycle.State.CREATED,
                        owner = this,
                        flow = models.chargerConfigFlow(),
                        activity = this,
                )
        )
    }

    companion object {
        /**
         * Opens the screen without extras; any pre-fill comes from chargerConfigFlow.
         */
        fun start(context: Context) {
            val intent = Intent(context, MeterSnAddActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Declared after use but lazily created by viewModels, so it is ready when onCreate calls
     * initData.
     */
    private val models: ChargerConfigViewModel by viewModels()

    /**
     * Hands the base activity the same view model instance this screen uses.
     */
    override fun viewModel(): BleBaseViewModel = models
}
