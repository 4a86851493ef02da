package com.brivitra.mobile.aaf.service.charge.models

//登录
data class LoginDto(
    var token: String = "",
    val userId: String = "",
    val userName: String = "",
    val country: Int = 0,
    val province: Int = 0,
    val avatar: String = "",
    val address: String = "",
    val reCode: Int = 0,
    val mobile: String = "",
    val email: String = "",
    val enableNotify: Boolean = false,
    val enableWelcome: Boolean = false
)
