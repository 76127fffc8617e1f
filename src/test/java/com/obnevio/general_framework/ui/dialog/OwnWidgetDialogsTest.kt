/*
 * Shows the app's own dialogs over a Robolectric MainActivity and checks what they display and
 * what their buttons, links, wheels and timers report. Callbacks append into log, and tests
 * compare log with the expected order of events. Timers run on the paused main looper: idle(s)
 * moves its clock s seconds and runs whatever falls due. until() polls it, sleeping 100 ms between
 * tries, for work that finishes later. The KPSDK map location set by one test is cleared after
 * each, so later tests start without one.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.kpcx.kplibrary.KPSDK
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.MqttResponesBean
import com.obnevio.general_framework.bean.OrderSettingBean
import com.obnevio.general_framework.callback.SignSettingListener
import com.obnevio.general_framework.interfaces.GetPassengerBoardingVerificationCallBack
import com.obnevio.general_framework.interfaces.GetPassengerBoardinghealthCallBack
import com.obnevio.general_framework.ui.activity.MainActivity
import com.obnevio.general_framework.widget.PhoneCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class OwnWidgetDialogsTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val log = mutableListOf<Any>()

    private fun idle(s: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(s))
    private fun <D : Dialog> D.shown() = also { show(); idle() }
    private fun Dialog.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Dialog.shows(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun Dialog.click(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick() }
    private fun until(ok: () -> Boolean) { repeat(50) { idle(); if (ok()) return; Thread.sleep(100) } }

    @After fun noFix() = KPSDK.setMapLocation(null)

    @Test fun membershipLinksOpenAgreementsAndOnlyButtonsAct() {
        val d = MembershipCodeDialog(act).shown()
        d.setOnclickListener { log += it.id }
        val tv = d.findViewById<TextView>(R.id.tv_mcd_text)
        val s = tv.text as Spanned
        assertEquals("你可以阅读《服务协议》，《隐私政策》。如你同意，请点击“同意”开始接受我们的服务。", s.toString())
        // Local helper that lists the text each span of a class covers.
        fun <T> at(c: Class<T>) = s.getSpans(0, s.length, c).map { s.substring(s.getSpanStart(it), s.getSpanEnd(it)) }
        assertEquals(listOf("《服务协议》", "《隐私政策》"), at(ClickableSpan::class.java))
        assertEquals(at(ClickableSpan::class.java), at(ForegroundColorSpan::class.java))
        // Every link span uses the same single color.
        assertEquals(setOf(0xFFFFA43C.toInt()), s.getSpans(0, s.length, ForegroundColorSpan::class.java).map { it.foregroundColor }.toSet())
        // Each link starts an activity. The started intent is launched as a new MainActivity, and
        // its title shows which agreement was opened.
        val pages = s.getSpans(0, s.length, ClickableSpan::class.java).map {
            it.onClick(tv)
            val page = Robolectric.buildActivity(MainActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
            idle()
            page.findViewById<TextView>(R.id.tv_common_title).text.toString()
        }
        assertEquals(listOf("出行服务协议", "隐私协议 "), pages)
        // Both back and a touch outside the dialog leave it showing.
        d.onBackPressed()
        d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, -50f, -50f, 0))
        idle()
        assertTrue(d.isShowing)
        d.click(R.id.tv_mcd_know, R.id.tv_mcd_cancel)
        assertEquals(listOf<Any>(R.id.tv_mcd_know, R.id.tv_mcd_cancel), log)
    }

    @Test fun orderSettingShowsRowsAndFlipsSwitches() {
        val d = OrderSettingDialog(act, object : SignSettingListener {
            override fun onOnePriceClick(isOpen: Boolean) { log += "one $isOpen" }
            override fun onContinueClick(isOpen: Boolean) { log += "continue $isOpen" }
        }).shown()
        fun icons() = listOf(R.id.iv_one_price_btn, R.id.iv_continue_btn)
            .map { shadowOf(d.findViewById<ImageView>(it).drawable).createdFromResId }
        fun rows() = listOf(R.id.tv_one_price_label, R.id.tv_continue_label).map { d.shows(it) }
        // The first two values pick each switch's icon, 0 open and 1 closed. The two booleans pick
        // whether each label row shows.
        d.setOrderSetting(OrderSettingBean(0, 1, true, false)); idle()
        assertEquals(listOf(R.drawable.ic_btn_open, R.drawable.ic_btn_close), icons())
        assertEquals(listOf(true, false), rows())
        d.setOrderSetting(OrderSettingBean(1, 0, false, true)); idle()
        assertEquals(listOf(R.drawable.ic_btn_close, R.drawable.ic_btn_open), icons())
        assertEquals(listOf(false, true), rows())
        // Each click flips its switch and reports the new state: one-price goes from closed to
        // open, and continue from open to closed.
        d.click(R.id.iv_one_price_btn, R.id.iv_continue_btn)
        assertEquals(listOf(R.drawable.ic_btn_open, R.drawable.ic_btn_close), icons())
        assertEquals(listOf<Any>("one true", "continue false"), log)
    }

    @Test fun boardingCodeGoesOnlyWhenFullAndShowsError() {
        val d = PassengerBoardingVerificationDialog(act).shown()
        d.setPassengerBoardingVerificationCallBack(object : GetPassengerBoardingVerificationCallBack {
            override fun setPhoneNumber(code: String) { log += code }
        })
        val imm = shadowOf(act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        val pc = d.findViewById<PhoneCode>(R.id.phoneCode)
        // PhoneCode holds a row of four digit boxes as child 0 and the input field as child 1.
        val boxes = (0..3).map { (pc.getChildAt(0) as ViewGroup).getChildAt(it) as TextView }
        val input = pc.getChildAt(1) as EditText
        assertTrue(imm.isSoftInputVisible)
        // Three digits fill three boxes, leave the fourth empty, and keep the keyboard up without
        // any callback. The fourth digit sends the whole code and hides the keyboard.
        input.setText("123")
        assertEquals("1 2 3 ", boxes.joinToString(" ") { it.text })
        assertEquals(listOf<Any>(), log)
        assertTrue(imm.isSoftInputVisible)
        input.append("4")
        assertEquals(listOf<Any>("1234"), log)
        assertFalse(imm.isSoftInputVisible)
        d.setErrorTextStyle()
        assertEquals(Color.parseColor("#E84712"), boxes[0].currentTextColor)
    }

    @Test fun healthWheelsPhotoAndSubmit() {
        val d = PassengerhealthDialog(act).shown()
        d.setPassengerBoardinghealthCallBack(object : GetPassengerBoardinghealthCallBack {
            override fun setCamera() { log += "camera" }
            override fun setHealth(temperature: String) { log += temperature }
        })
        fun drag(id: Int, items: Int) {
            // Dragging from y = 40 dp × items + 10 up to y 10 scrolls the wheel by that many rows,
            // given 40 dp per row.
            val y = 40 * act.resources.displayMetrics.density * items + 10
            listOf(MotionEvent.ACTION_DOWN to y, MotionEvent.ACTION_MOVE to 10f, MotionEvent.ACTION_UP to 10f)
                .forEach { (a, at) -> d.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, a, 50f, at, 0)) }
        }
        val img = d.findViewById<ImageView>(R.id.green_img_add_imv_healthy)
        val ok = d.findViewById<View>(R.id.btn_lf_get_phone_code)
        // Confirm stays disabled until a photo is set, and tapping the image only asks for the
        // camera.
        assertFalse(ok.isEnabled)
        img.performClick()
        val photo = File.createTempFile("img", ".png")
        photo.outputStream().use { Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        d.setImg(photo)
        until { img.drawable is BitmapDrawable }
        assertTrue(img.drawable is BitmapDrawable && ok.isEnabled)
        // The first confirm reports 36.0. After moving the first wheel by 1 and the second by 5,
        // the label reads 37度5 and the next confirm reports 37.5.
        ok.performClick()
        drag(R.id.wheeldushu, 1); drag(R.id.wheeldushu2, 5)
        assertEquals("37度5", d.text(R.id.textView2))
        ok.performClick()
        assertEquals(listOf<Any>("camera", "36.0", "37.5"), log)
    }

    /**
     * The bean carries, in order: the time in milliseconds as text, start, end, trip distance
     * 12.3, a latitude and longitude, and price 2550. The price shows as 25.5元, 2550 over 100.
     */
    private fun order(type: Int, lat: Double, lng: Double, ms: Long = 0) =
        YuyueOrderDialog(act, type, MqttResponesBean("$ms", "起点", "终点", "12.3", lat, lng, "2550")).shown()

    @Test fun reservationShowsOrderAndGrabs() {
        KPSDK.setMapLocation(KPSDK.MapLocation(39.9, 116.4))
        val ms = 1_700_000_000_123L
        val d = order(1, 39.9211, 116.4, ms)
        d.setOnclickListener { log += it.id }
        val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(ms).atZone(ZoneId.systemDefault()))
        // Distance is measured from the map location. 0.0211 degrees of latitude is about 0.0211 ×
        // 111.2 km, shown as 2.35km.
        assertEquals(listOf("预约单", time, "起点", "终点", "12.3公里", "2.35km", "25.5元"),
            listOf(R.id.order_yuyue_title, R.id.time_today_tv, R.id.start_adress_tv, R.id.end_adress_tv,
                R.id.textView8, R.id.tv_distance, R.id.tv_price).map { d.text(it) })
        // Type 1 counts down from 9 on its close button.
        assertEquals("关闭(9)", d.text(R.id.clean_order_btn))
        d.click(R.id.grab_order_btn, R.id.clean_order_btn, R.id.ok_btn)
        assertEquals(listOf<Any>(R.id.grab_order_btn, R.id.clean_order_btn, R.id.ok_btn), log)
        // setOrdering shows 抢单中.. and swaps linearLayout3 for linearLayout4. The dialog survives
        // half a second, then is expected to close while until polls.
        d.setOrdering()
        assertEquals("抢单中..", d.text(R.id.ok_btn))
        assertTrue(d.shows(R.id.linearLayout4) && !d.shows(R.id.linearLayout3))
        Thread.sleep(500); idle()
        assertTrue(d.isShowing)
        until { !d.isShowing }
        assertFalse(d.isShowing)
    }

    @Test fun eachTypeCountsDownAndClosesAndNoFixMeasuresFromZero() {
        listOf(
            listOf(1, "预约单", R.id.clean_order_btn, "关闭(9)", 10),
            listOf(2, "抢单成功", R.id.ok_btn, "知道了(2)", 3),
            listOf(3, "预约单取消", R.id.ok_btn, "知道了(4)", 5)
        ).forEach { (type, title, btn, label, secs) ->
            val d = order(type as Int, 0.0, 0.01)
            // With no map location, distance is measured from 0,0. 0.01 degrees of longitude at
            // the equator is about 1.11 km.
            assertEquals(listOf(title, "1.11km"), listOf(d.text(R.id.order_yuyue_title), d.text(R.id.tv_distance)))
            val tips = type != 3
            // The tip rows show for types 1 and 2, and linearLayout3 shows only for type 1.
            assertEquals(listOf(tips, tips, type == 1), listOf(R.id.ll_distance_tip, R.id.ll_price_tip, R.id.linearLayout3).map { d.shows(it) })
            assertEquals(label, d.text(btn as Int))
            // Each label starts one below the seconds until closing. The dialog is still up after
            // secs minus 1 seconds and gone one second later.
            idle((secs as Int) - 1L)
            assertTrue(d.isShowing)
            idle(1)
            assertFalse(d.isShowing)
        }
    }
}
