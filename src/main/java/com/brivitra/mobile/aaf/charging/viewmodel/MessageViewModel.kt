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

    // 页码
    private var page: Int = 0

    // 每页数量
    private var pageSize: Int = 0

    // 开始日期
    private var startDate: String? = null

    // 结束日期
    private var endDate: String? = null

    // 过滤类型
    private var filterType: Int? = null

    // 通知信息流
    val notifyCommFlow: MutableStateFlow<NotifyCommDto> = repository.getNotifyCommDto()

    // 消息列表
    private val _items = MutableLiveData<List<NotifyItemDto>>(emptyList())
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
    fun loadNotifications(pageIndex: Int, pageSize: Int, fromDate: String?, toDate: String?, type: Int?) {
        viewModelScope.launch {
            val result = repository.notificationList(pageIndex, pageSize, fromDate, toDate, type)
            // Query settings are stored only after the request returns, and even when it fails, so
            // reloadNotifications repeats the last finished request.
            setPage(pageIndex)
            setPageSize(pageSize)
            setStartDate(fromDate)
            setEndDate(toDate)
            setFilterType(type)
            // Results other than Success leave the current list unchanged.
            when (result) {
                is BriviTraBffResult.Success -> {
                    val notifyItemDtos = mutableListOf<NotifyItemDto>()
                    result.response.forEach { item ->
                        val newItem = item.copy(timestamp = System.currentTimeMillis())
                        notifyItemDtos.add(newItem)
                    }
                    // postValue works from any thread, but if several loads post before observers
                    // run, only the last list is delivered.
                    _items.postValue(notifyItemDtos)
                }
            }
        }
    }

    /**
     * 重新加载通知消息列表
     */
    fun reloadNotifications() {
        // Page 0 is both the initial value and a valid pageIndex, and in either case nothing is
        // reloaded.
        if (page != 0) {
            loadNotifications(page, pageSize, startDate, endDate, filterType)
        }
    }

    /**
     * 刷新通知概览
     */
    fun refreshNotificationSummary() {
        viewModelScope.launch {
            repository.notificationSummary()
        }
    }

    /**
     * 标记消息为已读
     */
    fun markMessageRead(id: String) {
        viewModelScope.launch {
            // These run in order: mark read, refresh the summary, then reload the list.
            repository.readMessage(id)
            repository.notificationSummary()
            reloadNotifications()
        }
    }

    /**
     * 设置过滤类型
     */
    fun setFilterType(type: Int?) {
        filterType = type
    }

    /**
     * 设置开始日期
     */
    fun setStartDate(date: String?) {
        startDate = date
    }

    /**
     * 设置页码
     */
    fun setPage(pageIndex: Int) {
        page = pageIndex
    }

    /**
     * 设置每页数量
     */
    fun setPageSize(size: Int) {
        pageSize = size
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
        homeDateState.value = dto
    }
}
