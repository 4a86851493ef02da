package com.brivitra.mobile.aaf.service.charge.models

/**
 * time is stamped at construction, so equal order lists can still compare unequal.
 */
data class ChargerOrder(
    val orders: List<ChargerOrderDto> = emptyList(),
    val time: Long = System.currentTimeMillis()
)
