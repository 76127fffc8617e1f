package com.obnevio.general_framework.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnevio.general_framework.bean.ActivitiesBean
import com.obnevio.general_framework.util.HttpUtil
import org.json.JSONArray
import java.net.URLEncoder

class MainViewModel : ViewModel() {

    /**
     * 收入明细, published for the page that observes it.
     */
    val profitDetailList = MutableLiveData<MutableList<ActivitiesBean>>()

    /**
     * Asks the backend for that income type's details up to endDate. A failed request publishes
     * nothing.
     */
    fun getprofitDetail(type: Int, endDate: String) {
        Thread {
            try {
                val data = HttpUtil.get("driver/profit/detail?type=$type&endDate=" + URLEncoder.encode(endDate, "UTF-8")) as JSONArray
                val list = ArrayList<ActivitiesBean>()
                for (i in 0 until data.length()) {
                    val row = data.getJSONObject(i)
                    list.add(ActivitiesBean(row.getInt("type"), row.getString("date"), row.getString("amount"),
                        row.optString("fromAddress"), row.optString("toAddress"), row.optString("costDesc")))
                }
                profitDetailList.postValue(list)
            } catch (e: Exception) {
                Log.e("getprofitDetail", "收入明细获取失败", e)
            }
        }.start()
    }
}
