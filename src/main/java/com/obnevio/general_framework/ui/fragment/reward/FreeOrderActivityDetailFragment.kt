package com.obnevio.general_framework.ui.fragment.reward

import com.obnevio.general_framework.bean.DriverActivityBean

class FreeOrderActivityDetailFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(bean: DriverActivityBean) = FreeOrderActivityDetailFragment().withBean(bean)
    }
}
