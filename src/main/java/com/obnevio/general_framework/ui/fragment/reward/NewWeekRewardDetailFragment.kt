package com.obnevio.general_framework.ui.fragment.reward

import com.obnevio.general_framework.bean.DriverActivityBean

class NewWeekRewardDetailFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(bean: DriverActivityBean) = NewWeekRewardDetailFragment().withBean(bean)
    }
}
