package com.obnevio.general_framework.ui.fragment.reward

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.DriverTaskTimes
import com.obnevio.general_framework.ui.adapter.EnsureDetailTimesAdapter
import com.obnevio.general_framework.util.HttpUtil
import org.json.JSONObject

/**
 * 确保任务详情: loads the activity and its time slots from the backend by id.
 */
class EnsureActivityDetailFragment : ActivityDetailFragment() {
    companion object {
        fun newInstance(id: Int) = EnsureActivityDetailFragment().apply {
            arguments = Bundle().apply { putInt("id", id) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val id = requireArguments().getInt("id")
        Thread {
            try {
                val data = HttpUtil.get("driver/task/ensure/detail?id=$id") as JSONObject
                val times = data.getJSONArray("driverTaskTimes")
                val list = ArrayList<DriverTaskTimes>()
                for (i in 0 until times.length()) {
                    val time = times.getJSONObject(i)
                    list.add(DriverTaskTimes(time.getString("startTimeFrame"), time.getString("endTimeFrame"), time.getInt("finishOrderNum")))
                }
                view.post {
                    showActivity(view, data.getString("taskName"), data.getString("startTime"), data.getString("endTime"), "")
                    val rvTimes = view.findViewById<RecyclerView>(R.id.rv_detail)
                    rvTimes.layoutManager = LinearLayoutManager(view.context)
                    rvTimes.adapter = EnsureDetailTimesAdapter(list)
                }
            } catch (e: Exception) {
                Log.e("EnsureActivityDetail", "活动详情获取失败", e)
            }
        }.start()
    }
}
