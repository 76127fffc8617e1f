package com.obnevio.general_framework.bean

import java.io.Serializable

//通知弹窗
data class NotifyDialogBean(
    val title: String,
    val content: String,
    val from: String,// 通知来源标签
    val skip: Boolean// 是否可以查看详情
) : Serializable
