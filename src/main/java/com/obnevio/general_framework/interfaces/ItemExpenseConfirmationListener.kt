package com.obnevio.general_framework.interfaces

/**
 * 费用确认项监听，由使用费用确认列表的页面实现并交给 ExpenseConfirmationAdapter
 */
interface ItemExpenseConfirmationListener
