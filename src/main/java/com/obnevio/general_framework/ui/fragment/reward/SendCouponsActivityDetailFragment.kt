package com.obnevio.general_framework.ui.fragment.reward

import com.obnevio.general_framework.bean.DriverActivityBean

class SendCouponsActivityDetailFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(bean: DriverActivityBean) = SendCouponsActivityDetailFragment().withBean(bean)
    }
}
