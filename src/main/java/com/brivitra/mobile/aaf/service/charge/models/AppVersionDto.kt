/*
 * Holds app update details: three nullable strings default to empty and upgradeTag defaults to
 * zero.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class AppVersionDto(
    var remark: String? = "",
    var upgradeTag: Int = 0,
    var installUrl: String? = "",
    var latestVersion: String? = "",
)
