package com.obnevio.general_framework.bean

import java.io.Serializable

//推送订单
data class MqttResponesBean(
    val departureTime: String,// 出发时间，毫秒时间戳
    val fromAddress: String,
    val toAddress: String,
    val distance: String,// 预计里程，公里
    val fromLat: Double,
    val fromLng: Double,
    val driverEstimateFee: String// 司机预估价，单位分
) : Serializable
