package com.obnevio.general_framework.bean

import java.io.Serializable

//今日活动
data class MessageBean2(val title: String = "", val content: String = "") : Serializable
