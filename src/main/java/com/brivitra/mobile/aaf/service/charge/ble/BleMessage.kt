/*
 * Pairs a mutable key with an untyped, nullable payload that readers must cast.
 */
package com.brivitra.mobile.aaf.service.charge.ble

data class BleMessage(var key:String, var data:Any?)
