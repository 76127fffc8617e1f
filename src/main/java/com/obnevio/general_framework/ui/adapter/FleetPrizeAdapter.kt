/*
 * Binds fleet prize records into item_fleet_prize rows showing the activity name, the amount
 * formatted through the price_tag string resource, the activity ID, the time and a claim status.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.FleetPrizeInfo
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class FleetPrizeAdapter(val context: Context, list: List<FleetPrizeInfo>)
    : BaseRecyclerAdapter<FleetPrizeInfo>(R.layout.item_fleet_prize, list) {

    override fun bindView(holder: BaseByViewHolder<FleetPrizeInfo>?, bean: FleetPrizeInfo?, position: Int) {
        if (holder == null || bean == null) return
        val tvTaskStatus = holder.getView<TextView>(R.id.tv_task_status)
        holder.setText(R.id.tv_task_name, bean.fleetActName)
        val format = context.resources.getString(R.string.price_tag)
        // price_tag is a format string filled with amount, so its placeholder must accept amount's
        // type.
        holder.setText(R.id.tv_price, String.format(format, bean.amount))
        holder.setText(R.id.tv_task_id, "ID：${bean.fleetActId}")
        // Status 0 shows already_get in grey. Every other value, including unknown ones, shows
        // not_get in color_FF8822.
        if (bean.status == 0) {
            tvTaskStatus.text = context.resources.getString(R.string.already_get)
            tvTaskStatus.setTextColor(context.resources.getColor(R.color.title_sliver))
        } else {
            tvTaskStatus.text = context.resources.getString(R.string.not_get)
            tvTaskStatus.setTextColor(context.resources.getColor(R.color.color_FF8822))
        }
        holder.setText(R.id.tv_prize_time, bean.time)
    }
}
