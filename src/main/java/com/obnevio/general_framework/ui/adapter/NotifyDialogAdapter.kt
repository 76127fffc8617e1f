/*
 * Binds notice items into item_notify_dialog rows with title, content and source, and registers
 * the close and look-more views for child clicks.
 */
package com.obnevio.general_framework.ui.adapter

import com.obnevio.driver.R
import com.obnevio.general_framework.bean.NotifyDialogBean
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class NotifyDialogAdapter(list: List<NotifyDialogBean>)
    : BaseRecyclerAdapter<NotifyDialogBean>(R.layout.item_notify_dialog, list) {

    override fun bindView(holder: BaseByViewHolder<NotifyDialogBean>?, bean: NotifyDialogBean?, position: Int) {
        if (holder == null || bean == null) return
        holder.addOnClickListener(R.id.iv_close)
        holder.setText(R.id.tv_title, bean.title)
        holder.setText(R.id.tv_content, bean.content)
        holder.setText(R.id.tv_tag, bean.from)
        // The skip flag drives both the look-more link and the divider, so the two change together
        // for each item.
        val skip = bean.skip
        holder.setGone(R.id.tv_look_more, skip)
        holder.setVisible(R.id.view_divider, skip)
        holder.addOnClickListener(R.id.tv_look_more)
    }
}
