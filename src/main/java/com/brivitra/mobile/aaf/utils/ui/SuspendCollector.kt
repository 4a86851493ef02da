package com.brivitra.mobile.aaf.utils.ui

import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected value to a suspending block, in order. */
class SuspendCollector<T>(private val block: suspend (value: T) -> Unit) : FlowCollector<T> {
    override suspend fun emit(value: T) = block(value)
}
