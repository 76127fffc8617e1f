package com.obnevio.general_framework.bean

import java.io.Serializable

//活动标签
data class tags(
    val tag: String,
    val backgroundColor: String,// 背景色，Color.parseColor 可解析的 "#RRGGBB" 或 "#AARRGGBB"
    val fontColor: String// 文字颜色，格式同 backgroundColor
) : Serializable
