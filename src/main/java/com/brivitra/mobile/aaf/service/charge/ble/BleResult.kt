/*
 * Pairs an error code, zero by default, with a Message payload.
 */
package com.brivitra.mobile.aaf.service.charge.ble

data class BleResult(val errorCode: Int = 0, val message: Message = Message())
