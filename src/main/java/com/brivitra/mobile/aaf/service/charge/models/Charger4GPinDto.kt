/*
 * Holds four integer fields that each default to -1 rather than zero when omitted.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class Charger4GPinDto(
    val Chances: Int = -1,
    val RES: Int = -1,
    val PinRdy: Int = -1,
    val type: Int = -1
)
