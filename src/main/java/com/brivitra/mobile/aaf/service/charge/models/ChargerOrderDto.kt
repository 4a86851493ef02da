/*
 * Describes one charger order, mostly as strings; showTime is a var, so changing it alters equals
 * and hashCode.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerOrderDto(
    val date: String = "",
    val duration: String = "",
    val email: String = "",
    val mobile: String = "",
    val period: String = "",
    val power: String = "",
    val userId: String = "",
    val userName: String = "",
    val userType: Int = 0,
    var showTime: Boolean = false,
)
