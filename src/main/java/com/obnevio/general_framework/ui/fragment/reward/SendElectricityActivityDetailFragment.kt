package com.obnevio.general_framework.ui.fragment.reward

import com.obnevio.general_framework.bean.DriverActivityBean

class SendElectricityActivityDetailFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(bean: DriverActivityBean) = SendElectricityActivityDetailFragment().withBean(bean)
    }
}
