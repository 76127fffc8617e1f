package com.obnevio.general_framework.bean

import java.io.Serializable

//车队运营数据
data class RunningData(
    val calculateDate: String,// 统计日期，列表按日期分组
    val driverName: String,
    val finishOrder: String? = null,// 完单数
    val onlineTime: String? = null,// 在线时长，如 "2小时15分钟"
    val flow: String? = null// 流水，如 "230元"
) : Serializable
