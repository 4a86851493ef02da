/*
 * Runs the home screen. It shows the user's chargers as a card pager with a page indicator, totals
 * for charging time and energy, a greeting for the time of day and pull-to-refresh. onViewCreated
 * calls initView to wire the views and then initData, which adds three view-lifecycle observers.
 * Operation-success events and a true charger state start a refresh, and the refresh listener asks
 * the user view model to reload home data. Each home data value is drawn by updateUI and stops the
 * spinner. The two view models are scoped to the activity, so their state is shared beyond this
 * fragment.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.andview.refreshview.XRefreshView
import com.brivitra.charging.BuildConfig
import com.brivitra.charging.R
import com.brivitra.mobile.aaf.charging.activity.BleTextActivity
import com.brivitra.mobile.aaf.charging.activity.ChargerDetailActivity
import com.brivitra.mobile.aaf.charging.adapter.CardPagerAdapter
import com.brivitra.mobile.aaf.charging.common.BaseFragment
import com.brivitra.mobile.aaf.charging.databinding.FragmentHomeBinding
import com.brivitra.mobile.aaf.charging.view.IndicatorPopWindowHelper
import com.brivitra.mobile.aaf.charging.viewmodel.ChargerConfigViewModel
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto
import com.brivitra.mobile.aaf.service.charge.withFileUrl
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel
import com.brivitra.mobile.aaf.utils.ui.ViewUtils
import com.obrito.lib.core.util.DisplayUtils
import app.image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import statusbar.StatusBarUtils
import app.text.TextSpanBuilder
import java.util.Calendar

class HomeFragment: BaseFragment(R.layout.fragment_home) {


    /**
     * Bound to the fragment's view, so it may only be used between onViewCreated and the
     * destruction of the view.
     */
    private val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)

    private val models by activityViewModels<UserViewModel>()

    private val chargerModels by activityViewModels<ChargerConfigViewModel>()

    /**
     * Set in initView and read by updateUI, so updateUI must not run before initView.
     */
    private lateinit var mCardAdapter: CardPagerAdapter

    /**
     * Each tap on a notice icon builds a new helper and overwrites this field.
     */
    private var indicatorPopWindowHelper: IndicatorPopWindowHelper?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before initData, because the collectors started there call updateUI and the
        // refresh listener set here must be in place before startRefresh.
        initView()

        initData()
    }

    override fun onResume() {
        super.onResume()
        // Resets the reboot flag in the shared state holder to false on every resume.
        chargerModels.getStateHolder().changeReBoot.value = false
    }

    /**
     * Splits seconds into whole hours and leftover minutes. For example, 3725 gives "1 h 2 min"
     * and 3600 gives "1 h -- min". Anything under 60 seconds, zero included, shows "-- h -- min".
     */
    private fun bindTotalTime(view: TextView, totalSeconds: Int){
        TextSpanBuilder()
            .append(getChargerHour(totalSeconds).toString().orDashIfZero(), ViewUtils.spSize(24))
            .append(" h ")
            .append(getChargerMinute(totalSeconds).toString().orDashIfZero(), ViewUtils.spSize(24))
            .append(" min")
            .into(view)
    }

    /**
     * Shows totalPower divided by 10 with integer division. For example, 125 gives "12 kwh", and
     * any value from 0 to 9 gives "-- kwh".
     */
    private fun bindTotalCharge(view: TextView, totalPower: Int){
        TextSpanBuilder()
            .append((totalPower/10).toString().orDashIfZero(), ViewUtils.spSize(24))
            .append(" kwh")
            .into(view)
    }

    private fun chargeNotice(view: View){
        // The two notices differ only in their string and the boolean passed to the helper.
        indicatorPopWindowHelper = IndicatorPopWindowHelper(view, DisplayUtils.dpToPx(152f), true)
        indicatorPopWindowHelper!!.bindData(getString(R.string.device_total_charged_propmt))
        indicatorPopWindowHelper!!.show()
    }

    private fun chargeTimeNotice(view: View){
        indicatorPopWindowHelper = IndicatorPopWindowHelper(view, DisplayUtils.dpToPx(152f), false)
        indicatorPopWindowHelper!!.bindData(getString(R.string.device_charge_time_propmt))
        indicatorPopWindowHelper!!.show()
    }

    /**
     * Integer division truncates, so 7199 seconds gives 1.
     */
    private fun getChargerHour(seconds: Int): Int{
        return seconds / (60*60)
    }

    private fun getChargerMinute(seconds: Int): Int{
        // Minutes past the last whole hour, for example 3725 / 60 = 62 and 62 % 60 = 2.
        return  (seconds/60)%60
    }

    @SuppressLint("SetTextI18n")
    fun initView(){
        // A card tap opens the detail screen with the user id, the tapped relation and whether its
        // device serial is an off-peak device.
        mCardAdapter = CardPagerAdapter(requireContext()){
            ChargerDetailActivity.launch(requireContext(), models.userId, it, models.isOffPeakDevice(it.deviceSn))
        }
        // The top padding equals the status bar height, which keeps the content below the status
        // bar.
        binding.contentLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0,0)
        binding.viewPager.setAdapter(mCardAdapter)
        binding.viewPager.setOffscreenPageLimit(3)
        binding.viewPager.setRefreshView(binding.refreshView)
        // Bound again in updateUI after the adapter changes, so the indicator follows the current
        // page count.
        binding.indicator.setViewPager(binding.viewPager)
        binding.headPhotoIcon.setOnClickListener {
            showProfile(it)
        }
        binding.refreshView.setXRefreshViewListener(object: XRefreshView.SimpleXRefreshListener(){
            override fun onRefresh(isPullDown: Boolean) {
                // Every refresh, pull-down or started in code, reloads through the view model. The
                // result comes back through the homeData flow, whose collector stops the spinner.
                models.loadHomeData()
            }
        })
        // Only pull-down refresh is used; load-more is switched off.
        binding.refreshView.enableReleaseToLoadMore(false)
        binding.refreshView.setLoadComplete(true)
        binding.refreshView.enablePullUpWhenLoadCompleted(false)
        // Starts with dash placeholders until the first home data arrives.
        bindTotalTime(binding.totalTimeText, 0)
        bindTotalCharge(binding.totalChargeText, 0)
        binding.chargeNoticeIcon.setOnClickListener(::chargeNotice)
        binding.chargeTimeNoticeIcon.setOnClickListener(::chargeTimeNotice)
        // The empty state shows until a value with at least one relation arrives.
        ViewUtils.show(binding.emptyViewLayout)
        ViewUtils.hide(binding.viewPager)
        enableDebugShortcut()
        updateTip()
    }

    private fun initData(){
        // Each observer starts collecting when the lifecycle reaches [state] and cancels when it leaves it
        val state = Lifecycle.State.CREATED
        val homeData = models.homeData
        // Since state is CREATED, only onCreate and onDestroy start or stop collection; the other
        // callbacks match no target and do nothing. The view reaches CREATED right after
        // onViewCreated, so collection starts then and runs until the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
            // Holds the running collection so that stop can cancel it.
            var job: Job? = null

            fun stop(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            fun start(target: Lifecycle.State) {
                if (state == target) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        homeData.collect { value ->
                            if (!TextUtils.isEmpty(value.userId)) {
                                updateUI(value)
                                // Device serials in relation order, handed to the charger model.
                                val sns = if (value.relations.isEmpty()) emptyList() else value.relations.map { it.deviceSn }
                                chargerModels.updateDeviceSns(sns)
                            }
                            // A value whose time is 0 leaves the refresh spinner running.
                            if (value.time != 0L) {
                                binding.refreshView.stopRefresh()
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                start(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stop(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stop(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                start(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                start(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stop(Lifecycle.State.STARTED)
            }
        })
        // Uses the same observer pattern as above. Only success == true starts a refresh, so false
        // and null are ignored.
        val opSuccess = models.homeDataChange
        viewLifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
            var job: Job? = null

            fun stop(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            fun start(target: Lifecycle.State) {
                if (state == target) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        opSuccess.collect { value: OpSuccessDto ->
                            if (value.success == true){
                                binding.refreshView.startRefresh()
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                start(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stop(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stop(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                start(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                start(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stop(Lifecycle.State.STARTED)
            }
        })

        // Uses the same observer pattern again. A true value starts a refresh, which reloads home
        // data through the listener.
        val chargerState = chargerModels.getChargerStateFlow()
        viewLifecycleOwner.lifecycle.addObserver(object: DefaultLifecycleObserver {
            var job: Job? = null

            fun stop(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            fun start(target: Lifecycle.State) {
                if (state == target) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        chargerState.collect { value: Boolean ->
                            if (value) {
                                binding.refreshView.startRefresh()
                            }
                        }
                    }
                }
            }

            override fun onCreate(owner: LifecycleOwner) {
                start(Lifecycle.State.CREATED)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                stop(Lifecycle.State.CREATED)
            }

            override fun onPause(owner: LifecycleOwner) {
                stop(Lifecycle.State.RESUMED)
            }

            override fun onResume(owner: LifecycleOwner) {
                start(Lifecycle.State.RESUMED)
            }

            override fun onStart(owner: LifecycleOwner) {
                start(Lifecycle.State.STARTED)
            }

            override fun onStop(owner: LifecycleOwner) {
                stop(Lifecycle.State.STARTED)
            }
        })
        // Makes the first load. The spinner shows and the listener calls loadHomeData.
        binding.refreshView.startRefresh()
    }

    private fun showProfile(view: View) {
        // Only sets the flag on the activity-scoped model; the tapped view is not used.
        models.profileShown.value = true
    }

    private fun enableDebugShortcut() {
        // The long-press shortcut exists only when the build type is "debug". Returning true
        // consumes the long press.
        if (BuildConfig.BUILD_TYPE == "debug") {
            binding.morningText.setOnLongClickListener {
                BleTextActivity.start(requireContext())
                true
            }
        }
    }

    private fun updateTip(){
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        // Hours 0 to 11 are morning, 12 to 17 afternoon and 18 to 23 evening. For example, 17:59
        // gives afternoon and 18:00 gives evening.
        val textId = if (hour >=0 && hour < 12){
            R.string.device_good_morning
        }else if (hour >= 12 && hour < 18){
            R.string.device_good_afternoon
        }else{
            R.string.device_good_evening
        }
        ViewUtils.setTextRes(binding.morningText, textId)
    }

    @SuppressLint("SetTextI18n")
    private fun updateUI(dto: HomeDateDto){
        // Runs from a coroutine on the view lifecycle; if it arrives while detached, getString
        // would throw.
        if (!isAdded){
            return
        }
        // The adapter is rebuilt from scratch on each value, so removed relations disappear before
        // the single notifyDataSetChanged.
        mCardAdapter.clearRelations()
        dto.relations.forEach {
            mCardAdapter.addRelation(it)
        }
        mCardAdapter.notifyDataSetChanged()
        binding.indicator.setViewPager(binding.viewPager)
        // The label is followed by the relation count, for example "(3)" for three chargers.
        binding.chargeText.text = "${getString(R.string.device_charger)}(${dto.relations.size})"
        bindTotalTime(binding.totalTimeText, dto.totalTime)
        bindTotalCharge(binding.totalChargeText, dto.totalPower)
        if (dto.relations.isEmpty()){
            ViewUtils.show(binding.emptyViewLayout)
            ViewUtils.hide(binding.viewPager)
        }else{
            ViewUtils.hide(binding.emptyViewLayout)
            ViewUtils.show(binding.viewPager)
        }
        // Loads the avatar as a circle, using the mipmap as the placeholder and the URL built by
        // withFileUrl from showAvatar.
        ImageLoader.loadCircleImage(binding.headPhotoIcon, R.mipmap.img_avatar, withFileUrl(dto.showAvatar))
        binding.nameText.setText(dto.userName)
        // The greeting is recomputed on each update, so it follows the clock across refreshes.
        updateTip()
    }

    /**
     * Only the exact string "0" becomes "--"; other strings pass through unchanged.
     */
    fun String.orDashIfZero() = if (TextUtils.equals("0", this)) "--" else this

    companion object

}
