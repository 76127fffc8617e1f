/*
 * Drives the income-list adapters inside a Robolectric-hosted MainActivity. Each test fills an
 * adapter, puts it on a RecyclerView laid over the activity's content, and reads row texts by view
 * id. The network test writes a base URL and token into the driver_sp preferences and starts a
 * local BackendServer. It then links the type list to the detail list through a MainViewModel,
 * whose profitDetailList feeds TodaylistMxAdapter.setList. Results produced off the main thread
 * are awaited by polling while draining the paused main looper.
 */
package com.obnevio.general_framework.ui.adapter

import android.os.Looper
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.ActivitiesBean
import com.obnevio.general_framework.bean.MessageBean2
import com.obnevio.general_framework.bean.ProfitDetails
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.viewmodel.MainViewModel
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.BackendServer

@RunWith(RobolectricTestRunner::class)
class IncomeListsTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Using commit rather than apply finishes the preference write before the test goes on to tap
     * anything.
     */
    private fun settings(baseUrl: String) =
        act.getSharedPreferences("driver_sp", 0).edit().putString("baseUrl", baseUrl).putString("token", "t").commit()

    /**
     * The -1 sizes are MATCH_PARENT. Idling the main looper lets the RecyclerView lay out, so
     * getChildAt returns rows straight away.
     */
    private fun show(a: RecyclerView.Adapter<*>) = RecyclerView(act).apply {
        layoutManager = LinearLayoutManager(act)
        adapter = a
        act.addContentView(this, LayoutParams(-1, -1))
        main.idle()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 160 times, 50 ms apart, which is about 8 seconds. Each round drains the main
        // looper so posted results reach observers. On timeout it returns quietly and leaves the
        // asserts to fail.
        repeat(160) { if (done()) return; Thread.sleep(50); main.idle() }
    }

    /**
     * Reads the texts of the given view ids in one laid-out row, in the order the ids are passed.
     */
    private fun RecyclerView.text(row: Int, vararg ids: Int) =
        ids.map { getChildAt(row).findViewById<TextView>(it).text.toString() }

    private fun RecyclerView.tap(row: Int) = getChildAt(row).findViewById<View>(R.id.item_list_day_tv).performClick()

    @Test
    fun todaylistShowsTitleAndAmountPerRow() {
        val a = TodaylistAdapter(act)
        a.getData() += listOf(ProfitDetails("订单收入", "93.5", 1), ProfitDetails("奖励", "20", 2))
        val rv = show(a)
        assertEquals(2, rv.childCount)
        assertEquals(listOf("奖励", "20"), rv.text(1, R.id.my_today_amout_text, R.id.my_today_amout))
    }

    @Test
    fun tappedTypeBringsStandInRowsUpToEndDate() {
        val server = BackendServer().start()
        settings(server.baseUrl)
        // The detail adapter starts with no list and is given the fragment hosted in fl_container.
        val mx = TodaylistMxAdapter(null, act.supportFragmentManager.findFragmentById(R.id.fl_container) as SupportFragment)
        val vm = MainViewModel()
        // Whatever the view model publishes replaces the detail rows, so a tap's result appears in
        // mv.
        vm.profitDetailList.observe(act) { mx.setList(it) }
        val types = TodaylistTyoeAdapter(act)
        types.getData() += listOf(ProfitDetails("订单", "0", 1), ProfitDetails("奖励", "0", 2))
        val tv = show(types)
        val mv = show(mx)
        assertEquals(listOf("奖励"), tv.text(1, R.id.item_list_day_tv))
        types.setMainViewmodel(vm)
        // Both the view model and the end date are set before the first tap. Row 0 is then
        // expected to bring two detail rows, and row 1 to bring a single row with a title.
        types.setTransportationEndDate("2026-12-16")
        tv.tap(0)
        waitFor { mv.childCount == 2 }
        assertEquals(2, mv.childCount)
        assertEquals(listOf("2026-12-15 08:20", "人民广场", "火车站", "25.5元"),
            mv.text(0, R.id.my_today_time_tv, R.id.address_start_tv, R.id.address_end_tv, R.id.amout_today_list_tv))
        tv.tap(1)
        waitFor { mv.childCount == 1 }
        assertEquals(listOf("2026-12-15 23:59", "冲单奖励", "20元"),
            mv.text(0, R.id.my_today_time_tv, R.id.my_today_title_tv, R.id.amout_today_list_tv))
        server.stop()
    }

    @Test
    fun tapBeforeViewModelOrToUnreachableBackendPublishesNothing() {
        // Failures on background threads reach the default handler rather than the test thread. So
        // it is swapped for one that records them, and restored before any assert runs.
        val old = Thread.getDefaultUncaughtExceptionHandler()
        var crash: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crash = e }
        settings("http://127.0.0.1:1/")
        val types = TodaylistTyoeAdapter(act)
        types.getData() += ProfitDetails("订单", "0", 1)
        val tv = show(types)
        // A tap while no view model is set must neither crash nor publish anything.
        tv.tap(0)
        val vm = MainViewModel()
        types.setMainViewmodel(vm)
        tv.tap(0)
        // Waits until the request logs under getprofitDetail or a crash is caught. The extra idle
        // delivers anything posted afterwards, so a late publish would still show up in the
        // assert.
        waitFor { ShadowLog.getLogsForTag("getprofitDetail").isNotEmpty() || crash != null }
        main.idle()
        Thread.setDefaultUncaughtExceptionHandler(old)
        assertNull(crash)
        assertNull(vm.profitDetailList.value)
    }

    @Test
    fun mx1RowOfAnotherTypeIsHidden() {
        val page = act.supportFragmentManager.findFragmentById(R.id.fl_container) as SupportFragment
        // A bean built with 2 first and itemType 1 still gets a row, but its ctl_parent container
        // is GONE.
        val rv = show(TodaylistMxAdapter(mutableListOf(ActivitiesBean(2, "2026-12-15", "5", itemType = 1)), page))
        assertEquals(View.GONE, rv.getChildAt(0).findViewById<View>(R.id.ctl_parent).visibility)
    }

    @Test
    fun todayActivityShowsOneRowPerMessage() {
        // Three messages, one built with defaults, each yield their own row.
        val a = TodayActivityAdapter()
        a.setList(listOf(MessageBean2("a"), MessageBean2("b"), MessageBean2()))
        assertEquals(3, show(a).childCount)
    }
}
