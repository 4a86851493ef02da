package com.brivitra.mobile.aaf.service.charge.models

//通知消息动态
data class NotifyCommDto(
    val lastUnreadErrorTime : String = "",
    val lastUnreadErrorTitle : String? = "",
    val lastUnreadServiceTime : String = "",
    val lastUnreadServiceTitle : String = "",
    val lastUnreadSystemTime : String = "",
    val lastUnreadSystemTitle : String = "",
    val unreadErrorCount : Int = 0,
    val unreadServiceCount : Int = 0,
    val unreadSystemCount : Int = 0,
    val time: Long = 0L,
    )
