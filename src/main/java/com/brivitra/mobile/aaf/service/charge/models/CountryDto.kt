/*
 * Carries a country string and a nullable list that defaults to null, not empty.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class CountryDto(
    val country:String="",
    val europeanList:List<String>?=null
)
