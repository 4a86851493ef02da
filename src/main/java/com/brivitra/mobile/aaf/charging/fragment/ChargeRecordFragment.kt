/*
 * Shows the charging-record list with pull-to-refresh. On view creation, initView builds the
 * adapter and the list and has each pull ask the view model to reload; initData then triggers a
 * load and adds two view-lifecycle observers that collect the view model's orderList and
 * httpErrors flows. Each orderList emission gets its showTime flags set, replaces the adapter's
 * rows and ends the refresh; each httpErrors emission only ends the refresh. ChargeListAdapter
 * binds one ChargerOrderDto per row, styling it by userType and hiding the user columns when the
 * viewer is not the owner.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.brivitra.mobile.aaf.charging.utils.isOwner
import com.brivitra.mobile.aaf.charging.view.CommonEmptyView
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.FragmentChargeRecordBinding
import com.brivitra.mobile.aaf.domain.charge.databinding.ItemChargeRecordListBinding
import com.brivitra.mobile.aaf.service.charge.models.ChargerOrderDto
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.show
import com.andview.refreshview.XRefreshView
import com.andview.refreshview.recyclerview.BaseRecyclerAdapter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.res2.ColorRes
import app.res2.DrawableRes
import app.res2.LayoutIds
import app.res2.StringIds

class ChargeRecordFragment : ChargerInitBaseFragment(LayoutIds.fragment_charge_record) {

    private val binding: FragmentChargeRecordBinding by viewBinding(FragmentChargeRecordBinding::bind)
    private val models: ChargeRecordViewModel by activityViewModels()
    /**
     * Assigned in initView and read by the orderList collector, so it must be set before any
     * emission is collected.
     */
    private lateinit var adapter: ChargeRecordFragment.ChargeListAdapter

    private fun initView() {
        // Starts with an empty list that the collector fills in place; the owner flag is computed
        // once here, so a role change only takes effect when the view is recreated.
        adapter = ChargeListAdapter(requireContext(), mutableListOf(), isOwner(models.userRole()))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChargeRecordFragment.adapter
        }


        // A pull only asks the view model to reload; the spinner is stopped later by one of the
        // two collectors, either on new orders or on an httpErrors emission.
        binding.xRefreshView.setXRefreshViewListener(object : XRefreshView.XRefreshViewListener {
            override fun onRefresh(isPullLoad: Boolean) {
                models.loadRecords()
            }
        })
        binding.xRefreshView.startRefresh()
    }

    /**
     * 初始化事件数据
     */
    private fun initData() {
        models.loadRecords()
        val orderFlow = models.orderList
        // Only CREATED matches, so only onCreate starts and only onDestroy cancels collection;
        // pause and stop leave it running. The observer follows the view's lifecycle, so
        // onCreate fires once the view reaches CREATED and collection begins then.
        val state = Lifecycle.State.CREATED
        // collect only while the view is in the given lifecycle state
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Holds the running collection so the matching stop can cancel it; null whenever
            // nothing is collecting.
            var job: Job? = null

            fun stop(target: Lifecycle.State) {
                if (state == target) {
                    job?.cancel()
                    job = null
                }
            }

            // start does not cancel an earlier job, so it relies on each start being followed by
            // its matching stop before the next start.
            fun start(target: Lifecycle.State) {
                if (state == target) {
                    job = viewLifecycleOwner.lifecycleScope.launch {
                        orderFlow.collect {
                            //更新显示
                            var last: ChargerOrderDto? = null
                            // Flags the first order and every order whose date differs from the
                            // one before it; for dates A, A, B the flags come out true, false,
                            // true, so a date label heads each run of equal dates.
                            it.orders.forEach {
                                it.showTime =
                                    if (last != null) if (last!!.date != it.date) true else false else true
                                last = it
                            }
                            // Clears and refills the adapter's own list rather than assigning a
                            // new one, because the adapter reads this same list for its count and
                            // its rows.
                            adapter.models.clear()
                            adapter.models.addAll(it.orders)
                            adapter.notifyDataSetChanged()
                            // Ends the refresh only after the new rows are in place.
                            binding.xRefreshView.stopRefresh()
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
        // A failed load produces no orderList emission, so this second collector is what ends the
        // refresh after an error.
        val loadEndFlow = models.httpErrors
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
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
                        loadEndFlow.collect {
                            // The error value is ignored; any emission ends the refresh.
                            binding.xRefreshView.stopRefresh()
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
        // Hands the refresh view a view that carries the no-record message.
        binding.xRefreshView.setEmptyView(
            CommonEmptyView(
                context, getString(
                    StringIds.device_record_no_record
                )
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: the collectors started in initData use the lateinit adapter,
        // which initView assigns.
        initView()
        initData()
    }


    /**
     * Binds one ChargerOrderDto per row; models is shared with the fragment, which mutates it and
     * then calls notifyDataSetChanged.
     */
    class ChargeListAdapter(
        private val context: Context,
        val models: MutableList<ChargerOrderDto>,
        val owner: Boolean
    ) : BaseRecyclerAdapter<ChargeListAdapter.ItemViewHolder>() {

        /**
         * Reads the live list size, so the count changes as soon as the fragment refills the list.
         */
        override fun getAdapterItemCount(): Int {
            return models.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
            checkScroll: Boolean
        ): ChargeListAdapter.ItemViewHolder {
            // attachToRoot is false because RecyclerView adds the row view to the parent itself.
            val binding = ItemChargeRecordListBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return ItemViewHolder(binding)
        }


        override fun onBindViewHolder(
            holder: ChargeListAdapter.ItemViewHolder,
            position: Int,
            isScrolling: Boolean
        ) {

            val order = models[position]
            holder.binding.timeText.text = order.date
            // Both branches are needed because holders are recycled; a label hidden for one order
            // would otherwise stay hidden for the next.
            if (order.showTime) {
                holder.binding.timeText.show()
            } else {
                holder.binding.timeText.hide()
            }
            with(holder.binding.identityText) {
                // userType 1 gets the red owner badge and text; every other value, including
                // unknown ones, gets the blue sharer badge.
                if (order.userType == 1) {
                    setBackgroundResource(DrawableRes.shape_red_10_right_bottom)
                    text = context.getString(StringIds.device_record_owner)
                    setTextColor(context.getColor(ColorRes.color_d52667))
                } else {
                    setBackgroundResource(DrawableRes.shape_blue_10_right_bottom)
                    text = context.getString(StringIds.device_record_sharer)
                    setTextColor(context.getColor(ColorRes.color_1c28d1))
                }
            }
            holder.binding.periodText.text = order.period
            holder.binding.durationText.text = order.duration
            holder.binding.energyText.text = order.power
            holder.binding.userNameText.text = order.userName
            // Because owner is fixed for the adapter's lifetime, every row is either always hidden
            // or never hidden, so recycled holders never need these views shown again.
            if (!owner) {
                holder.binding.identityText.hide()
                holder.binding.diverView.hide()
                holder.binding.userNameText.hide()
            }
        }

        override fun getViewHolder(v: View?): ItemViewHolder? {
            return null
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach its views without looking them up.
         */
        class ItemViewHolder(viewBinding: ItemChargeRecordListBinding) :
            RecyclerView.ViewHolder(viewBinding.root) {
            val binding = viewBinding
        }

    }
}
