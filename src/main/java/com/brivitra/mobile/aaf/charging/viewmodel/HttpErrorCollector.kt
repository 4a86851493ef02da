/*
 * Resets the record screen's uiState to empty on every HTTP error emission, whatever the value.
 */
package com.brivitra.mobile.aaf.charging.viewmodel

import kotlinx.coroutines.flow.FlowCollector
import state.UiState

class HttpErrorCollector(private val model: ChargeRecordViewModel) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        model.uiState.emit(UiState.EmptyUiState())
    }

}
