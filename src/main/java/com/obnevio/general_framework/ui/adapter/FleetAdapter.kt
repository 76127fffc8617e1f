/*
 * Binds fleet members into item_fleet_member rows, covering leader marking, call icon visibility,
 * and yesterday's orders, online time and income. The three statistic strings arrive with their
 * units embedded. The numbers are split out so that SpannableUtil can bold them, while the units
 * get a smaller grey style. The call icon and the money text are registered for clicks.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.FleetBean
import com.obnevio.general_framework.util.SpUtil
import com.obnevio.general_framework.util.SpannableUtil
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class FleetAdapter(val context: Context, list: List<FleetBean>)
    : BaseRecyclerAdapter<FleetBean>(R.layout.item_fleet_member, list) {
    override fun bindView(holder: BaseByViewHolder<FleetBean>?, bean: FleetBean?, position: Int) {
        if (holder == null || bean == null) return
        val drawable = context.resources.getDrawable(R.drawable.ic_tip)
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here from its
        // minimum size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val tvMoney = holder.getView<TextView>(R.id.tv_money)
        // A memberRole of 1 gets the leader badge and the tip icon beside the money text; other
        // roles have that icon cleared.
        if (bean.memberRole == 1) {
            holder.setVisible(R.id.iv_leader, true)
            tvMoney.setCompoundDrawables(null, null, drawable, null)
        } else {
            holder.setGone(R.id.iv_leader, false)
            tvMoney.setCompoundDrawables(null, null, null, null)
        }
        // The row whose phone equals the stored driverPhone belongs to the current driver, and its
        // call icon is handled apart from other members' rows.
        if (bean.driverPhone == SpUtil.getString("driverPhone")) {
            holder.setGone(R.id.iv_call, false)
        } else {
            holder.setVisible(R.id.iv_call, true)
        }
        // Null or empty values fall back to zero with its unit, e.g. 0单.
        val order = if (TextUtils.isEmpty(bean.yesterdayFinishOrderNum)) "0单" else bean.yesterdayFinishOrderNum!!
        val online = if (TextUtils.isEmpty(bean.yesterdayOnlineTime)) "0分钟" else bean.yesterdayOnlineTime!!
        val money = if (TextUtils.isEmpty(bean.yesterdayFlow)) "0元" else bean.yesterdayFlow!!
        val orderBold = order.replace("单", "")
        // Hours and minutes are cut around their unit words. For example, 2小时30分钟 gives 2 and 30,
        // where the two-character 小时 is why 2 is added, and 45分钟 gives only minutes of 45.
        val hourIndex = online.indexOf("小时")
        val minuteIndex = online.indexOf("分钟")
        var hourBold = ""
        if (hourIndex != -1) {
            hourBold = online.substring(0, hourIndex)
        }
        var minuteBold = ""
        if (minuteIndex != -1) {
            minuteBold = if (hourIndex != -1) {
                online.substring(hourIndex + 2, minuteIndex)
            } else {
                online.substring(0, minuteIndex)
            }
        }
        val moneyBold = money.replace("元", "")

        holder.setText(R.id.tv_driver_name, bean.driverName)
        holder.setText(R.id.tv_yesterday_complete_value, SpannableUtil.textBoldAll(SpannableUtil.textColorSize(order, "单", context.resources.getColor(R.color.title_sliver), 12), orderBold))
        holder.setText(R.id.tv_online_value, SpannableUtil.textBoldAll(SpannableUtil.textBoldAll(SpannableUtil.textColorSize(SpannableUtil.textColorSize(online, "小时", context.resources.getColor(R.color.title_sliver), 12), "分钟", context.resources.getColor(R.color.title_sliver), 12), hourBold), minuteBold))
        holder.setText(R.id.tv_money_value, SpannableUtil.textBoldAll(SpannableUtil.textColorSize(money, "元", context.resources.getColor(R.color.title_sliver), 12), moneyBold))
        holder.addOnClickListener(R.id.iv_call)
        holder.addOnClickListener(R.id.tv_money)
    }
}
