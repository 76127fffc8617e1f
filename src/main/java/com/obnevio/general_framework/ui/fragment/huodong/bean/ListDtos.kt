package com.obnevio.general_framework.ui.fragment.huodong.bean

import java.io.Serializable

//激活活动阶梯
data class ListDtos(
    val stepNum: Int,// 第几阶
    val finishOrderNum: Int,// 该阶需完成单数
    val rewardAmount: String// 该阶奖励
) : Serializable
