package com.brivitra.mobile.aaf.service.charge.models

/**
 * Defaults select gun 1 (A) and start type 5, the start-button case.
 */
data class PileStartDto(
    val GunNo: Int = 1,//	枪编号 	1 ：A 枪 2 ：B 枪 n(…) Y
    val StartType: Int = 5 //开启类型	1 ：扫码 2 ：卡号 3：个人中心(公共桩的余额支付) 4 ：二维码开启自助桩 5：个人中心（开机），4，自助桩使用
//      5 if you click the start button
)
