package com.obnevio.general_framework.bean

import java.io.Serializable

//一口价、连环单设置
data class OrderSettingBean(
    val acceptCapPriceOrder: Int,// 0 接一口价单，其它 不接
    val concatenatorOrder: Int,// 0 接连环单，其它 不接
    val acceptCapPriceSwitch: Boolean,// 是否显示一口价设置
    val concatenatorSwitch: Boolean// 是否显示连环单设置
) : Serializable
