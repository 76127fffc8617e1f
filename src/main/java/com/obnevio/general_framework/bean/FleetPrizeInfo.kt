package com.obnevio.general_framework.bean

import java.io.Serializable

//车队奖励
data class FleetPrizeInfo(
    val fleetActName: String,
    val amount: String,// 奖励金额，填入 price_tag
    val fleetActId: Int,
    val status: Int,// 0 已领取，其它 未领取
    val time: String
) : Serializable
