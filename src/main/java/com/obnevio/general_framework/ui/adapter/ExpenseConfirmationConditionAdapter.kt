/*
 * Lays out OrderOptDto items as fixed-width checkbox cells and forwards each check change to the
 * registered ItemExpenseConfirmationConditionListener, together with the row's adapter position.
 * The listener is optional; without one, changes go nowhere.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.OrderOptDto
import com.obnevio.general_framework.interfaces.ItemExpenseConfirmationConditionListener

/**
 * 费用确认条件
 */
class ExpenseConfirmationConditionAdapter : BaseQuickAdapter<OrderOptDto, BaseViewHolder>(R.layout.item_expense_confirmation_condition) {

    private var mExpenseConfirmationCondition: ItemExpenseConfirmationConditionListener? = null

    fun setExpenseConfirmationConditionListener(listener: ItemExpenseConfirmationConditionListener) {
        this.mExpenseConfirmationCondition = listener
    }


    override fun convert(helper: BaseViewHolder, item: OrderOptDto) {
        val context = helper.itemView.context
        val contentCl = helper.getView<ConstraintLayout>(R.id.cl_ecca_content)
        val layoutParams = contentCl.layoutParams
        // Each cell takes a quarter of the screen width, e.g. 1080 px gives 270 px, and fills the
        // parent's height.
        layoutParams.width = (context.resources.displayMetrics.widthPixels / 4f).toInt()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        contentCl.layoutParams = layoutParams
        val checkBox = helper.getView<CheckBox>(R.id.cb_ecf_high_speed_fee)
        // The position is read when the box changes, not at bind time, so it follows later moves
        // in the list.
        checkBox.setOnCheckedChangeListener { _, isChecked ->

            mExpenseConfirmationCondition?.setExpenseConfirmationCondition(helper.adapterPosition, isChecked)
        }
    }

}
