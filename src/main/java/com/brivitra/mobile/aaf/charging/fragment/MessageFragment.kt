/*
 * Pulling to refresh asks the shared view model for a new summary, and the next notifyCommFlow
 * value both redraws the three rows and ends the refresh animation. A second collector shows or
 * hides the notification tip from homeDateState. Both collectors run in the view's lifecycle
 * scope, so they stop when the view is destroyed and start again when onViewCreated runs for a new
 * view.
 */
package com.brivitra.mobile.aaf.charging.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.res2.LayoutIds
import app.res2.StringIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.andview.refreshview.XRefreshView
import com.brivitra.mobile.aaf.charging.activity.ErrorInfoListActivity
import com.brivitra.mobile.aaf.charging.common.BaseFragment
import com.brivitra.mobile.aaf.charging.viewmodel.MessageViewModel
import com.brivitra.mobile.aaf.domain.charge.databinding.FragmentMessageBinding
import com.brivitra.mobile.aaf.service.charge.models.NotifyCommDto
import com.brivitra.mobile.aaf.user.activity.NotificationConfigActivity
import com.brivitra.mobile.aaf.utils.ui.hide
import com.brivitra.mobile.aaf.utils.ui.setVisibleOrGone
import kotlinx.coroutines.launch

/**
 * Message tab: one row each for errors (type 1), service (2) and system (3) notifications with the
 * unread count and the last unread title and time; a row opens that type's list. A tip offers the
 * notification settings while notifications are off. Shares MainActivity's MessageViewModel.
 */
class MessageFragment : BaseFragment(LayoutIds.fragment_message) {
    private val binding: FragmentMessageBinding by viewBinding(FragmentMessageBinding::bind)
    private val models: MessageViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rlErrors.setOnClickListener { ErrorInfoListActivity.start(requireContext(), 1) }
        binding.rlService.setOnClickListener { ErrorInfoListActivity.start(requireContext(), 2) }
        binding.rlSystem.setOnClickListener { ErrorInfoListActivity.start(requireContext(), 3) }
        binding.tvNotificationSet.setOnClickListener { NotificationConfigActivity.start(requireContext()) }
        // Closing the tip only hides it until homeDateState emits again, which sets its visibility
        // anew.
        binding.ivClose.setOnClickListener { binding.llNotifyTip.hide() }
        binding.xRefreshView.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // This only asks for a new summary; the spinner stops in the notifyCommFlow
                // collector below, so it keeps spinning until that flow emits.
                models.refreshNotificationSummary()
            }
        })
        // The view's lifecycle scope, not the fragment's, keeps the collectors from touching the
        // binding after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            models.notifyCommFlow.collect {
                updateUI(it)
                binding.xRefreshView.stopRefresh()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            models.homeDateState.collect {
                // The home data says whether the user turned notifications on.
                binding.llNotifyTip.setVisibleOrGone(!it.enableNotify)
            }
        }
    }

    /**
     * Without an unread title, the error row falls back to the "everything fine" text and the
     * service and system rows to "no message".
     */
    private fun updateUI(dto: NotifyCommDto) {
        bindRow(binding.tvErrorCount, binding.tvErrorMessage, binding.tvErrorTime,
            dto.unreadErrorCount, dto.lastUnreadErrorTitle, dto.lastUnreadErrorTime, StringIds.message_everything_fine)
        bindRow(binding.tvServiceNotificationCount, binding.tvServiceNotificationMessage, binding.tvServiceNotificationTime,
            dto.unreadServiceCount, dto.lastUnreadServiceTitle, dto.lastUnreadServiceTime, StringIds.message_no_message)
        bindRow(binding.tvSysCount, binding.tvSystemNotificationMessage, binding.tvSystemNotificationTime,
            dto.unreadSystemCount, dto.lastUnreadSystemTitle, dto.lastUnreadSystemTime, StringIds.message_no_message)
    }

    /**
     * The count shows only while something is unread; without an unread title the row says so.
     */
    private fun bindRow(
        countText: TextView,
        messageText: TextView,
        timeText: TextView,
        count: Int,
        title: String?,
        time: String,
        emptyText: Int,
    ) {
        // The text is set even for zero: count 0 writes "0" but hides it, while count 3 shows "3".
        countText.text = count.toString()
        countText.setVisibleOrGone(count > 0)
        // TextUtils.isEmpty treats both null and "" as no title; the time below is set as given
        // either way.
        messageText.text = if (TextUtils.isEmpty(title)) getString(emptyText) else title
        timeText.text = time
    }
}
