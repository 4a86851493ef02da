/*
 * Adds and removes device sharers through the repository and passes the outcome to the UI as
 * flows. Add and remove both emit Loading, wait for the repository, publish a time-stamped result
 * on success, and then emit EmptyUiState even on failure. shareFlow is the repository's own flow,
 * and loadShareList only triggers the repository call.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult
import com.brivitra.mobile.aaf.service.charge.models.OpSuccessDto
import com.brivitra.mobile.aaf.service.charge.models.Sharer
import com.brivitra.mobile.aaf.service.charge.repository.SharerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import state.UiState

/**
 * 分享者视图模型
 */
class SharerViewModel(sharer: SharerRepository) : ViewModel() {

    private val repository: SharerRepository = sharer

    // 分享者信息流
    val shareFlow: MutableStateFlow<Sharer> = repository.shareDto

    // 操作结果状态
    val opResultFlow = MutableStateFlow(OpSuccessDto())

    // UI 状态
    val stateFlow = MutableStateFlow<UiState>(UiState.EmptyUiState())
    /**
     * 添加分享者
     */
    fun addSharer(deviceSn: String, account: String) {
        viewModelScope.launch {
            // 发送加载状态
            stateFlow.emit(UiState.Loading())
            // A failed call emits no result, so the UI only sees Loading followed by EmptyUiState.
            val result = repository.addSharer(deviceSn, account)
            if (result is BriviTraBffResult.Success) {
                // A success with no body still publishes a default result.
                val opSuccess = result.response ?: OpSuccessDto()
                // MutableStateFlow drops a value equal to the current one, so the fresh time makes
                // two identical successes both reach collectors.
                val newOpSuccess = opSuccess.copy(time = System.currentTimeMillis())
                opResultFlow.emit(newOpSuccess)
            }
            // 发送空状态
            stateFlow.emit(UiState.EmptyUiState())
        }
    }

    /**
     * 移除分享者
     */
    fun removeSharer(deviceSn: String, sharerId: String) {
        viewModelScope.launch {
            // 发送加载状态
            stateFlow.emit(UiState.Loading())
            // This is the same flow as addSharer: Loading, the call, a time-stamped result only on
            // success, then EmptyUiState.
            val result = repository.removeSharer(deviceSn, sharerId)
            if (result is BriviTraBffResult.Success) {
                val opSuccess = result.response ?: OpSuccessDto()
                val newOpSuccess = opSuccess.copy(time = System.currentTimeMillis())
                opResultFlow.emit(newOpSuccess)
            }
            // 发送空状态
            stateFlow.emit(UiState.EmptyUiState())
        }
    }

    /**
     * 加载分享列表
     */
    fun loadShareList(devSn: String) {
        viewModelScope.launch {
            // The result is discarded here; the list reaches the UI only through updates that the
            // repository makes to shareFlow.
            repository.shareList(devSn)
        }
    }
}
