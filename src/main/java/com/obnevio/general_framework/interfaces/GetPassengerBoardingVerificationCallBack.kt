package com.obnevio.general_framework.interfaces

/**
 * 乘客上车验证码回调
 */
interface GetPassengerBoardingVerificationCallBack {
    /**
     * Receives the full code once every digit has been typed.
     */
    fun setPhoneNumber(code: String)
}
