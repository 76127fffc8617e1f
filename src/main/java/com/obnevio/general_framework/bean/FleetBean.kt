package com.obnevio.general_framework.bean

import java.io.Serializable

//车队成员
data class FleetBean(
    val memberRole: Int,// 1 队长
    val driverPhone: String,
    val driverName: String,
    val yesterdayFinishOrderNum: String? = null,// 昨日完单，如 "12单"
    val yesterdayOnlineTime: String? = null,// 昨日在线，如 "2小时15分钟"
    val yesterdayFlow: String? = null// 昨日流水，如 "230元"
) : Serializable
