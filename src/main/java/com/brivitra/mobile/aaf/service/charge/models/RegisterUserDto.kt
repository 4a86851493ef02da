/*
 * Registration result with a success flag, reason text and a mutable scence.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class RegisterUserDto (
    val success:Boolean,
    val reason:String,
    var scence:String="")
