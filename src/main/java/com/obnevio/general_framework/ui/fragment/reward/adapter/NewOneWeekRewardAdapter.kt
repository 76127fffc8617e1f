/*
 * Binds driver reward activities to RecyclerView rows. It picks a card layout from each bean's
 * item type and fills that card from the bean's fields. The constructor registers the
 * type-to-layout pairs. The base adapter then calls convert for every bound row, and convert
 * branches on the holder's view type to fill names, status icons, time lines, a reward progress
 * ladder and up to two coloured tags. Each branch also sets a click handler that opens a matching
 * detail screen through the host fragment passed in. The adapter keeps a reference to that host
 * for its whole life.
 */
package com.obnevio.general_framework.ui.fragment.reward.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jakewharton.rxbinding3.view.clicks
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.ui.dialog.NodeProgressView
import com.obnevio.general_framework.ui.fragment.huodong.ShowSilentDeatilFragment
import com.obnevio.general_framework.ui.fragment.reward.EnsureActivityDetailFragment
import com.obnevio.general_framework.ui.fragment.reward.FreeCommissionDetailFragment
import com.obnevio.general_framework.ui.fragment.reward.FreeOrderActivityDetailFragment
import com.obnevio.general_framework.ui.fragment.reward.NewWeekRewardDetailFragment
import com.obnevio.general_framework.ui.fragment.reward.SendCouponsActivityDetailFragment
import com.obnevio.general_framework.ui.fragment.reward.SendElectricityActivityDetailFragment
import com.obnevio.general_framework.util.Tools
import java.util.concurrent.TimeUnit
import me.yokeyword.fragmentation.SupportFragment

/**
 * data is handed straight to the base adapter and may be null by its type. fragment is the host
 * for every navigation call in convert, so it has to be able to start fragments whenever a row can
 * be tapped.
 */
class NewOneWeekRewardAdapter(data: MutableList<DriverActivityBean>?, val fragment: SupportFragment) :
    BaseMultiItemQuickAdapter<DriverActivityBean, BaseViewHolder>(data) {
    /**
     * Only types 0, 1, 2, 3, 5, 6 and 7 get a layout here. Types 0 and 3 share the same layout, so
     * they look up the same view IDs. Types 5, 6 and 7 reuse several of those ID names in their
     * own layouts.
     */
    init {
        addItemType(0, R.layout.item_one_week_new_reward4);
        addItemType(1, R.layout.item_one_week_new_reward5);
        addItemType(2, R.layout.item_ensure_activity);
        addItemType(3, R.layout.item_one_week_new_reward4); // 激活
        addItemType(5, R.layout.item_send_electritic); // 派发电费
        addItemType(6, R.layout.item_send_coupons); // 赠送优惠券
        addItemType(7, R.layout.item_free_orders); // 免单
    }

    /**
     * Holders are recycled, so a view property that one case sets and another leaves alone keeps
     * the previous item's value. Most conditions below set both sides, such as visible and gone,
     * or one icon and the other, so a rebound row does not show stale state.
     */
    override fun convert(helper: BaseViewHolder, item: DriverActivityBean) {
        // Only the row at layout position 0 gets its margins changed here. The values 15, 10, 15
        // and 0 dp are each converted to pixels by Tools.dp2px with the item view's context.
        if (helper.layoutPosition == 0) {
            Tools.setMargins(
                helper.itemView,
                Tools.dp2px(helper.itemView.context, 15f),
                Tools.dp2px(helper.itemView.context, 10f),
                Tools.dp2px(helper.itemView.context, 15f),
                Tools.dp2px(helper.itemView.context, 0f)
            )
        }
        // The view type is the bean's item type as read by the base adapter. Each branch is
        // independent and looks up its own views by ID from the layout inflated for that type.
        when (helper.itemViewType) {
            0 -> { // 阶梯数据
                val clContent = helper.getView<ConstraintLayout>(R.id.new_cl_owra1_content4)//外层布局
                val progressView = helper.getView<NodeProgressView>(R.id.progress_reward_view)  //阶梯进度
                val ivTaskStatus = helper.getView<ImageView>(R.id.iv_owra1_task_status) //任务状态
                val tvName = helper.getView<TextView>(R.id.tv_owra1_name)                       //名字
                val tvTimeStart = helper.getView<TextView>(R.id.tv_owra1_time_start)
                val tvTimeEnd = helper.getView<TextView>(R.id.tv_owra1_time_end)
                val tvDesc = helper.getView<TextView>(R.id.tv_owra1_desc)                       //内容描述
                val tvTag1 = helper.getView<TextView>(R.id.iv_order_item_tag_channel_tv_reward4)
                val tvTag2 = helper.getView<TextView>(R.id.myd_oder_item_img_icon_tv_reward4)

                //下面绘制内容
                if (item.taskStatus == 1) {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                } else {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                }
                tvName.text = item.taskName
                tvTimeStart.text = item.remarks
                // Visibility depends on orderStartTime being non-null and non-empty, while the
                // text shown comes from receivingTimeList. A null orderStartTime hides the line
                // just as an empty one does.
                if (item.orderStartTime?.isNotEmpty() == true) {
                    tvTimeEnd.visibility = View.VISIBLE
                    tvTimeEnd.text = "接单时段：${item.receivingTimeList}"
                } else {
                    tvTimeEnd.visibility = View.GONE
                }
                tvDesc.text = "活动时间：${item.startTime}至${item.endTime}"

                // A null or empty reward list hides the ladder. Otherwise the ladder gets one
                // extra leading node for ¥0, so n rewards give n + 1 nodes and n + 1 labels.
                if (item.taskRewardInfoDtos?.isNotEmpty() == true) {
                    progressView.visibility = View.VISIBLE
                    val nodeList = ArrayList<Int>()
                    val contentList = ArrayList<String>()
                    // 起始节点
                    nodeList.add(0)
                    contentList.add("¥0")
                    var showNode = 0
                    // Example: two rewards with fixAmount 5000 and 12000 and flags true and false
                    // give nodeList [0, 1, 2]. The labels are "¥0" plus the two amounts formatted
                    // from 50.0 and 120.0, and showNode is 1.
                    for (i in 0 until item.taskRewardInfoDtos.size) {
                        val dto = item.taskRewardInfoDtos[i]
                        nodeList.add(i + 1)
                        // The division is by 100f, so it is a Float division: 12050 becomes 120.5,
                        // and Tools.getDecimalF with the "0" pattern decides how that is shown.
                        contentList.add("¥" + Tools.getDecimalF(dto.fixAmount / 100f, "0"))
                        // showNode counts the flagged rewards wherever they sit, not the index of
                        // the last flagged one. Flags true, false, true give 2.
                        if (dto.flag) {
                            showNode++
                        }
                    }
                    // The second argument is the reward count, not the node count. Because of the
                    // ¥0 start node, both arrays are one element longer than that number.
                    progressView.initProgress(showNode, item.taskRewardInfoDtos.size, nodeList.toTypedArray(), contentList.toTypedArray())
                } else {
                    progressView.visibility = View.GONE
                }

                //内容跳转
                clContent.setOnClickListener {
                    // start from the Fragmentation library pushes the detail fragment on top of
                    // the host fragment.
                    fragment.start(NewWeekRewardDetailFragment.newInstance(item))
                }

                // With exactly one tag, only the first tag view is filled. With exactly two, both
                // are filled. Any other count, zero or three or more, hides both. Color.parseColor
                // throws IllegalArgumentException on a colour string it cannot read. The catch
                // only prints it, so text and visibility already set before the throw stay as they
                // are.
                try {
                    if (item.tags.size == 1) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag1.text = item.tags.get(0).tag
                        // A fresh drawable is built on every bind, so no two rows share one
                        // mutable background. The 30f corner radius is in pixels, so the visible
                        // roundness varies with screen density.
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = 30f
                        drawable.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setBackground(drawable)
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } else if (item.tags.size == 2) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag1.text = item.tags.get(0).tag
                        tvTag2.text = item.tags.get(1).tag
                        //一号标签
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                        tvTag1.setBackground(drawable1)
                        //二号标签
                        val drawable2 = GradientDrawable()
                        drawable2.shape = GradientDrawable.RECTANGLE
                        drawable2.cornerRadius = 30f
                        drawable2.setColor(Color.parseColor(item.tags.get(1).backgroundColor))
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                        tvTag2.setBackground(drawable2)
                        // The text colour of the second tag is set twice with the same value, so
                        // it ends up as the second tag's fontColor.
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                    } else {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    // After a failure the row stays bound with whatever tag state had been
                    // reached. Nothing is reset here.
                    e.printStackTrace()

                }
            }
            // Uses the same name, status, time and tag rules as type 0, but with view IDs from the
            // second layout. This card has no ladder and shows the current order count as plain
            // text.
            1 -> {

                val clContent = helper.getView<ConstraintLayout>(R.id.new_cl_owra1_content5)//外层布局
                val tvName = helper.getView<TextView>(R.id.tv_owra1_name)                       //名字
                val ivTaskStatus = helper.getView<ImageView>(R.id.iv_owra1_task_status) //任务状态
                val tvTimeStart = helper.getView<TextView>(R.id.tv_owra1_time_start)
                val tvTimeEnd = helper.getView<TextView>(R.id.tv_owra1_time_end)
                val tvDesc = helper.getView<TextView>(R.id.tv_owra1_desc)                       //内容描述
                val tvOrder = helper.getView<TextView>(R.id.tv_owra1_order)
                val tvTag1 = helper.getView<TextView>(R.id.iv_order_item_tag_channel_tv_reward5)
                val tvTag2 = helper.getView<TextView>(R.id.myd_oder_item_img_icon_tv_reward5)

                //下面绘制内容
                if (item.taskStatus == 1) {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                } else {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                }

                tvName.text = item.taskName
                tvTimeStart.text = item.remarks
                if (item.orderStartTime?.isNotEmpty() == true) {
                    tvTimeEnd.visibility = View.VISIBLE
                    tvTimeEnd.text = "接单时段：${item.receivingTimeList}"
                } else {
                    tvTimeEnd.visibility = View.GONE
                }
                tvDesc.text = "活动时间：${item.startTime}至${item.endTime}"
                // The count goes through toString, so 0 shows as "0" rather than hiding the view.
                tvOrder.text = item.currentOrderCnt.toString()


                // Opens the commission detail with the whole bean.
                clContent.setOnClickListener { // 跳转
                    fragment.start(  FreeCommissionDetailFragment.newInstance(item)) }

                // Uses the same count rules as type 0, applied to this layout's two tag views.
                try {
                    if (item.tags.size == 1) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag1.text = item.tags.get(0).tag
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = 30f
                        drawable.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setBackground(drawable)
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } else if (item.tags.size == 2) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag1.text = item.tags.get(0).tag
                        tvTag2.text = item.tags.get(1).tag
                        //一号标签
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                        tvTag1.setBackground(drawable1)
                        //二号标签
                        val drawable2 = GradientDrawable()
                        drawable2.shape = GradientDrawable.RECTANGLE
                        drawable2.cornerRadius = 30f
                        drawable2.setColor(Color.parseColor(item.tags.get(1).backgroundColor))
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                        tvTag2.setBackground(drawable2)
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                    } else {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }


            }

            2 -> { // 确保任务活动
                val ctlParent = helper.getView<ConstraintLayout>(R.id.ctl_parent)
                // Only beans whose taskType is 2 are drawn. Any other taskType sets ctl_parent to
                // gone and skips all the filling and the click setup below.
                if (item.taskType != 2) {
                    ctlParent.visibility = View.GONE
                } else {
                    ctlParent.visibility = View.VISIBLE

                    val tvName=helper.getView<TextView>(R.id.tv_name)
                    val ivStatus=helper.getView<ImageView>(R.id.iv_status)
                    val tvActivityDesc=helper.getView<TextView>(R.id.tv_activity_desc)
                    val tvTime=helper.getView<TextView>(R.id.tv_time)
                    val tvTimeEnd=helper.getView<TextView>(R.id.tv_time_end)
                    val tvSource=helper.getView<TextView>(R.id.tv_source)

                    tvName.text = item.taskName
                    if (item.taskStatus == 1) {
                        ivStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                    } else {
                        ivStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                    }
                    tvActivityDesc.text = item.remarks

                    // In this layout the order-time line is tv_time and the activity period goes
                    // to tv_time_end. That is the reverse of how the other branches use their time
                    // views.
                    if (item.orderStartTime?.isNotEmpty() == true) {
                        tvTime.visibility = View.VISIBLE
                        tvTime.text = "接单时段：${item.receivingTimeList}"
                    } else {
                        tvTime.visibility = View.GONE
                    }
                    tvTimeEnd.text = "活动时间：${item.startTime}至${item.endTime}"

                    // isNullOrEmpty also covers a null tag list. Only the first tag is drawn,
                    // whatever the list size. Colour parse errors are caught as in the other types.
                    if (item.tags.isNullOrEmpty()) {
                        tvSource.visibility = View.GONE
                    } else try {
                        tvSource.visibility = View.VISIBLE
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvSource.text = item.tags.get(0).tag
                        tvSource.setBackground(drawable1)
                        tvSource.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // RxBinding's clicks turns taps into a stream, and throttleFirst lets the
                    // first tap through while dropping the rest for one second. Unlike the other
                    // types, only the bean's id goes to the detail screen, not the whole bean.
                    ctlParent.clicks()
                            .throttleFirst(1, TimeUnit.SECONDS)// 1秒内不重复点击有效
                            .subscribe {
                                fragment.start(
                                    EnsureActivityDetailFragment.newInstance(item.id))
                            }

                }
            }

            // Activation tasks use type 0's layout and view IDs. Their ladder is built from
            // activationRewardDto with no extra start node, and tapping opens a different detail
            // screen.
            3-> {
                val clContent = helper.getView<ConstraintLayout>(R.id.new_cl_owra1_content4)//外层布局
                val progressView = helper.getView<NodeProgressView>(R.id.progress_reward_view)  //阶梯进度
                val ivTaskStatus = helper.getView<ImageView>(R.id.iv_owra1_task_status) //任务状态
                val tvName = helper.getView<TextView>(R.id.tv_owra1_name)                       //名字
                val tvTimeStart = helper.getView<TextView>(R.id.tv_owra1_time_start)
                val tvTimeEnd = helper.getView<TextView>(R.id.tv_owra1_time_end)
                val tvDesc = helper.getView<TextView>(R.id.tv_owra1_desc)                       //内容描述
                val tvTag1 = helper.getView<TextView>(R.id.iv_order_item_tag_channel_tv_reward4)
                val tvTag2 = helper.getView<TextView>(R.id.myd_oder_item_img_icon_tv_reward4)

                //下面绘制内容
                if (item.taskStatus == 1) {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                } else {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                }
                tvName.text = item.taskName
                tvTimeStart.text = item.remarks
                if (item.orderStartTime?.isNotEmpty() == true) {
                    tvTimeEnd.visibility = View.VISIBLE
                    tvTimeEnd.text = "接单时段：${item.receivingTimeList}"
                } else {
                    tvTimeEnd.visibility = View.GONE
                }
                tvDesc.text = "活动时间：${item.startTime}至${item.endTime}"

                // A null or empty activation list hides the ladder.
                if (item.activationRewardDto?.isNotEmpty() == true){
                    progressView.visibility = View.VISIBLE
                    var nodeIndex = 0
                    val nodeList = ArrayList<Int>()
                    val contentList= ArrayList<String>()
                    var showNode = 0
                    // The label depends on rewardType: 0 shows the amount with ¥, 1 the days with
                    // 天, and 2 the orders with 单. Any other rewardType still adds a node index but
                    // no label, so the two arrays then differ in length.
                    for (dto in item.activationRewardDto) {
                        nodeList.add(nodeIndex)
                        if (dto.rewardType == 0) { //金额
                            contentList.add("¥" + dto.rewardAmount)
                        } else if (dto.rewardType == 1) { //天数
                            contentList.add(dto.days.toString() + "天")
                        } else if (dto.rewardType == 2) { //单数
                            contentList.add(dto.orders.toString() + "单")
                        }
                        if (dto.flag) {
                            showNode++
                        }
                        nodeIndex++
                    }
                    // Written at error level on every bind of this type.
                    Log.e("showNode", "showNode==$showNode")
                    // Both numbers are shifted down by one because node 0 is already the first
                    // reward. Example: three rewards flagged true, true, false give nodeList [0,
                    // 1, 2] and showNode 2, so initProgress gets 1 and 2. With no flagged reward
                    // the first argument is -1.
                    val totalNodeNum = item.activationRewardDto.size-1
                    progressView.initProgress(showNode-1, totalNodeNum, nodeList.toTypedArray(), contentList.toTypedArray())
                }else{
                    progressView.visibility = View.GONE
                }


                //内容跳转
                clContent.setOnClickListener {
                    // The detail screen receives the ladder list and the start and end times, not
                    // the bean itself.
                    fragment.start(  ShowSilentDeatilFragment.newInstance(
                        item.activationLadderListDtos,
                        item.startTime,
                        item.endTime))
                }

                try {
                    if (item.tags.size == 1) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag1.text = item.tags.get(0).tag
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = 30f
                        drawable.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setBackground(drawable)
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } else if (item.tags.size == 2) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag1.text = item.tags.get(0).tag
                        tvTag2.text = item.tags.get(1).tag
                        //一号标签
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                        tvTag1.setBackground(drawable1)
                        //二号标签
                        val drawable2 = GradientDrawable()
                        drawable2.shape = GradientDrawable.RECTANGLE
                        drawable2.cornerRadius = 30f
                        drawable2.setColor(Color.parseColor(item.tags.get(1).backgroundColor))
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                        tvTag2.setBackground(drawable2)
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                    } else {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }


            }
            // Electricity task: it shows the amount obtained in tv_title and has no progress
            // ladder.
            5 ->{
                val clContent = helper.getView<ConstraintLayout>(R.id.new_cl_owra1_content4)//外层布局
                val ivTaskStatus = helper.getView<ImageView>(R.id.iv_owra1_task_status) //任务状态
                val tvName = helper.getView<TextView>(R.id.tv_owra1_name)                       //名字
                val tvTitle = helper.getView<TextView>(R.id.tv_title)                       //标题
                val tvTimeEnd = helper.getView<TextView>(R.id.tv_owra1_time_end)
                val tvDesc = helper.getView<TextView>(R.id.tv_owra1_desc)                       //内容描述
                val tvTag1 = helper.getView<TextView>(R.id.iv_order_item_tag_channel_tv_reward4)
                val tvTag2 = helper.getView<TextView>(R.id.myd_oder_item_img_icon_tv_reward4)


                // Defaults to the electricity label. Only when the first reward's rewardType is 0
                // does the label switch to the amount text. A missing or empty list keeps the
                // default.
                var label = "已获取电费："
                // Only the first reward's type is read. Later entries never change the label.
                if (item.taskRewardInfoDtos?.isNotEmpty() == true){
                    val dto = item.taskRewardInfoDtos[0]
                    if (dto.rewardType == 0){
                        label = "已获取金额："
                    }else if (dto.rewardType == 1){
                        label = "已获取电费："
                    }else{
                        label = "已获取电费："
                    }
                }
                //下面绘制内容
                if (item.taskStatus == 1) {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                } else {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                }
                tvName.text = item.taskName
                // powerCost is parsed as an Int, and text that cannot be parsed gives 0. It is
                // then divided by 100 with integer division, so "12345" shows 123 and "99" shows
                // 0. The number follows the label directly.
                tvTitle.text = label + (item.powerCost.toIntOrNull() ?: 0) / 100


                if (item.orderStartTime?.isNotEmpty() == true) {
                    tvTimeEnd.visibility = View.VISIBLE
                    tvTimeEnd.text = "接单时段：${item.receivingTimeList}"
                } else {
                    tvTimeEnd.visibility = View.GONE
                }
                tvDesc.text = "活动时间：${item.startTime}至${item.endTime}"


                //内容跳转
                clContent.setOnClickListener {
                    // Opens the electricity detail with the whole bean.
                    fragment.start(  SendElectricityActivityDetailFragment.newInstance(item))
                }

                // Uses the same tag count rules and parse-failure behaviour as type 0.
                try {
                    if (item.tags.size == 1) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag1.text = item.tags.get(0).tag
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = 30f
                        drawable.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setBackground(drawable)
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } else if (item.tags.size == 2) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag1.text = item.tags.get(0).tag
                        tvTag2.text = item.tags.get(1).tag
                        //一号标签
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                        tvTag1.setBackground(drawable1)
                        //二号标签
                        val drawable2 = GradientDrawable()
                        drawable2.shape = GradientDrawable.RECTANGLE
                        drawable2.cornerRadius = 30f
                        drawable2.setColor(Color.parseColor(item.tags.get(1).backgroundColor))
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                        tvTag2.setBackground(drawable2)
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                    } else {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            // Coupon task: tv_title shows the finished-order count taken from currentOrderCnt, and
            // there is no ladder.
            6 -> {
                val clContent = helper.getView<ConstraintLayout>(R.id.new_cl_owra1_content4)//外层布局
                val ivTaskStatus = helper.getView<ImageView>(R.id.iv_owra1_task_status) //任务状态
                val tvName = helper.getView<TextView>(R.id.tv_owra1_name)                       //名字
                val tvTitle = helper.getView<TextView>(R.id.tv_title)                       //标题
                val tvTimeEnd = helper.getView<TextView>(R.id.tv_owra1_time_end)
                val tvDesc = helper.getView<TextView>(R.id.tv_owra1_desc)                       //内容描述
                val tvTag1 = helper.getView<TextView>(R.id.iv_order_item_tag_channel_tv_reward4)
                val tvTag2 = helper.getView<TextView>(R.id.myd_oder_item_img_icon_tv_reward4)

                //下面绘制内容
                if (item.taskStatus == 1) {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                } else {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                }
                tvName.text = item.taskName
                // This is the same currentOrderCnt that type 1 shows in tv_owra1_order and that
                // type 7 formats as its total.
                tvTitle.text = "已完单: "+item.currentOrderCnt
                if (item.orderStartTime?.isNotEmpty() == true) {
                    tvTimeEnd.visibility = View.VISIBLE
                    tvTimeEnd.text = "接单时段：${item.receivingTimeList}"
                } else {
                    tvTimeEnd.visibility = View.GONE
                }
                tvDesc.text = "活动时间：${item.startTime}至${item.endTime}"


                //内容跳转
                clContent.setOnClickListener {
                    // Opens the coupon detail with the whole bean.
                    fragment.start(  SendCouponsActivityDetailFragment.newInstance(item))
                }

                try {
                    if (item.tags.size == 1) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag1.text = item.tags.get(0).tag
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = 30f
                        drawable.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setBackground(drawable)
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } else if (item.tags.size == 2) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag1.text = item.tags.get(0).tag
                        tvTag2.text = item.tags.get(1).tag
                        //一号标签
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                        tvTag1.setBackground(drawable1)
                        //二号标签
                        val drawable2 = GradientDrawable()
                        drawable2.shape = GradientDrawable.RECTANGLE
                        drawable2.cornerRadius = 30f
                        drawable2.setColor(Color.parseColor(item.tags.get(1).backgroundColor))
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                        tvTag2.setBackground(drawable2)
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                    } else {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            // Free-order task: two formatted lines from string resources, plus the name, status,
            // time and tag rules the other cards use.
            7 -> {
                val clContent = helper.getView<ConstraintLayout>(R.id.new_cl_owra1_content4)//外层布局
                val ivTaskStatus = helper.getView<ImageView>(R.id.iv_owra1_task_status) //任务状态
                val tvName = helper.getView<TextView>(R.id.tv_owra1_name)                       //名字
                val tvTitle = helper.getView<TextView>(R.id.tv_title)                       //标题
                val tvTimeEnd = helper.getView<TextView>(R.id.tv_owra1_time_end)
                val tvDesc = helper.getView<TextView>(R.id.tv_owra1_desc)                       //内容描述
                val tvTag1 = helper.getView<TextView>(R.id.iv_order_item_tag_channel_tv_reward4)
                val tvTag2 = helper.getView<TextView>(R.id.myd_oder_item_img_icon_tv_reward4)
                val tvFreeOrders = helper.getView<TextView>(R.id.tv_free_orders)

                //下面绘制内容
                if (item.taskStatus == 1) {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img)
                } else {
                    ivTaskStatus.setImageResource(R.drawable.mcy_jxz_icon_img_no)
                }
                tvName.text = item.taskName
                // context is the adapter's own context from the base class. free_rule is filled
                // with finishOrderCnt and total_free_order with currentOrderCnt. These calls sit
                // outside any try, so a placeholder that does not fit a count's type throws
                // straight out of convert.
                tvTitle.text = String.format(context.getString(R.string.free_rule), item.finishOrderCnt)
                tvFreeOrders.text = String.format(context.getString(R.string.total_free_order), item.currentOrderCnt)
                if (item.orderStartTime?.isNotEmpty() == true) {
                    tvTimeEnd.visibility = View.VISIBLE
                    tvTimeEnd.text = "接单时段：${item.receivingTimeList}"
                } else {
                    tvTimeEnd.visibility = View.GONE
                }
                tvDesc.text = "活动时间：${item.startTime}至${item.endTime}"


                //内容跳转
                clContent.setOnClickListener {
                    // Opens the free-order detail with the whole bean.
                    fragment.start(  FreeOrderActivityDetailFragment.newInstance(item))
                }

                // Uses the same tag count rules as every other card type except type 2, which
                // draws at most one tag.
                try {
                    if (item.tags.size == 1) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.GONE
                        tvTag1.text = item.tags.get(0).tag
                        val drawable = GradientDrawable()
                        drawable.shape = GradientDrawable.RECTANGLE
                        drawable.cornerRadius = 30f
                        drawable.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setBackground(drawable)
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                    } else if (item.tags.size == 2) {
                        tvTag1.visibility = View.VISIBLE
                        tvTag2.visibility = View.VISIBLE
                        tvTag1.text = item.tags.get(0).tag
                        tvTag2.text = item.tags.get(1).tag
                        //一号标签
                        val drawable1 = GradientDrawable()
                        drawable1.shape = GradientDrawable.RECTANGLE
                        drawable1.cornerRadius = 30f
                        drawable1.setColor(Color.parseColor(item.tags.get(0).backgroundColor))
                        tvTag1.setTextColor(Color.parseColor(item.tags.get(0).fontColor))
                        tvTag1.setBackground(drawable1)
                        //二号标签
                        val drawable2 = GradientDrawable()
                        drawable2.shape = GradientDrawable.RECTANGLE
                        drawable2.cornerRadius = 30f
                        drawable2.setColor(Color.parseColor(item.tags.get(1).backgroundColor))
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                        tvTag2.setBackground(drawable2)
                        tvTag2.setTextColor(Color.parseColor(item.tags.get(1).fontColor))
                    } else {
                        tvTag1.visibility = View.GONE
                        tvTag2.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
        }
    }
}
