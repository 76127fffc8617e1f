package com.obnevio.general_framework.bean

import java.io.Serializable

//费用确认项
data class ExpenseConfirmationBean(
    val type: Int,// 0 高速费，1 过桥费，2 停车费，3 其它费用
    val feeCap: Int,// 费用上限，单位分
    var inputFee: Int = 0// 司机填写的费用，单位分，输入时由 FeeTextWatcher 写入
) : Serializable
