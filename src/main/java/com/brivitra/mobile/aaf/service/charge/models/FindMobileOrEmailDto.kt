/*
 * Wraps a single success flag, the only field this result carries.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class FindMobileOrEmailDto(
    val success:Boolean
)
