package com.obnevio.general_framework.bean

import java.io.Serializable

//我的页面操作项
data class UserOperationsBean(
    val icon: Int,// 图标 drawable id
    val operationName: String
) : Serializable
