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
     * Type 1 uses the mx1 layout; types 2 to 7 share mx2 and are bound through its title view
     * rather than addresses.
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
        val ctl_parent = helper.getView<ConstraintLayout>(R.id.ctl_parent)
        // An mx1 row is filled only when item.type is also 1; otherwise ctl_parent is hidden.
        // Visibility is set in both branches because holders are reused.
        if (helper.itemViewType==1){
            if (item.type==1){
                ctl_parent.visibility=View.VISIBLE
                var my_today_time__start_tv=helper.getView<TextView>(R.id.my_today_time_tv)
                var address_start_tv=helper.getView<TextView>(R.id.address_start_tv)
                var address_end_tv=helper.getView<TextView>(R.id.address_end_tv)
                var amout_today_list_tv=helper.getView<TextView>(R.id.amout_today_list_tv)

                my_today_time__start_tv.text=item.date
                address_start_tv.text=item.fromAddress
                address_end_tv.text=item.toAddress
                // The amount gets a 元 suffix, so "25.5" shows as "25.5元".
                amout_today_list_tv.text="${item.amount}元"
            }else{
                ctl_parent.visibility=View.GONE
            }
        }else{
            var my_today_time__start_tv=helper.getView<TextView>(R.id.my_today_time_tv)
            var address_start_tv=helper.getView<TextView>(R.id.my_today_title_tv)
            var amout_today_list_tv=helper.getView<TextView>(R.id.amout_today_list_tv)
            if (my_today_time__start_tv!=null){
                my_today_time__start_tv.text=item.date
            }
            if (address_start_tv!=null){
                // In mx2 rows the cost description fills the title view.
                address_start_tv.text=item.costDesc
            }
            if (amout_today_list_tv!=null){
                amout_today_list_tv.text="${item.amount}元"
            }

        }

    }
}
