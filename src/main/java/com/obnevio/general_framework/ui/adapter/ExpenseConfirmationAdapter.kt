/*
 * Shows one editable fee row per ExpenseConfirmationBean. convert picks the label for the fee
 * type, and setEditValue fills the EditText with the stored amount, a cap hint and a new
 * FeeTextWatcher. Amounts and caps are held in hundredths and shown divided by 100. The watcher is
 * kept in the EditText's tag so that the next bind of the same view can detach it.
 */
package com.obnevio.general_framework.ui.adapter

import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ExpenseConfirmationBean
import com.obnevio.general_framework.interfaces.ItemExpenseConfirmationListener
import com.obnevio.general_framework.util.Tools

/**
 * 费用确认
 */
class ExpenseConfirmationAdapter : BaseQuickAdapter<ExpenseConfirmationBean, BaseViewHolder>(R.layout.item_expense_confirmation) {

    private var mExpenseConfirmation: ItemExpenseConfirmationListener? = null

    fun setExpenseConfirmationListener(listener: ItemExpenseConfirmationListener) {
        this.mExpenseConfirmation = listener
    }

    override fun convert(helper: BaseViewHolder, item: ExpenseConfirmationBean) {
        // Holders are kept out of the recycle pool, so each bound row keeps its own views and
        // watcher.
        helper.setIsRecyclable(false)
        val feeEt = helper.getView<EditText>(R.id.et_eca_fee)
        val tvEcaTip = helper.getView<TextView>(R.id.tv_eca_tip)
        // 0: 高速费, 1: 过桥费, 2: 停车费, 3: 其它费用
        val tag = when (item.type) {
            0 -> {
                setEditValue(feeEt, item, helper, tvEcaTip)
                "高速费"
            }
            1 -> {
                setEditValue(feeEt, item, helper, tvEcaTip)
                "过桥费"
            }
            2 -> {
                setEditValue(feeEt, item, helper, tvEcaTip)
                "停车费"
            }
            3 -> {
                setEditValue(feeEt, item, helper, tvEcaTip)
                "其它费用"
            }
            else -> {
                ""
            }
        }
        // A type outside 0 to 3 gets an empty label and no call to setEditValue, so no text, hint
        // or watcher is set on the field.
        helper.setText(R.id.tv_eca_fee1, tag)
    }

    private fun setEditValue(feeEt: EditText?, item: ExpenseConfirmationBean, helper: BaseViewHolder, tvEcaTip: TextView?) {
        // A holder bound again keeps its EditText: the watcher of the earlier bind goes first.
        (feeEt?.tag as? TextWatcher)?.let { feeEt.removeTextChangedListener(it) }
        // A zero or negative amount leaves the field blank so the hint shows. For example,
        // inputFee 1250 becomes 12.5 before formatting with the 0.00 pattern, and the cursor is
        // moved to the end.
        if (item.inputFee > 0) {
            feeEt?.setText(Tools.getDecimalF(item.inputFee / 100f, "0.00"))
            feeEt?.setSelection(feeEt.text.toString().trim().length)
        } else {
            feeEt?.setText("")
        }

        // The cap uses the same hundredths scale, e.g. feeCap 5000 becomes 50.0 before formatting
        // into the limit hint.
        val hintStr: String = when (item.type) {
            0 -> {
                "高速费上限为" + Tools.getDecimalF(item.feeCap / 100f, "0.00") + "元"
            }
            1 -> {
                "过桥费上限为" + Tools.getDecimalF(item.feeCap / 100f, "0.00") + "元"
            }
            2 -> {
                "停车费上限为" + Tools.getDecimalF(item.feeCap / 100f, "0.00") + "元"
            }
            3 -> {
                "其它费用上限为" + Tools.getDecimalF(item.feeCap / 100f, "0.00") + "元"
            }
            else -> {
                ""
            }
        }
        feeEt?.hint = hintStr
        feeEt?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // The watcher is added only after the text above has been set, so filling the field during
        // binding does not pass through it.
        val watcher = FeeTextWatcher(item, tvEcaTip, feeEt)
        feeEt?.tag = watcher
        feeEt?.addTextChangedListener(watcher)
    }
}
