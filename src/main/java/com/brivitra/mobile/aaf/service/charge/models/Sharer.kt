/*
 * Groups ShareDto entries with a time value; defaults are an empty list and zero.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class Sharer(
    val sharers: List<ShareDto> = emptyList(),
    val time: Long = 0
)
