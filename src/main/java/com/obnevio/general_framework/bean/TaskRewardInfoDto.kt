package com.obnevio.general_framework.bean

import java.io.Serializable

//活动奖励
data class TaskRewardInfoDto(
    val fixAmount: Int,// 奖励金额，单位分
    val flag: Boolean,// 是否已达成
    val rewardType: Int// 0 金额，1 电费
) : Serializable
