package com.obnevio.general_framework.ui.fragment.huodong.bean

import java.io.Serializable

//激活活动奖励
data class activationRewardDto(
    val rewardType: Int,// 0 金额，1 天数，2 单数
    val rewardAmount: String,// 金额，单位元
    val days: Int,
    val orders: Int,
    val flag: Boolean// 是否已达成
) : Serializable
