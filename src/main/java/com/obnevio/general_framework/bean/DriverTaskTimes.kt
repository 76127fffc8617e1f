package com.obnevio.general_framework.bean

import java.io.Serializable

//确保任务时段
data class DriverTaskTimes(
    val startTimeFrame: String,// 时段开始，如 "08:00"
    val endTimeFrame: String,// 时段结束，如 "10:00"
    val finishOrderNum: Int// 该时段完成单数
) : Serializable
