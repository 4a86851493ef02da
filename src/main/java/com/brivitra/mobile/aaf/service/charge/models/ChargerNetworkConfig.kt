/*
 * NetMode has no default, so every instance must be given one.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerNetworkConfig(
    val NetMode: Int
)
