/*
 * Holds a key and a secret as one immutable value pair.
 */
package com.brivitra.mobile.aaf.service.charge.api.ali

data class AliInfo(
    val key: String,
    val secret: String
)
