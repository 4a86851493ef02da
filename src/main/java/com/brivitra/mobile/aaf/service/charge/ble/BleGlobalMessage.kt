/*
 * Pairs message text with a timestamp that defaults to creation time, in epoch milliseconds.
 */
package com.brivitra.mobile.aaf.service.charge.ble

data class BleGlobalMessage(val message: String, val time: Long = System.currentTimeMillis())
