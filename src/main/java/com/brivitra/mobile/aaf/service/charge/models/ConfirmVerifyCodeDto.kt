/*
 * Holds the result of confirming a verify code; scence stays mutable after construction.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ConfirmVerifyCodeDto(
    var scence: String = "",
    val success: Boolean,
    val securityTicket: String
)
