/*
 * Pairs a list of ChargerUserDto sharers with a millisecond timestamp taken at construction.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerUser(
    val sharers:List<ChargerUserDto> = emptyList(),
    //缓存时间
    val time:Long = System.currentTimeMillis(),
)
