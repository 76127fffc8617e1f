/*
 * Puts NewOneWeekRewardAdapter in a RecyclerView hosted by a bare SupportFragment on MainActivity.
 * It checks what each kind of activity row binds, which detail page a tap opens and that back
 * returns, and what the reward progress view draws. show builds a fresh activity, swaps Host into
 * fl_container with commitNow, attaches the adapter and idles, so rows exist before row reads
 * them. bean fills DriverActivityBean positionally with mostly fixed values; only task type, a,
 * id, tags, rewards, activation rewards and start times vary. drawn replays a view's draw on a
 * recording Canvas.
 */
package com.obnevio.general_framework.ui.fragment.reward.adapter

import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.DriverActivityBean
import com.obnevio.general_framework.bean.TaskRewardInfoDto
import com.obnevio.general_framework.bean.tags
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.ui.fragment.huodong.ShowSilentDeatilFragment
import com.obnevio.general_framework.ui.fragment.huodong.bean.ListDtos
import com.obnevio.general_framework.ui.fragment.huodong.bean.activationRewardDto
import com.obnevio.general_framework.ui.fragment.reward.*
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

/**
 * The RecyclerView is the fragment's whole view. Its 30000-pixel height lets every test row lay
 * out at once, so findViewHolderForAdapterPosition finds each position without scrolling.
 */
class Host : SupportFragment() {
    override fun onCreateView(i: LayoutInflater, c: ViewGroup?, s: Bundle?): View = RecyclerView(i.context).apply {
        layoutManager = LinearLayoutManager(context)
        layoutParams = FrameLayout.LayoutParams(-1, 30000)
    }
}

@RunWith(RobolectricTestRunner::class)
class NewOneWeekRewardAdapterTest {
    private lateinit var act: MainActivity
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun tag(bg: String = "#FFEEDD") = tags("标签", bg, "#FF8822")
    /**
     * The arguments are positional and must keep their order. The fixed 4 and 6 come back in the
     * rows below as done and target order counts, and the fixed date range and the ListDtos stage
     * come back in the detail pages.
     */
    private fun bean(type: Int, a: Int = 0, id: Int = 1, tags: List<tags> = listOf(), rewards: List<TaskRewardInfoDto>? = null,
                     acts: List<activationRewardDto> = listOf(), start: List<String>? = null) =
        DriverActivityBean(0, 0, 4, 6, 1, 0, "", "", 0, "", "", 0, id, listOf(), start, "", "说明", "活动$type", "1250", rewards, 0, 1,
            type, a, "12-01", "12-31", 1, "", arrayListOf(ListDtos(1, 5, "10")), ArrayList(acts), ArrayList(tags))

    /**
     * Builds a new activity on every call and points act at it, so top reads the newest activity.
     */
    private fun show(vararg beans: DriverActivityBean): RecyclerView {
        act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = Host()
        act.supportFragmentManager.beginTransaction().replace(R.id.fl_container, host).commitNow()
        val rv = host.requireView() as RecyclerView
        rv.adapter = NewOneWeekRewardAdapter(beans.toMutableList(), host)
        idle()
        return rv
    }

    /**
     * The !! throws if a position has no laid-out holder.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * The last fragment listed is the top page: a detail page after a tap, and Host again after
     * back.
     */
    private fun top() = act.supportFragmentManager.fragments.last()

    /** Highlighted nodes and the labels the progress view draws. */
    private fun drawn(v: View): Pair<Int, List<String>> {
        var hi = 0
        val texts = ArrayList<String>()
        v.draw(object : Canvas() {
            // A circle counts as highlighted only when painted exactly opaque 0xFFFF8822. Any
            // other colour, translucent ones included, is not counted.
            override fun drawCircle(x: Float, y: Float, r: Float, p: Paint) { if (p.color == 0xFFFF8822.toInt()) hi++ }
            override fun drawText(t: String, x: Float, y: Float, p: Paint) { texts += t }
        })
        return hi to texts
    }

    @Test
    fun rowsBindByKindAndTapOpensTheirPages() {
        // Rows cover task types 0, 1, 2, 5, 6 and 7, plus type 0 with a = 2, which maps to item
        // type 3.
        val rv = show(
            bean(0, tags = listOf(tag(), tag()), rewards = listOf(TaskRewardInfoDto(1500, true, 0)), start = listOf("08:00", "18:00")),
            bean(1), bean(2, tags = listOf(tag())), bean(0, a = 2), bean(5, rewards = listOf(TaskRewardInfoDto(0, false, 0))),
            bean(6), bean(7))
        val r0 = rv.row(0)
        assertEquals("活动0|说明|接单时段：08:00、18:00|活动时间：12-01至12-31", listOf(R.id.tv_owra1_name, R.id.tv_owra1_time_start,
            R.id.tv_owra1_time_end, R.id.tv_owra1_desc).joinToString("|") { r0.text(it) })
        assertEquals(R.drawable.mcy_jxz_icon_img, shadowOf(r0.findViewById<android.widget.ImageView>(R.id.iv_owra1_task_status).drawable).createdFromResId)
        // One reward of 1500 flagged true gives two highlighted circles and the labels ¥0 and ¥15.
        // A zero node comes first, and 1500 is shown divided by 100.
        assertEquals(listOf(2, listOf("¥0", "¥15")), drawn(r0.findViewById(R.id.progress_reward_view)).toList())
        assertEquals("4", rv.row(1).text(R.id.tv_owra1_order))
        assertEquals(false, rv.row(1).shown(R.id.tv_owra1_time_end))
        assertEquals("活动2 标签", rv.row(2).text(R.id.tv_name) + " " + rv.row(2).text(R.id.tv_source))
        assertEquals("已获取金额：12", rv.row(4).text(R.id.tv_title))
        assertEquals("已完单: 4", rv.row(5).text(R.id.tv_title))
        assertEquals("完成6单免单 已免单4单", rv.row(6).text(R.id.tv_title) + " " + rv.row(6).text(R.id.tv_free_orders))

        // Position 2 (type 2) is left out here; the backend test below opens its page.
        val pages = mapOf(0 to NewWeekRewardDetailFragment::class, 1 to FreeCommissionDetailFragment::class,
            3 to ShowSilentDeatilFragment::class, 4 to SendElectricityActivityDetailFragment::class,
            5 to SendCouponsActivityDetailFragment::class, 6 to FreeOrderActivityDetailFragment::class)
        for ((pos, page) in pages) {
            rv.row(pos).performClick()
            idle()
            assertEquals(page, top()::class)
            assertEquals("活动时间：12-01至12-31", top().requireView().text(R.id.tv_detail_time))
            // The a = 2 page shows the stage from ListDtos(1, 5, "10") in place of a task name.
            if (pos == 3) assertEquals("第1阶：完成5单，奖励10", top().requireView().text(R.id.tv_detail_desc))
            else assertEquals((rv.adapter as NewOneWeekRewardAdapter).data[pos].taskName, top().requireView().text(R.id.tv_detail_name))
            // Back must pop the detail page and show Host's list again, so each loop turn starts
            // from the same page.
            act.onBackPressed()
            idle()
            assertEquals(Host::class, top()::class)
            assertEquals(true, rv.isShown)
        }
    }

    @Test
    fun ensureRowOpensItsDetailWithSlotsFromTheBackend() {
        val server = BackendServer().start()
        // The server's baseUrl and a token go into driver_sp before show builds the activity, so
        // the detail page's request reaches this server.
        RuntimeEnvironment.getApplication().getSharedPreferences("driver_sp", 0).edit().putString("baseUrl", server.baseUrl).putString("token", "t").commit()
        try {
            val rv = show(bean(2, id = 5))
            rv.row(0).performClick()
            // Two taps in a row must still leave exactly one EnsureActivityDetailFragment.
            rv.row(0).performClick()
            idle()
            assertEquals(1, act.supportFragmentManager.fragments.count { it is EnsureActivityDetailFragment })
            val page = top().requireView()
            val times = page.findViewById<RecyclerView>(R.id.rv_detail)
            // The slots arrive off the main thread. The loop polls up to 51 times, 100 ms apart,
            // idling each time so the posted UI update runs: about five seconds at most.
            for (i in 0..50) if (times.adapter == null) { Thread.sleep(100); idle() }
            assertEquals("早晚高峰保障", page.text(R.id.tv_detail_name))
            assertEquals("08:00-10:00 完成3单", times.row(0).text(R.id.tv_time_range) + " " + times.row(0).text(R.id.tv_complete_count))
            assertEquals(2, times.adapter!!.itemCount)
        } finally {
            server.stop()
        }
    }

    @Test
    fun itemTypeAndReceivingTimes() {
        val pairs = listOf(0 to 2, 3 to 2, 0 to 0, 1 to 0, 2 to 0, 3 to 0, 4 to 0, 5 to 0, 6 to 0, 7 to 0, 8 to 0, -1 to 0)
        // Any row with a = 2 gets item type 3. Types 0, 1, 5, 6 and 7 keep their number, while 2,
        // 3, 4, 8 and -1 all become 2.
        assertEquals(listOf(3, 3, 0, 1, 2, 2, 2, 5, 6, 7, 2, 2), pairs.map { bean(it.first, it.second).itemType })
        // One start time gives that time; an empty list or null gives an empty string.
        assertEquals(listOf("08:00", "", ""), listOf(listOf("08:00"), listOf(), null).map { bean(0, start = it).receivingTimeList })
    }

    @Test
    fun reachedCountsPassedToTheProgressView() {
        fun r(flag: Boolean) = TaskRewardInfoDto(1500, flag, 0)
        fun a(type: Int, flag: Boolean) = activationRewardDto(type, "8", 3, 5, flag)
        // The highlight count is one zero node plus the rewards flagged true. [false, true, true]
        // gives 3, and the labels are ¥0 then ¥15 three times.
        val rv = show(bean(0, rewards = listOf(r(false), r(true), r(true))), bean(0, rewards = listOf()),
            bean(0, a = 2, acts = listOf(a(0, true), a(1, false), a(2, false))), bean(0, a = 2, acts = listOf(a(0, false), a(1, false))))
        fun progress(i: Int) = rv.row(i).findViewById<View>(R.id.progress_reward_view)
        // With an empty reward list the progress view is not shown.
        assertEquals(false, rv.row(1).shown(R.id.progress_reward_view))
        assertEquals(3 to listOf("¥0", "¥15", "¥15", "¥15"), drawn(progress(0)))
        // Activation rewards get no zero node. One entry per type gives the labels ¥8, 3天 and 5单,
        // and only the single true flag is highlighted.
        assertEquals(1 to listOf("¥8", "3天", "5单"), drawn(progress(2)))
        assertEquals(0, drawn(progress(3)).first)
    }

    @Test
    fun tagCountsAndABadColour() {
        val rv = show(bean(0), bean(0, tags = listOf(tag())), bean(0, tags = listOf(tag(), tag())), bean(0, tags = listOf(tag(), tag(), tag())),
            bean(1, tags = listOf(tag("#12345"))), bean(6), bean(2, tags = listOf(tag("#12345"))))
        val ids = listOf(R.id.iv_order_item_tag_channel_tv_reward4, R.id.myd_oder_item_img_icon_tv_reward4)
        // Zero tags show no badge, one tag shows the first badge, two show both, and three show
        // none.
        assertEquals(listOf(listOf(false, false), listOf(true, false), listOf(true, true), listOf(false, false)),
            (0..3).map { i -> ids.map { rv.row(i).shown(it) } })
        // A five-digit colour #12345 must not break binding; the tag text and the row's other
        // fields still show.
        assertEquals("标签", rv.row(4).text(R.id.iv_order_item_tag_channel_tv_reward5))
        assertEquals("活动时间：12-01至12-31 活动6", rv.row(4).text(R.id.tv_owra1_desc) + " " + rv.row(5).text(R.id.tv_owra1_name))
        assertEquals("活动2", rv.row(6).text(R.id.tv_name))
    }

    @Test
    fun ensureRowOnlyForTaskType2AndElectricityLabel() {
        val rv = show(bean(4), bean(5, rewards = listOf(TaskRewardInfoDto(0, false, 1))))
        // A type 4 row hides its whole ctl_parent.
        assertEquals(View.GONE, rv.row(0).findViewById<View>(R.id.ctl_parent).visibility)
        // The third TaskRewardInfoDto value 1 switches the amount label to the electricity
        // wording.
        assertEquals("已获取电费：12", rv.row(1).text(R.id.tv_title))
    }
}
