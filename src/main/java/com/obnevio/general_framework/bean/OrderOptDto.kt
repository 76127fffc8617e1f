package com.obnevio.general_framework.bean

import java.io.Serializable

//费用确认条件
data class OrderOptDto(val optName: String = "") : Serializable
