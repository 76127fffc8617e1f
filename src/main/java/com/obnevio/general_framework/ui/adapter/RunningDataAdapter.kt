/*
 * Lists RunningData rows under date headers, showing ctl_item_title only on the first row of each
 * run of equal calculateDate values. The header check reads the previous element of the adapter's
 * data, so rows group correctly only when equal dates sit next to each other.
 */
package com.obnevio.general_framework.ui.adapter

import com.obnevio.driver.R
import com.obnevio.general_framework.bean.RunningData
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class RunningDataAdapter(list: MutableList<RunningData>) : BaseRecyclerAdapter<RunningData>(R.layout.item_running_data, list) {
    override fun bindView(holder: BaseByViewHolder<RunningData>?, bean: RunningData?, position: Int) {
        if (holder != null && bean != null){
            if (position == 0){
                holder.setVisible(R.id.ctl_item_title,true)
            }else if (data[position-1].calculateDate == bean.calculateDate){
                holder.setGone(R.id.ctl_item_title,false)
            }else{
                holder.setVisible(R.id.ctl_item_title,true)
            }
            holder.setText(R.id.tv_data_time,bean.calculateDate)
            holder.setText(R.id.tv_driver,bean.driverName)
            // Null fields fall back to fixed zero texts instead of leaving the row's old text.
            holder.setText(R.id.tv_complete,bean.finishOrder ?: "0")
            holder.setText(R.id.tv_online,bean.onlineTime ?: "0分钟")
            holder.setText(R.id.tv_money_flow,bean.flow ?: "0元")
        }
    }

}
