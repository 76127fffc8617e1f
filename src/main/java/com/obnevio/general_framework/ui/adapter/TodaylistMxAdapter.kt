/*
 * Renders ActivitiesBean entries in a multi-type list. BaseMultiItemQuickAdapter picks each row's
 * layout from the keys registered in init, and convert branches on the holder's view type. Type 1
 * shows a trip with date, start and end address and amount. Types 2 to 7 share one layout showing
 * date, cost description and amount.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ActivitiesBean
import me.yokeyword.fragmentation.SupportFragment

class TodaylistMxAdapter(
    data: MutableList<ActivitiesBean>?,
    val fragment: SupportFragment
) :
    BaseMultiItemQuickAdapter<ActivitiesBean, BaseViewHolder>(data) {

    /**
     * Only keys 1 to 7 get a layout, and keys 2 to 7 map to the same item_my_today_mx2 layout.
     */
    init {

        addItemType(1, R.layout.item_my_today_mx1)
        addItemType(2, R.layout.item_my_today_mx2)
        addItemType(3, R.layout.item_my_today_mx2)
        addItemType(4, R.layout.item_my_today_mx2)
        addItemType(5, R.layout.item_my_today_mx2)
        addItemType(6, R.layout.item_my_today_mx2)
        addItemType(7, R.layout.item_my_today_mx2)
    }

    override fun convert(helper: BaseViewHolder, item: ActivitiesBean) {
        // ctl_parent is looked up before branching, but only the type-1 branch uses it.
        val ctlParent = helper.getView<ConstraintLayout>(R.id.ctl_parent)
        // An mx1 row is filled only when item.type is also 1; otherwise ctlParent is hidden.
        // Visibility is set in both branches because holders are reused.
        if (helper.itemViewType==1){
            if (item.type==1){
                ctlParent.visibility=View.VISIBLE
                val timeTv=helper.getView<TextView>(R.id.my_today_time_tv)
                val addressStartTv=helper.getView<TextView>(R.id.address_start_tv)
                val addressEndTv=helper.getView<TextView>(R.id.address_end_tv)
                val amountTv=helper.getView<TextView>(R.id.amout_today_list_tv)

                timeTv.text=item.date
                addressStartTv.text=item.fromAddress
                addressEndTv.text=item.toAddress
                // The amount is shown with a 元 suffix, so an amount of 12.5 reads "12.5元".
                amountTv.text="${item.amount}元"
            }else{
                ctlParent.visibility=View.GONE
            }
        }else{
            // Every non-1 view type binds the same way because all of them use the mx2 layout,
            // with costDesc as the title.
            val timeTv=helper.getView<TextView>(R.id.my_today_time_tv)
            val titleTv=helper.getView<TextView>(R.id.my_today_title_tv)
            val amountTv=helper.getView<TextView>(R.id.amout_today_list_tv)
            // Each field is written only when its view lookup returned a non-null view.
            if (timeTv!=null){
                timeTv.text=item.date
            }
            if (titleTv!=null){
                titleTv.text=item.costDesc
            }
            if (amountTv!=null){
                amountTv.text="${item.amount}元"
            }

        }

    }
}
