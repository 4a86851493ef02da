/*
 * Reports an upload result; defaults are false and empty strings for url and attachment id.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class UploadDto(
    val success: Boolean = false,
    val url: String = "",
    val attachmentId: String = ""
)
