/*
 * Loads, filters and refreshes the user's notification messages through the repository and exposes
 * the list as LiveData, alongside the repository's summary flow and a home-date state.
 * loadNotifications records the query it ran (type, read flag, date range, sort order) so that
 * reloadNotifications and markMessageRead can rerun it without the caller passing it again. The
 * setters write those same stored fields, so changing one and then reloading changes the next
 * query.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.models.HomeDateDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyCommDto
import com.brivitra.mobile.aaf.service.charge.models.NotifyItemDto
import com.brivitra.mobile.aaf.service.charge.repository.MessageRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * 消息视图模型
 */
class MessageViewModel(message: MessageRepository) : ViewModel() {

    private val repository: MessageRepository = message

    // 通知类型 (1 错误, 2 服务, 3 系统)
    private var notificationType: Int = 0

    // 已读 (1) 或未读 (0)
    private var isRead: Int = 0

    // 开始日期
    private var startDate: String? = null

    // 结束日期
    private var endDate: String? = null

    // 排序 (1 升序)
    private var isAsc: Int? = null

    // 通知信息流
    val notifyCommFlow: MutableStateFlow<NotifyCommDto> = repository.notifyCommDto

    // 消息列表
    private val _items = MutableLiveData<List<NotifyItemDto>>(emptyList())
    /**
     * This exposes the mutable LiveData itself, so outside code can also set or post to it.
     */
    val itemsLiveData: MutableLiveData<List<NotifyItemDto>> get() = _items

    // 首页日期状态
    val homeDateState = MutableStateFlow(HomeDateDto())

    /**
     * 判断是否有未读错误消息
     */
    fun hasUnreadErrors(): Boolean = notifyCommFlow.value.unreadErrorCount > 0

    /**
     * 加载通知列表
     */
    fun loadNotifications(notificationType: Int, isRead: Int, fromDate: String?, toDate: String?, isAsc: Int?) {
        viewModelScope.launch {
            // The query parameters are stored only after this call returns, and whether it
            // succeeded or not. A reload that starts before then still uses the previous query.
            val result = repository.notificationList(notificationType, isRead, fromDate, toDate, isAsc)
            setNotificationType(notificationType)
            setIsRead(isRead)
            setStartDate(fromDate)
            setEndDate(toDate)
            setIsAsc(isAsc)
            // Any non-success result is ignored, so the previous list stays on screen.
            when (result) {
                is BriviTraBffResult.Success -> {
                    // Each item is copied with its time set to now. Because time is a constructor
                    // property of the copy, a repeated response still gives items that are not
                    // equal to the earlier ones.
                    val notifyItemDtos = mutableListOf<NotifyItemDto>()
                    result.response.forEach { item ->
                        val newItem = item.copy(time = System.currentTimeMillis())
                        notifyItemDtos.add(newItem)
                    }
                    // postValue can be called from any thread; with several posts before delivery,
                    // only the last one reaches observers.
                    _items.postValue(notifyItemDtos)
                }
                else -> {}
            }
        }
    }

    /**
     * 重新加载通知消息列表
     */
    fun reloadNotifications() {
        // Type 0 is the initial value (types run from 1), so nothing is reloaded before a first
        // load.
        if (notificationType != 0) {
            // This reruns the last recorded query, including any values changed through the
            // setters since then.
            loadNotifications(notificationType, isRead, startDate, endDate, isAsc)
        }
    }

    /**
     * 刷新通知概览
     */
    fun refreshNotificationSummary() {
        viewModelScope.launch {
            // The result is discarded here; any update to the summary has to come from the
            // repository.
            repository.notificationSummary()
        }
    }

    /**
     * 标记消息为已读
     */
    fun markMessageRead(id: String) {
        viewModelScope.launch {
            // These calls run one after another in the same coroutine, so the summary is fetched
            // only after the read request completes.
            repository.readMessage(id)
            repository.notificationSummary()
            // reloadNotifications starts its own coroutine, so the reload is not awaited here.
            reloadNotifications()
        }
    }

    /**
     * 设置排序
     */
    fun setIsAsc(asc: Int?) {
        // The setters only store values; they take effect at the next reloadNotifications.
        isAsc = asc
    }

    /**
     * 设置开始日期
     */
    fun setStartDate(date: String?) {
        startDate = date
    }

    /**
     * 设置通知类型
     */
    fun setNotificationType(type: Int) {
        notificationType = type
    }

    /**
     * 设置已读状态
     */
    fun setIsRead(read: Int) {
        isRead = read
    }

    /**
     * 设置结束日期
     */
    fun setEndDate(date: String?) {
        endDate = date
    }

    /**
     * 设置首页日期
     */
    fun setHomeDate(dto: HomeDateDto) {
        // Assigning a new value replaces the whole date state; collectors get nothing if it equals
        // the current value.
        homeDateState.value = dto
    }
}
