package com.brivitra.mobile.aaf.service.charge.api

/**
 * An error reported by the back-end: its message (may be empty) and its code.
 */
data class BriviTraBffError(
    val message: String,
    val code: Int
)
