/*
 * Checks how each list adapter binds its beans to row views: texts, visibility, colors, spans,
 * drawables and click callbacks. The tests run under Robolectric on a plain Activity. rows()
 * mounts an adapter on a RecyclerView, measures it into a fixed 1080 by 9000 pixel box so every
 * row is laid out, and returns the row views. Short View extensions read text, visibility and
 * drawable resource ids by view id. Child clicks from several adapters are recorded into clicks as
 * id@position, and parts() lists the text each span type covers, in order of position.
 */
package com.obnevio.general_framework.ui.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.*
import com.obnevio.general_framework.interfaces.ItemExpenseConfirmationConditionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListAdaptersTest {
    private val act = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val clicks = mutableListOf<String>()

    /** The adapter on a RecyclerView shown in the activity; its rows, laid out. */
    private fun rows(a: RecyclerView.Adapter<*>, across: Boolean = false, relayout: (() -> Unit)? = null): List<View> {
        val rv = RecyclerView(act)
        // In LinearLayoutManager 0 is HORIZONTAL and 1 is VERTICAL.
        rv.layoutManager = LinearLayoutManager(act, if (across) 0 else 1, false)
        rv.adapter = a
        act.setContentView(rv)
        // Exact measure specs force a full layout pass regardless of the window size, and 9000
        // pixels of height leaves room for every row these tests create.
        val lay = {
            shadowOf(Looper.getMainLooper()).idle()
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 9000)
        }
        lay()
        // relayout changes the adapter between two layout passes, so the returned rows are the
        // rebound ones.
        relayout?.let { it(); lay() }
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun View.t(id: Int) = findViewById<TextView>(id)
    private fun View.s(id: Int) = t(id).text.toString()
    private fun View.v(id: Int) = findViewById<View>(id).visibility
    /**
     * Robolectric's shadow gives the resource id the drawable was loaded from.
     */
    private fun View.img(id: Int) = shadowOf(findViewById<ImageView>(id).drawable).createdFromResId
    private fun color(id: Int) = act.resources.getColor(id)

    @Test
    fun ensureTimes() {
        val r = rows(EnsureDetailTimesAdapter(listOf(DriverTaskTimes("08:00", "10:00", 3))))[0]
        assertEquals("08:00-10:00 完成3单", r.s(R.id.tv_time_range) + " " + r.s(R.id.tv_complete_count))
    }

    @Test
    fun fleet() {
        // The stored driverPhone matches lead's phone 139. So only lead's row shows the leader
        // icon, hides the call button, and gets an end compound drawable (index 2) on its money
        // label.
        act.getSharedPreferences("driver_sp", 0).edit().putString("driverPhone", "139").commit()
        val lead = FleetBean(1, "139", "张三", "", "2小时15分钟", "230元")
        val other = FleetBean(2, "138", "李四")
        val a = FleetAdapter(act, listOf(lead, other))
        a.onItemChildClickListener = childClicks()
        var r = rows(a)
        assertEquals(listOf(VISIBLE, GONE, GONE, VISIBLE), listOf(r[0].v(R.id.iv_leader), r[0].v(R.id.iv_call), r[1].v(R.id.iv_leader), r[1].v(R.id.iv_call)))
        assertEquals(true, r[0].t(R.id.tv_money).compoundDrawables[2] != null)
        assertEquals(null, r[1].t(R.id.tv_money).compoundDrawables[2])
        // The second bean sets no stats, so its row shows zero values with their units.
        assertEquals("0单 0分钟 0元", listOf(R.id.tv_yesterday_complete_value, R.id.tv_online_value, R.id.tv_money_value).joinToString(" ") { r[1].s(it) })
        val online = r[0].t(R.id.tv_online_value).text
        // In 2小时15分钟 the numbers are bold and the units carry title_sliver at size 12. getSpans(0,
        // 2) picks the spans touching the start of the text.
        assertEquals(listOf("2", "15"), parts(online, StyleSpan::class.java))
        assertEquals(listOf("小时", "分钟"), parts(online, ForegroundColorSpan::class.java))
        assertEquals(listOf(color(R.color.title_sliver), 12), listOf((online as Spanned).getSpans(0, 2, ForegroundColorSpan::class.java)[0].foregroundColor, online.getSpans(0, 2, AbsoluteSizeSpan::class.java)[0].size))
        r[1].findViewById<View>(R.id.iv_call).performClick()
        r[0].findViewById<View>(R.id.tv_money).performClick()
        assertEquals(listOf("${R.id.iv_call}@1", "${R.id.tv_money}@0"), clicks)
        // Swapping the bean order and rebinding shows that the leader and call visibility follow
        // the bean, not the holder.
        r = rows(a) { a.data = listOf(other, lead); a.notifyDataSetChanged() }
        assertEquals(listOf(GONE, VISIBLE, VISIBLE, GONE), listOf(r[0].v(R.id.iv_leader), r[0].v(R.id.iv_call), r[1].v(R.id.iv_leader), r[1].v(R.id.iv_call)))
    }

    private fun childClicks() = me.jingbin.library.adapter.BaseRecyclerAdapter.OnItemChildClickListener { v, p -> clicks += "${v.id}@$p" }

    @Test
    fun fleetFlow() {
        // With five members, positions 0 to 2 get the three medal drawables. From position 3 on,
        // the image is hidden and the rank, position plus one, is shown as text.
        val r = rows(FleetFlowAdapter((1..5).map { MemberFlow("d$it", "${it}00元") }))
        assertEquals(listOf(R.drawable.ic_champion, R.drawable.ic_silver, R.drawable.ic_third), r.take(3).map { it.img(R.id.iv_rank) })
        assertEquals(listOf(GONE, VISIBLE, "4", "5"), listOf(r[3].v(R.id.iv_rank), r[3].v(R.id.tv_rank), r[3].s(R.id.tv_rank), r[4].s(R.id.tv_rank)))
        val flow = r[0].t(R.id.tv_flow).text as Spanned
        // Only the 元 unit is resized, to 14.
        assertEquals(listOf("元"), parts(flow, AbsoluteSizeSpan::class.java))
        assertEquals(14, flow.getSpans(0, flow.length, AbsoluteSizeSpan::class.java)[0].size)
    }

    @Test
    fun fleetPrize() {
        // The fourth value picks the status: 0 shows 已领取 in title_sliver, while 1 shows 未领取 in
        // color_FF8822.
        val r = rows(FleetPrizeAdapter(act, listOf(FleetPrizeInfo("冲单", "50", 7, 0, "05-01"), FleetPrizeInfo("x", "1", 8, 1, ""))))
        assertEquals("冲单 ¥50 ID：7 已领取 05-01", listOf(R.id.tv_task_name, R.id.tv_price, R.id.tv_task_id, R.id.tv_task_status, R.id.tv_prize_time).joinToString(" ") { r[0].s(it) })
        assertEquals(color(R.color.title_sliver), r[0].t(R.id.tv_task_status).currentTextColor)
        assertEquals("未领取", r[1].s(R.id.tv_task_status))
        assertEquals(color(R.color.color_FF8822), r[1].t(R.id.tv_task_status).currentTextColor)
    }

    @Test
    fun notifyDialog() {
        val a = NotifyDialogAdapter(listOf(NotifyDialogBean("标题", "内容", "系统", true), NotifyDialogBean("t", "c", "f", false)))
        a.onItemChildClickListener = childClicks()
        val r = rows(a)
        assertEquals("标题 内容 系统", listOf(R.id.tv_title, R.id.tv_content, R.id.tv_tag).joinToString(" ") { r[0].s(it) })
        // Only the bean with true last shows look-more. The other hides it with GONE and keeps the
        // divider's space with INVISIBLE.
        assertEquals(listOf(VISIBLE, VISIBLE, GONE, INVISIBLE), listOf(r[0].v(R.id.tv_look_more), r[0].v(R.id.view_divider), r[1].v(R.id.tv_look_more), r[1].v(R.id.view_divider)))
        r[1].findViewById<View>(R.id.iv_close).performClick()
        r[0].findViewById<View>(R.id.tv_look_more).performClick()
        assertEquals(listOf("${R.id.iv_close}@1", "${R.id.tv_look_more}@0"), clicks)
    }

    @Test
    fun prizeExam() {
        val r = rows(PrizeExamAdapter(act, listOf(PrizeExamBean("完单", 10), PrizeExamBean("在线", 5))))
        // The first item gets the shape_exam_bg background and an E84712 value. The second gets a
        // ColorDrawable of color 0 and 333333 text.
        assertEquals(R.drawable.shape_exam_bg, shadowOf(r[0].findViewById<View>(R.id.iv_item_bg).background).createdFromResId)
        assertEquals(listOf(color(R.color.color_E84712), "10", 0, color(R.color.color_333333)), listOf(r[0].t(R.id.tv_exam_val).currentTextColor, r[0].s(R.id.tv_exam_val),
            (r[1].findViewById<View>(R.id.iv_item_bg).background as ColorDrawable).color, r[1].t(R.id.tv_exam_obj).currentTextColor))
    }

    @Test
    fun requiredCourse() {
        val r = rows(RequiredCourseAdapter(act, mutableListOf(CourseInfo("安全", "课", 3, 10, 1, 0), CourseInfo("服务", "b", 10, 10, 1, 1))))
        assertEquals("安全 课 3/10", listOf(R.id.tv_course_title, R.id.tv_course_desc, R.id.tv_progress).joinToString(" ") { r[0].s(it) })
        val p = r[0].t(R.id.tv_progress).text
        // For progress 3/10 only the done count 3 is colored and bold. The second course, at 10 of
        // 10 with 1 last, hides the tip, progress and study button and shows the status icon
        // instead.
        assertEquals(listOf("3", "3"), parts(p, ForegroundColorSpan::class.java) + parts(p, StyleSpan::class.java))
        assertEquals(listOf(VISIBLE, GONE, VISIBLE, VISIBLE), listOf(R.id.tv_tip, R.id.iv_course_status, R.id.tv_progress, R.id.tv_study).map { r[0].v(it) })
        assertEquals(listOf(INVISIBLE, VISIBLE, GONE, GONE), listOf(R.id.tv_tip, R.id.iv_course_status, R.id.tv_progress, R.id.tv_study).map { r[1].v(it) })
    }

    @Test
    fun runningData() {
        val r = rows(RunningDataAdapter(mutableListOf(RunningData("05-01", "a", "3", "1小时", "9元"), RunningData("05-01", "b"), RunningData("05-02", "c"))))
        // A title row shows only when a row's date differs from the row before it. Rows 0 and 2
        // start a new date, while row 1 repeats row 0's date.
        assertEquals(listOf(VISIBLE, GONE, VISIBLE), r.map { it.v(R.id.ctl_item_title) })
        // A bean with only date and driver shows zeros with units: 0, 0分钟 and 0元.
        assertEquals("05-02 c 0 0分钟 0元", listOf(R.id.tv_data_time, R.id.tv_driver, R.id.tv_complete, R.id.tv_online, R.id.tv_money_flow).joinToString(" ") { r[2].s(it) })
    }

    @Test
    fun userOperations() {
        val tv = rows(UserOperationsAdapter(act, mutableListOf(UserOperationsBean(R.drawable.ic_tip, "客服"))))[0].t(R.id.tv_operation)
        assertEquals("客服", tv.text.toString())
        // compoundDrawables[1] is the top drawable.
        assertEquals(R.drawable.ic_tip, shadowOf(tv.compoundDrawables[1]).createdFromResId)
    }

    @Test
    fun expenseConfirmation() {
        // Fees are in cents. A 5000 limit shows as 50.00元 in the hint, an input of 1250 shows as
        // 12.50, and typing 60 stores 6000 and shows the over-limit tip.
        val items = listOf(ExpenseConfirmationBean(0, 5000), ExpenseConfirmationBean(1, 5000, 1250), ExpenseConfirmationBean(2, 1), ExpenseConfirmationBean(3, 1))
        val a = ExpenseConfirmationAdapter().apply { setList(items) }
        val r = rows(a)
        assertEquals("高速费 过桥费 停车费 其它费用", r.joinToString(" ") { it.s(R.id.tv_eca_fee1) })
        val et = r[0].findViewById<EditText>(R.id.et_eca_fee)
        assertEquals(listOf("", "高速费上限为50.00元", "12.50"), listOf(et.text.toString(), et.hint.toString(), r[1].s(R.id.et_eca_fee)))
        et.setText("60")
        assertEquals(listOf(6000, VISIBLE, "超出上限，最多可填写50.00元"), listOf(items[0].inputFee, r[0].v(R.id.tv_eca_tip), r[0].s(R.id.tv_eca_tip)))
        et.setText("12.5")
        assertEquals(listOf(1250, GONE), listOf(items[0].inputFee, r[0].v(R.id.tv_eca_tip)))
        // The same holder bound again to a new item: only the new item takes what is typed.
        val rv = r[0].parent as RecyclerView
        // Without an item animator the changed row is rebound into the same holder, not a second
        // one made for a change animation. The assert below checks that the EditText is reused.
        rv.itemAnimator = null
        a.setData(0, ExpenseConfirmationBean(0, 5000))
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 9000)
        assertEquals(et, rv.getChildAt(0).findViewById<EditText>(R.id.et_eca_fee))
        // Typing 7 sets the new bean's inputFee to 700 and leaves the old bean at 1250.
        et.setText("7")
        assertEquals(listOf(1250, 700), listOf(items[0].inputFee, a.data[0].inputFee))
    }

    @Test
    fun feeWatcherRules() {
        val item = ExpenseConfirmationBean(0, 5000)
        val tip = TextView(act)
        val et = EditText(act)
        et.addTextChangedListener(FeeTextWatcher(item, tip, et))
        // Typed yuan are stored as cents, so 50.005 rounds up to 5001 and 49.994 down to 4999.
        // Anything over the 5000 limit shows the tip, and unparsable input such as abc or a lone
        // dot stores 0.
        for ((typed, cents, shown) in listOf(Triple("50", 5000, GONE), Triple("50.01", 5001, VISIBLE), Triple("abc", 0, GONE),
                Triple("50.005", 5001, VISIBLE), Triple("49.994", 4999, GONE), Triple(".", 0, GONE))) {
            et.setText(typed)
            // typed is the assert message, so a failure names the input that broke.
            assertEquals(typed, listOf(cents, shown), listOf(item.inputFee, tip.visibility))
        }
    }

    @Test
    fun expenseCondition() {
        val a = ExpenseConfirmationConditionAdapter()
        a.setList(listOf(OrderOptDto("a"), OrderOptDto("b")))
        a.setExpenseConfirmationConditionListener(object : ItemExpenseConfirmationConditionListener {
            override fun setExpenseConfirmationCondition(position: Int, isChecked: Boolean) { clicks += "$position $isChecked" }
        })
        val r = rows(a, true)
        // Laid out horizontally, each item takes a quarter of the screen width.
        assertEquals(act.resources.displayMetrics.widthPixels / 4, r[1].width)
        // Clicking the box in row 1 reaches the listener as position 1, checked true.
        r[1].findViewById<CheckBox>(R.id.cb_ecf_high_speed_fee).performClick()
        assertEquals(listOf("1 true"), clicks)
    }
}

/** The texts a span type covers, in order. */
fun parts(t: CharSequence, c: Class<*>): List<String> = (t as Spanned).let { s ->
    s.getSpans(0, s.length, c).sortedBy { s.getSpanStart(it) }.map { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) }
}
