/*
 * Reports whether a pile start command succeeded; success stays null when unset.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class OpSuccessDto(
    val success: Boolean? = null,//充电桩开始充电指令是否成功
    val time: Long = 0L
)
