package com.brivitra.mobile.aaf.service.charge.models

//通知消息
data class NotifyItemDto(
    val content : String = "" ,
    val createDate : Long = 0L,
    val deviceSn : String = "",
    val id : String = "" ,
    val isRead : Int = 0,
    val notificationType : Int = 0,
    val orderDir : String  = "",
    val orderField : String = "" ,
    val title : String = "" ,
    val userId : String = "",
    val time: Long = 0L,
)
