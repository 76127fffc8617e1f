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
    val costDesc: String = ""// 费用说明
) : Serializable, MultiItemEntity {

    /**
     * The row's layout follows its income type.
     */
    override val itemType: Int
        get() = type
}
