package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.DriverActivityBean
import me.yokeyword.fragmentation.SupportFragment

/**
 * 活动详情: the one plain page the activity details share. It shows the activity it was handed
 * in the "bean" argument.
 */
open class ActivityDetailFragment : SupportFragment() {

    fun withBean(bean: DriverActivityBean) = apply {
        arguments = Bundle().apply { putSerializable("bean", bean) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activity_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = arguments?.getSerializable("bean") as? DriverActivityBean ?: return
        showActivity(view, bean.taskName, bean.startTime, bean.endTime, bean.remarks)
    }

    protected fun showActivity(view: View, name: String, startTime: String, endTime: String, desc: String) {
        view.findViewById<TextView>(R.id.tv_detail_name).text = name
        view.findViewById<TextView>(R.id.tv_detail_time).text = "活动时间：${startTime}至${endTime}"
        view.findViewById<TextView>(R.id.tv_detail_desc).text = desc
    }
}
