package com.obnevio.general_framework.interfaces

/**
 * 乘客体温登记回调
 */
interface GetPassengerBoardinghealthCallBack {
    /**
     * 打开相机拍照
     */
    fun setCamera()

    /**
     * 提交体温，如 "36.5"
     */
    fun setHealth(temperature: String)
}
