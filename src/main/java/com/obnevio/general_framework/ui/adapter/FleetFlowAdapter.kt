/*
 * Renders a ranked flow list in which the row's position is its rank: the first three rows show a
 * medal image, and all others show the number. Each row also shows the driver name and flow, with
 * the 元 unit sized by SpannableUtil.
 */
package com.obnevio.general_framework.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.MemberFlow
import com.obnevio.general_framework.util.SpannableUtil
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class FleetFlowAdapter(list: List<MemberFlow>)
    : BaseRecyclerAdapter<MemberFlow>(R.layout.item_fleet_flow, list) {

    override fun bindView(holder: BaseByViewHolder<MemberFlow>?, bean: MemberFlow?, position: Int) {
        if (holder == null || bean == null) return
        val ivRank = holder.getView<ImageView>(R.id.iv_rank)
        val tvRank = holder.getView<TextView>(R.id.tv_rank)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        val tvFlow = holder.getView<TextView>(R.id.tv_flow)
        // Both the image and the number view are set on every branch, since a reused holder may
        // carry the other state. For example, position 4 hides the image and shows 5.
        when (position) {
            0 -> {
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.GONE
                ivRank.setImageResource(R.drawable.ic_champion)
            }
            1 -> {
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.GONE
                ivRank.setImageResource(R.drawable.ic_silver)
            }
            2 -> {
                ivRank.visibility = View.VISIBLE
                tvRank.visibility = View.GONE
                ivRank.setImageResource(R.drawable.ic_third)
            }
            else -> {
                ivRank.visibility = View.GONE
                tvRank.visibility = View.VISIBLE
                tvRank.text = (position + 1).toString()
            }
        }
        tvName.text = bean.driverName
        // bean.flow is passed as is, so the rank comes from the list order, not from this value.
        tvFlow.text = SpannableUtil.textSize(bean.flow, "元", 14)
    }
}
