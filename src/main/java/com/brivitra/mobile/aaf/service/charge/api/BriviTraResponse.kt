package com.brivitra.mobile.aaf.service.charge.api

/**
 * Envelope of every back-end reply: code 0 means success, and data carries the payload.
 */
data class BriviTraResponse<T>(
    val code: Int,
    val message: String?,
    val data: T
)
