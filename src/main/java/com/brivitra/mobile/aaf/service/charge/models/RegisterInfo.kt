/*
 * Holds registration verification data; fields other than scence and country are mutable, and
 * country and reCode are nullable.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class RegisterInfo(
    val scence:String="",
    val country: String? ="",
    var verifyTarget: String="",
    var verifyTicket: String="",
    var reCode: String? ="",
    var verifyCode: String ="",
    var securityTicket: String=""
)
