/*
 * Shows a device's charging records either as a record list or as a chart, keeping both fragments
 * in one container and switching which one is visible. onCreate reads the device serial, user id
 * and user type from the launch intent, then builds the title bar, fragments and bottom-sheet
 * filter before asking the view model to load data. When isOwner accepts the user type, the title
 * opens a bottom sheet of sharers, and confirming a choice passes that user to the view model.
 * Otherwise the screen is fixed to the caller's own user id and gets a plain history title.
 */
package com.brivitra.mobile.aaf.charging.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.fragment.ChargeRecordFragment
import com.brivitra.mobile.aaf.charging.fragment.ChartFragment
import com.brivitra.mobile.aaf.charging.utils.collectLoading
import com.brivitra.mobile.aaf.charging.utils.isOwner
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel
import com.brivitra.mobile.aaf.domain.charge.R
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityChargeRecordBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerUserDto
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChargeRecordActivity : Hilt_ChargeRecordActivity(R.layout.activity_charge_record) {
    private val binding by viewBinding(ActivityChargeRecordBinding::bind)
    private val models by viewModels<ChargeRecordViewModel>()
    lateinit var devSn: String
    lateinit var userId: String
    /**
     * Also the fallback when the intent carries no USER_TYPE extra, matching the default used in
     * onCreate.
     */
    var userType = 2
    /**
     * True shows the record list fragment and false shows the chart fragment; the title image
     * toggles it.
     */
    var isCard = true
    lateinit var chargerUserAdapter: ChargerUserAdapter
    var chargeRecordFragment: ChargeRecordFragment? = null
    var chartFragment: ChartFragment? = null
    /**
     * Marks the "all users" row with userId "-1"; the confirm listener finds it by == comparison
     * and sends null in its place.
     */
    lateinit var allModel: ChargerUserDto
    /**
     * Assigned in initView before the first switchFragment call, which sets its icon, so
     * switchFragment must not run earlier.
     */
    lateinit var changePageImage: ImageView

    companion object {
        const val DEV_SN: String = "devSn"
        const val USER_TYPE: String = "userType"
        const val USER_ID: String = "UserId"

        /**
         * Puts the three extras under the same keys that onCreate reads back.
         */
        @JvmStatic
        fun start(
            context: Context,
            devSn: String,
            userId: String,
            userType: Int,
        ) {
            val intent = Intent(context, ChargeRecordActivity::class.java)
            intent.putExtra(USER_TYPE, userType)
            intent.putExtra(DEV_SN, devSn)
            intent.putExtra(USER_ID, userId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If an extra is missing, toString() on the null result gives the text "null" instead of
        // throwing.
        devSn = intent.getStringExtra(DEV_SN).toString()
        userType = intent.getIntExtra(USER_TYPE, 2)
        userId = intent.getStringExtra(USER_ID).toString()
        // initView must come first, because initBottomView creates chargerUserAdapter, which the
        // user collector in initData writes to.
        initView()
        initData()
    }

    private fun initView() {
        allModel = ChargerUserDto(userId = "-1", userName = getString(R.string.common_all))
        binding.titleView.commonTitle(this, getString(R.string.common_all))
        binding.titleView.title().apply {
            if (isOwner(userType)) {
                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down,
                    0
                )
                setOnClickListener { binding.bottomView.show() }
            } else {
                text = getString(R.string.device_charging_history)
            }
        }
        // Each tap flips isCard and reapplies visibility, so the two modes alternate.
        changePageImage =
            binding.titleView.addImage(R.drawable.ic_chart) {
                isCard = !isCard
                switchFragment()
            }
        switchFragment()
        initBottomView()
    }

    /**
     * The first call creates both fragments and adds them to the same container. Later calls only
     * show one and hide the other, so each fragment keeps its state across switches. For example,
     * the first call with isCard true adds both, shows the records, hides the chart and sets the
     * ic_chart icon.
     */
    private fun switchFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        if (null == chargeRecordFragment) {
            chargeRecordFragment = ChargeRecordFragment()
            transaction.add(R.id.fl_charge_record_content, chargeRecordFragment!!)
        }
        if (null == chartFragment) {
            chartFragment = ChartFragment()
            transaction.add(R.id.fl_charge_record_content, chartFragment!!)
        }
        if (isCard) {
            transaction.show(chargeRecordFragment!!)
            transaction.hide(chartFragment!!)
        } else {
            transaction.hide(chargeRecordFragment!!)
            transaction.show(chartFragment!!)
        }
        transaction.setReorderingAllowed(true)
        transaction.commit()
        // The icon shows the mode a tap would switch to, not the mode now on screen.
        changePageImage.setImageResource(
            when (isCard) {
                true -> R.drawable.ic_chart
                false -> R.drawable.ic_card
            }
        )
    }

    private fun initBottomView() {
        binding.bottomView.setLayout(R.layout.content_meter_config, 353)
            .setOnConfirmListener { _ ->
                val selectModel = chargerUserAdapter.getSelectModel()
                binding.titleView.setTitle(selectModel.userName)
                // The "all" row is sent as null; any other row is passed as the selected user.
                models.setSelectedUser(if (selectModel == allModel) null else selectModel)
                binding.bottomView.dismiss()
            }
            .setTitle(getString(R.string.device_record_filter))
        // The !! throws if content_meter_config has no recycler_view.
        val recyclerView = binding.bottomView.findViewById<RecyclerView>(R.id.recycler_view)!!
        recyclerView.layoutManager = LinearLayoutManager(this)
        chargerUserAdapter = ChargerUserAdapter(mutableListOf())
        // Preselects the "all" row, so confirming without a choice keeps every user.
        chargerUserAdapter.setSelectModel(allModel)
        recyclerView.adapter = chargerUserAdapter
    }

    private fun initData() {
        models.observeHttpErrors(devSn)
        // The chart type state is kept by the repository; each record screen starts on this month.
        models.resetChartDate()
        models.setUserType(userType)
        models.loadRecords()
        // Non-owners never load the user list. Their own userId is set as the selected user.
        if (!isOwner(userType)) {
            models.setSelectedUser(ChargerUserDto(userId))
        } else {
            models.loadUsers()
            val userFlow = models.chargerUser
            // Only onCreate and onDestroy pass a state equal to CREATED, so collection runs from
            // creation to destruction. The pause, resume, start and stop callbacks never match.
            // addObserver catches a new observer up to the current state, so its onCreate still
            // runs even though the observer is added inside the activity's onCreate.
            val activeState = Lifecycle.State.CREATED
            // Collects the user flow only while the lifecycle is in activeState.
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                private var job: Job? = null

                private fun stopCollecting(state: Lifecycle.State) {
                    if (activeState == state) {
                        job?.cancel()
                        job = null
                    }
                }

                private fun startCollecting(state: Lifecycle.State) {
                    if (activeState == state) {
                        job = lifecycleScope.launch {
                            // Each emission rebuilds the adapter's list in place: it is cleared,
                            // and "all" plus the sharers are added only if there are sharers. For
                            // example, two sharers give three rows with "all" first, while zero
                            // sharers leave the list empty.
                            userFlow.collect { user ->
                                val userModels = chargerUserAdapter.getUserModels()
                                userModels.clear()
                                if (user.sharers.isNotEmpty()) {
                                    userModels.add(allModel)
                                    userModels.addAll(user.sharers)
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
        }
        // Starts only after the loads above have been requested.
        collectLoading(models.uiState)
    }

}
