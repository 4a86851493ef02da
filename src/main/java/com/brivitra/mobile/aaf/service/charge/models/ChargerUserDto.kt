/*
 * Plain user record whose empty-string and zero defaults let it be built with no arguments.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class ChargerUserDto(
    val userId:String = "",
    val userName:String = "",
    val userType:Int = 0,

)
