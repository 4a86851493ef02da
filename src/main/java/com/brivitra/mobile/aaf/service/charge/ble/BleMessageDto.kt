package com.brivitra.mobile.aaf.service.charge.ble

/**
 * 蓝牙返回的消息
 * */
data class BleMessageDto(
    var errorCode: String,
    var message: Map<String,Any>
)
