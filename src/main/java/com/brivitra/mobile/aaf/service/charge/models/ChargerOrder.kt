package com.brivitra.mobile.aaf.service.charge.models

/**
 * time is stamped at construction, so equal sharer lists can still compare unequal.
 */
data class ChargerOrder(
    val sharers: List<ChargerOrderDto> = emptyList(),
    val time: Long = System.currentTimeMillis()
)
