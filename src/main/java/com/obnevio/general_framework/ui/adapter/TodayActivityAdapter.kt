/*
 * Declares a BaseQuickAdapter for MessageBean2 items on item_today_activity with a null initial
 * list. convert binds nothing, so rows show the layout as inflated.
 */
package com.obnevio.general_framework.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.MessageBean2

class TodayActivityAdapter :
    BaseQuickAdapter<MessageBean2, BaseViewHolder>(R.layout.item_today_activity, null) {


    override fun convert(helper: BaseViewHolder, item: MessageBean2) {


    }
}
