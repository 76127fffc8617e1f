package com.obnevio.general_framework.bean

import java.io.Serializable

//奖励考核项
data class PrizeExamBean(
    val assessmentItems: String,// 考核项目
    val requirement: Int// 考核要求
) : Serializable
