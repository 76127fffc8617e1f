package com.obnevio.general_framework.bean

import java.io.Serializable

//收入分类
data class ProfitDetails(
    val title: String,
    val amount: String,
    val type: Int// 收入类型，查询明细时传给 getprofitDetail
) : Serializable
