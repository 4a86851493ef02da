/*
 * Groups four nullable string settings, each defaulting to null when a value is not supplied.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class Charger4GConfig(
    val APN: String? = null,
    val User: String? = null,
    val Psw: String? = null,
    val PinCode: String? = null
)
