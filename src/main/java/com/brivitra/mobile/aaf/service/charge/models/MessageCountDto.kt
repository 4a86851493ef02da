/*
 * Holds a count with a notification type; both default to zero, so no-argument construction works.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class MessageCountDto(
    val count: Int = 0,
    val notificationType: Int = 0)
