package com.obnevio.general_framework.interfaces

/**
 * 费用确认条件勾选监听
 */
interface ItemExpenseConfirmationConditionListener {
    /**
     * position is the row's adapter position; isChecked is the checkbox's new state.
     */
    fun setExpenseConfirmationCondition(position: Int, isChecked: Boolean)
}
