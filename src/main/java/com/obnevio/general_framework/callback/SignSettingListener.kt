package com.obnevio.general_framework.callback

/**
 * 一口价  和  连环单  开关回调, isOpen is the state now shown
 */
interface SignSettingListener {
    fun onOnePriceClick(isOpen: Boolean)

    fun onContinueClick(isOpen: Boolean)
}
