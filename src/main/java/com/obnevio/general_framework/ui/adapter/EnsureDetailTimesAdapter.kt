/*
 * Binds each DriverTaskTimes row into item_ensure_detail_times, showing its time frame as
 * start-end and its finished order count.
 */
package com.obnevio.general_framework.ui.adapter

import com.obnevio.driver.R
import com.obnevio.general_framework.bean.DriverTaskTimes
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class EnsureDetailTimesAdapter(list: List<DriverTaskTimes>)
    : BaseRecyclerAdapter<DriverTaskTimes>(R.layout.item_ensure_detail_times, list) {
    override fun bindView(holder: BaseByViewHolder<DriverTaskTimes>?, bean: DriverTaskTimes?, position: Int) {
        if (holder == null) return
        // A null bean still binds: the safe calls turn each missing field into the text null, e.g.
        // null-null.
        holder.setText(R.id.tv_time_range, "${bean?.startTimeFrame}-${bean?.endTimeFrame}")
        holder.setText(R.id.tv_complete_count, "完成${bean?.finishOrderNum}单")
    }
}
