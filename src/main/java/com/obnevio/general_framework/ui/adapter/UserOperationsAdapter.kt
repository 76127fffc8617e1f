/*
 * Binds each UserOperationsBean to an item_user_operation row. The operation name becomes
 * tv_operation's text, and the bean's icon resource is drawn above it.
 */
package com.obnevio.general_framework.ui.adapter

import android.content.Context
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.UserOperationsBean
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class UserOperationsAdapter(
    val context: Context,
    list: MutableList<UserOperationsBean>
) : BaseRecyclerAdapter<UserOperationsBean>(R.layout.item_user_operation, list) {

    override fun bindView(holder: BaseByViewHolder<UserOperationsBean>?, bean: UserOperationsBean?, position: Int) {
        if (holder != null && bean != null){
            val drawable = context.resources.getDrawable(bean.icon)
            // setCompoundDrawables draws nothing unless bounds are set first, so the bounds are
            // set here to the drawable's minimum width and height.
            drawable.setBounds(0,0,drawable.minimumWidth,drawable.minimumHeight)
            holder.getView<TextView>(R.id.tv_operation).text = bean.operationName
            holder.getView<TextView>(R.id.tv_operation).setCompoundDrawables(null,drawable,null,null)
        }
    }

}
