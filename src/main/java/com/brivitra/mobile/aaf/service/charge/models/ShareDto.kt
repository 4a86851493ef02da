/*
 * Describes one sharer entry; every field defaults to an empty string.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ShareDto(
    val showAvatar: String = "",
    val lastOrderInfo: String = "",
    val userId: String = "",
    val userName: String = "",
    val mobile: String = "",
    val email: String = ""
)
