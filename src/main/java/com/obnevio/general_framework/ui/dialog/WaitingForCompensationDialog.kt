/*
 * Shows a centered, screen-wide notice built once from a wait time and an amount. Cancel, call and
 * close taps all go to one listener set afterwards.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.util.DateUtils
import com.obnevio.general_framework.util.Tools

class WaitingForCompensationDialog constructor(context: Context, passengerResDriverAmount: Int, waitTime: Int) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_waiting_for_compensation)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Dividing by 100f keeps the fraction: 1250 gives 12.5 before Tools.getDecimalF applies
        // the "0.00" pattern, whereas Int division by 100 would give 12. waitTime goes through
        // DateUtils.formatDuringBySecond. Neither value is refreshed after construction.
        findViewById<TextView>(R.id.tv_wfcf_text)?.text = "已等待${DateUtils.formatDuringBySecond(waitTime)}," +
                "乘客还未上车\n当前取消可获得${Tools.getDecimalF((passengerResDriverAmount / 100f),"0.00")}元补偿"
    }

    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<TextView>(R.id.tv_wfcf_cancel) != null) {
            findViewById<TextView>(R.id.tv_wfcf_cancel).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tv_wfcf_call_phone) != null) {
            findViewById<TextView>(R.id.tv_wfcf_call_phone).setOnClickListener(listener)

        }
        if (findViewById<ImageView>(R.id.iv_wfcf_close) != null) {
            findViewById<ImageView>(R.id.iv_wfcf_close).setOnClickListener(listener)
        }
    }
}
