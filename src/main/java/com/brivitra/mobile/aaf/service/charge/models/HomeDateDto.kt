/*
 * Holds a user's home data: profile and contact fields, power and time totals, relations,
 * notification flags and two string lists.
 */
package com.brivitra.mobile.aaf.service.charge.models

/**
 * Every field has a default, so the class can be built with no arguments; time reads the current
 * clock at each construction, while createDate falls back to zero.
 */
data class HomeDateDto(
    val avatar: String="",
    val id: String="",
    val orderDir: String="",
    val orderField: String="",
    val relations: List<Relation> =emptyList(),
    val totalPower: Int=0,
    val totalTime: Int=0,
    val userId: String="",
    val userName: String="",
    val country:Int=0,
    val email: String="",
    val mobile: String="",
    val reCode: String="",
    val showAvatar: String = "", // 显示头像
    val address: String = "", // 地址
    val enableNotify: Boolean = false, // 通知设置
    val enableWelcome: Boolean = false, // 欢迎设置
    val createDate: Long = 0, // 创建日期
    val hasUnreadServiceNotifications: Boolean = false, // 是否有未读服务通知
    val hasUnreadErrorNotifications: Boolean = false, // 是否有未读错误通知
    val hasUnreadSystemNotifications: Boolean = false, // 是否有未读系统通知
    val needOffPeakDevSns:List<String> =emptyList(),
    val needUpdateDevSns:List<String> =emptyList(),

    val time: Long= System.currentTimeMillis(), // 时间

    )
