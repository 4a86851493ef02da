/*
 * Carries a charging pile's OCPP link and its connection certificate file id.
 */
package com.brivitra.mobile.aaf.service.charge.models

data class OCPPUrlDto(
    /**
     * 充电桩OCPP链接地址
     */
    var ocppUrl: String = "",

    /**
     * 充电桩OCPP连接证书文件id
     */
    var ocppCretificateFile: String = ""
)
