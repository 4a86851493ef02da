package com.brivitra.mobile.aaf.service.charge

/**
 * Web pages and base addresses of the back-end. FILE_URL follows the region that
 * ApiRequestInterceptor picks for each request.
 */
object HttpConstants {
    var TERMS_OF_SERVICE = "charging/terms.htm"
    var PRIVACY_POLICY = "charging/privacy.htm"
    var SERVER_URL = BuildConfig.CN_SERVER_URL
    var FILE_URL = BuildConfig.CN_FILE_URL
    var ERROR_URL = BuildConfig.CN_SERVER_URL
}

// Joins a base address and a path with exactly one "/" between them.
private fun join(base: String, path: String): String =
    base.trimEnd('/') + "/" + path.trimStart('/')

fun String.withServerUrl(): String = join(HttpConstants.SERVER_URL, this)

fun String.withFileUrl(): String = join(HttpConstants.FILE_URL, this)

fun String.withErrorUrl(): String = join(HttpConstants.ERROR_URL, this)

// The same three, called as plain functions.
@JvmName("serverUrl")
fun withServerUrl(path: String): String = path.withServerUrl()

@JvmName("fileUrl")
fun withFileUrl(path: String): String = path.withFileUrl()

@JvmName("errorUrl")
fun withErrorUrl(path: String): String = path.withErrorUrl()
