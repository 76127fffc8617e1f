package com.obnevio.general_framework.bean

import java.io.Serializable

//车队成员流水排行
data class MemberFlow(
    val driverName: String,
    val flow: String// 流水，带单位，如 "230元"
) : Serializable
