package com.brivitra.mobile.aaf.charging.utils

// Kotlin forms of the statics in ChargerUtilsKt.java.

fun isOwner(role: Int): Boolean = ChargerUtilsKt.isOwner(role)

fun String.toVol(): String = ChargerUtilsKt.toVol(this)

fun String.toCur(): String = ChargerUtilsKt.toCur(this)

fun String.toKw(): String = ChargerUtilsKt.toKw(this)
