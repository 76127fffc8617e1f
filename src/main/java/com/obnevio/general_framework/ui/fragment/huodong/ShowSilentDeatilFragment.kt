package com.obnevio.general_framework.ui.fragment.huodong

import android.os.Bundle
import android.view.View
import com.obnevio.general_framework.ui.fragment.huodong.bean.ListDtos
import com.obnevio.general_framework.ui.fragment.reward.ActivityDetailFragment

/**
 * 激活活动详情: the ladder of steps and the activity's dates.
 */
class ShowSilentDeatilFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(ladderList: ArrayList<ListDtos>, startTime: String, endTime: String) =
            ShowSilentDeatilFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("ladderList", ladderList)
                    putString("startTime", startTime)
                    putString("endTime", endTime)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        @Suppress("UNCHECKED_CAST")
        val ladderList = args.getSerializable("ladderList") as ArrayList<ListDtos>
        val ladder = ladderList.joinToString("\n") { "第${it.stepNum}阶：完成${it.finishOrderNum}单，奖励${it.rewardAmount}" }
        showActivity(view, "激活奖励", args.getString("startTime", ""), args.getString("endTime", ""), ladder)
    }
}
