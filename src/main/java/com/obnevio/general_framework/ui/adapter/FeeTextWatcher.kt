package com.obnevio.general_framework.ui.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obnevio.general_framework.bean.ExpenseConfirmationBean
import com.obnevio.general_framework.util.Tools
import java.math.RoundingMode

/**
 * 费用输入监听. Takes the typed yuan amount into item.inputFee in cents, for example "12.5"
 * gives 1250, and shows a tip while the amount is past item.feeCap.
 */
class FeeTextWatcher(
    private val item: ExpenseConfirmationBean,
    private val tipView: TextView?,
    private val editText: EditText?
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val input = (s ?: editText?.text)?.toString()?.trim() ?: ""
        // Rounded to the nearest cent.
        val cents = input.toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, RoundingMode.HALF_UP)?.toInt()
        // Empty or not a number counts as no fee.
        if (cents == null) {
            item.inputFee = 0
            hideTip()
            return
        }
        item.inputFee = cents
        if (cents > item.feeCap) {
            // The cap is shown in yuan, for example feeCap 5000 gives "最多可填写50.00元".
            tipView?.text = "超出上限，最多可填写" + Tools.getDecimalF(item.feeCap / 100f, "0.00") + "元"
            tipView?.visibility = View.VISIBLE
        } else {
            hideTip()
        }
    }

    private fun hideTip() {
        tipView?.text = ""
        tipView?.visibility = View.GONE
    }
}
