package com.brivitra.mobile.aaf.service.charge.models

/**
 * The three order numbers have no defaults and must come from the start response; defaults stop
 * gun A with code 1, user ended.
 */
data class PileStopDto(
    /**
     * 充电桩开启时 返回的商户订单号
     */
    val OrderNoAPP: String,

    /**
     * 充电桩开启时 返回的充电桩订单号
     */
    val OrderNoPoint: String,

    /**
     * 充电桩开启时 返回的服务器订单id
     */
    val OrderNoServer: String,

    val GunNo: Int = 1,//枪编号，1：A 枪；2：B 枪

    /**
     * 结束类型
     * 1 ：用户结束(APP结束) 2 ：到达计划时间 3 ：到达计划电量 4 ：到达计划金额 5 ：充满自停 6 ：外来停止 7 ：异常断电 8 ：急停按钮 9 ：充电柜接触 器故障 10 ：连接器归位异常
     * 11 ：连接器断开异常 12 ：充电参数不匹 配 13：电压异常 14：电流异常 15：温度过高 n(…)
     */
    val StopCode: Int = 1
)
