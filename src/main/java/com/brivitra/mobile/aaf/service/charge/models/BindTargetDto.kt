/*
 * Carries a bind result as a success flag and reason, with a mutable scence defaulting to empty.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class BindTargetDto(
    val success: Boolean,
    val reason: String,
    var scence: String = ""
)
