package com.obnevio.general_framework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

//收入明细
data class ActivitiesBean(
    val type: Int,// 1 订单收入（有起终点），2-7 其它收入（显示 costDesc）
    val date: String,
    val amount: String,// 金额，单位元
    val fromAddress: String = "",
    val toAddress: String = "",
    val costDesc: String = "",// 费用说明
    override val itemType: Int = type// 行布局：1 订单（mx1），2-7 其它（mx2）；默认随 type
) : Serializable, MultiItemEntity
