/*
 * Offers a sheet at the bottom with two toggle icons, one for the fixed-price (一口价) setting and
 * one for the chained-order setting, and reports each toggle to a SignSettingListener. Two boolean
 * fields hold the current states. The click handlers in init flip a field, redraw its icon and
 * then notify the listener. setOrderSetting loads the states and the row visibility from an
 * OrderSettingBean and redraws both icons; call it before showing the dialog so the icons match
 * the bean.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.general_framework.callback.SignSettingListener

/**
 * 一口价  和  连环单  开关设置
 */
class OrderSettingDialog(context: Context, clickListener: SignSettingListener) :
    Dialog(context, R.style.dialog) {

    /**
     * Both fields start false, but icons are drawn only by setOnePriceUI and setContinueUI. Until
     * setOrderSetting or a click runs, the icons show whatever the layout defines.
     */
    private var isOnePriceOpen = false
    private var isContinueOpen = false

    init {
        setContentView(R.layout.dialog_order_setting)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        // The listener receives the new state; for example, tapping a closed switch once calls
        // onOnePriceClick(true) after the icon has already changed.
        findViewById<ImageView>(R.id.iv_one_price_btn).setOnClickListener {
            isOnePriceOpen = !isOnePriceOpen
            setOnePriceUI()
            clickListener.onOnePriceClick(isOnePriceOpen)
        }

        findViewById<ImageView>(R.id.iv_continue_btn).setOnClickListener {
            isContinueOpen = !isContinueOpen
            setContinueUI()
            clickListener.onContinueClick(isContinueOpen)
        }

    }

    fun setOrderSetting(orderSetting: OrderSettingBean) {
        // A value of 0 means open: acceptCapPriceOrder 0 gives true and the open icon, and any
        // other number gives false and the closed icon.
        isOnePriceOpen = orderSetting.acceptCapPriceOrder == 0
        isContinueOpen = orderSetting.concatenatorOrder == 0

        // The switch flags decide whether each row is shown at all. A hidden group keeps its state
        // field, which is still redrawn below.
        if (orderSetting.acceptCapPriceSwitch) {
            findViewById<Group>(R.id.group_one_price).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.group_one_price).visibility = View.GONE
        }

        if (orderSetting.concatenatorSwitch) {
            findViewById<Group>(R.id.group_continue_price).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.group_continue_price).visibility = View.GONE
        }

        setOnePriceUI()
        setContinueUI()

    }

    private fun setOnePriceUI() {
        if (isOnePriceOpen) {
            findViewById<ImageView>(R.id.iv_one_price_btn).setImageResource(R.drawable.ic_btn_open)
        } else {
            findViewById<ImageView>(R.id.iv_one_price_btn).setImageResource(R.drawable.ic_btn_close)
        }
    }

    private fun setContinueUI() {
        if (isContinueOpen) {
            findViewById<ImageView>(R.id.iv_continue_btn).setImageResource(R.drawable.ic_btn_open)
        } else {
            findViewById<ImageView>(R.id.iv_continue_btn).setImageResource(R.drawable.ic_btn_close)
        }
    }

}
