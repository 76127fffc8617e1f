package com.obnevio.general_framework.ui.fragment.reward

import com.obnevio.general_framework.bean.DriverActivityBean

class FreeCommissionDetailFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(bean: DriverActivityBean) = FreeCommissionDetailFragment().withBean(bean)
    }
}
