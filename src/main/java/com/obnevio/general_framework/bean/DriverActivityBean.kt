/*
 * Holds one driver activity task as loaded for the activity page. It is serializable, and as a
 * MultiItemEntity it gives a list adapter a view type through itemType. receivingTimeList turns
 * orderStartTime into one display string.
 */
package com.obnevio.general_framework.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obnevio.general_framework.ui.fragment.huodong.bean.ListDtos
import com.obnevio.general_framework.ui.fragment.huodong.bean.activationRewardDto
import java.io.Serializable

//活动页
data class DriverActivityBean(
    val currentDealRate: Int,
    val currentOnlineTime: Int,
    val currentOrderCnt: Int,
    val finishOrderCnt: Int,
    val driverPartIn: Int,//是否可以参加 0 不可以参加，1可以参加
    val frequency: Int,
    val getOffAreaName: String,
    val getOffFenceName: String,
    val getOffType: Int,
    val getOnAreaName: String,
    val getOnFenceName: String,
    val getOnType: Int,
    val id: Int,
    val orderEndTime: List<String>,
    val orderStartTime: List<String>?,
    val taskDesc: String, // 奖励设置描述规则
    val remarks: String,// 活动说明
    val taskName: String,
    val powerCost: String,// 接单方式 0接单 1被派单
    val taskRewardInfoDtos: List<TaskRewardInfoDto>?,
    val useType: Int,
    var taskStatus: Int,//0=进行中,1=已过期,2=已结束,3=未开始
    var taskType: Int,// 数据库活动类型
    var activationTaskType: Int,// 显示活动类型 0=单量 1=阶梯激励 2=无限奖 3= 转盘
    var startTime: String,
    var endTime: String,
    var trafficParty: Int,// 交管方 1 公安, 2 交通
    var partner: String,// 内容合作方
    val activationLadderListDtos: ArrayList<ListDtos>,// 阶梯任务列表
    val activationRewardDto: ArrayList<activationRewardDto>, // 无限任务奖励列表
    val tags: ArrayList<tags>
) : Serializable, MultiItemEntity {

    /**
     * An activationTaskType of 2 takes priority over taskType and gives 3. A taskType of 0 to 2 or
     * 5 to 7 passes through unchanged, and any other value gives 2, so taskType 4 with
     * activationTaskType 0 yields 2.
     */
    override val itemType: Int get() = when {
        activationTaskType == 2 -> 3
        taskType in 0..2 -> taskType
        taskType in 5..7 -> taskType
        else -> 2
    }

    val receivingTimeList: String get() {
        if (orderStartTime?.isNotEmpty() == true) {
            val stringBuilder = StringBuilder()
            for (time in orderStartTime) {
                stringBuilder.append(time).append("、")
            }
            // Removes the trailing "、" added after the last entry, so ["08:00", "12:00"] becomes
            // "08:00、12:00". Deleting one character is enough because the separator is a single
            // character.
            stringBuilder.deleteCharAt(stringBuilder.length - 1)
            return stringBuilder.toString()
        }

        // A null or empty orderStartTime gives an empty string.
        return ""
    }
}
