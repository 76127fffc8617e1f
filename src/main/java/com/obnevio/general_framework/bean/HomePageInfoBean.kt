package com.obnevio.general_framework.bean

import java.io.Serializable

//首页信息
data class HomePageInfoBean(
    val downloadDocument: String,// 弹窗内容，"\n" 以字面形式下发
    val downloadDocumentTitle: String
) : Serializable
