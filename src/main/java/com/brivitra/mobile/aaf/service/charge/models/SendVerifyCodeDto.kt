/*
 * Pairs a success flag with a verify ticket; neither has a default.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class SendVerifyCodeDto(
    val success: Boolean,
    val verifyTicket: String
)
