/*
 * Builds each of the app's simple dialogs on a started MainActivity under Robolectric, shows it,
 * and checks the gravity of its window. It then clicks the dialog's buttons through a recording
 * listener and compares the recorded view ids with the ids that were clicked. The helper check
 * does the show, idle, gravity and click steps in that order and returns the dialog. Tests then
 * read single views with t, or every text in the window with texts. TipsDialog carries its own
 * callback, so its test drives show, touch and click by hand.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.os.Looper
import android.view.Gravity.BOTTOM
import android.view.Gravity.CENTER
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.obnevio.driver.R.id.*
import com.obnevio.general_framework.bean.HomePageInfoBean
import com.obnevio.general_framework.ui.activity.MainActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each dialog built on the start activity, shown, read and clicked as the app's screens do. */
@RunWith(RobolectricTestRunner::class)
class PlainDialogsTest {
    private val act = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** Hands a recording listener in, shows the dialog where its code puts it, clicks [ids] in turn. */
    private fun <D : Dialog> D.check(gravity: Int, set: D.(View.OnClickListener) -> Unit, vararg ids: Int): D {
        // Holds clicked view ids in click order. The dialog must hand the listener to every button
        // in ids, or the final comparison fails.
        val got = mutableListOf<Int>()
        set(View.OnClickListener { got += it.id })
        show()
        // Runs the main-looper work that show posts, so isShowing and the window attributes are
        // read after it has finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(isShowing)
        assertEquals(gravity, window!!.attributes.gravity)
        ids.forEach { findViewById<View>(it).performClick() }
        // Order counts: clicking ids a then b must record exactly [a, b]. A button wired to
        // another listener, or to none, makes the lists differ.
        assertEquals(ids.toList(), got)
        return this
    }

    /**
     * Returns the shown text of each given id, in the order the ids are given.
     */
    private fun Dialog.t(vararg ids: Int) = ids.map { findViewById<TextView>(it).text.toString() }

    /**
     * Walks the tree depth first in child order and collects the text of every TextView, including
     * Buttons and CheckBoxes, since they extend TextView. Other leaves add nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> listOf()
    }

    @Test
    fun identificationFailure() {
        val d = IdentificationFailureDialog(act, "a", "b", "c").check(CENTER, { setOnclickListener(it) }, iv_ifd_close)
        // The whole window must hold exactly two texts: a fixed title, and a body that starts with
        // a fixed prefix. None of the three constructor strings is asserted as shown.
        val texts = d.window!!.decorView.texts()
        assertEquals(2, texts.size)
        assertEquals("识别失败", texts[0])
        assertTrue(texts[1].startsWith("未能识别"))
    }

    @Test
    fun lianhuanSetting() {
        LianhuanSettingDialog(act).check(BOTTOM, { setOnclickListener(it) }, tv_accept, tv_not_accept)
    }

    @Test
    fun mapSetting() {
        MapSettingDIalog(act).check(BOTTOM, { setOnclickListener(it) },
            gd_map_ly_tv, bd_map_ly_tv, tele_service_ly_tv, tele_phone_ly_tv, map_cancle_tv)
    }

    @Test
    fun message() {
        val d = MessageDIalog(act, "m1").check(CENTER, { setOnclickListener(it) }, tv_messgae_dialog_zdl)
        assertEquals(listOf("m1"), d.t(dialog_message_fj_user))
        // setMessageStr must replace the message in place while the dialog is already showing.
        d.setMessageStr("m2")
        assertEquals(listOf("m2"), d.t(dialog_message_fj_user))
    }

    @Test
    fun noLocationTip() {
        val d = NoLocationTipDialog(act, "t1", "t2", "ok").check(CENTER, { setOnclickListener(it) }, tv_psd_know)
        assertEquals(listOf("t1", "t2", "ok"), d.t(tv_psd_text1, tv_psd_text2, tv_psd_know))
    }

    @Test
    fun permissionRemind() {
        val d = PerminssionRemindDialog(act, "t1", "t2", "no", "ok")
            .check(CENTER, { setOnclickListener(it) }, tv_prd_cancel, tv_prd_sure)
        assertEquals(listOf("t1", "t2", "no", "ok"), d.t(tv_prd_text1, tv_prd_text2, tv_prd_cancel, tv_prd_sure))
    }

    @Test
    fun recordTip() {
        RecordTipDialog(act).check(CENTER, { setOnclickListener(it) }, iv_rtd_close)
    }

    @Test
    fun tg() {
        // The content holds a literal backslash followed by n. The constructor is expected to turn
        // "a\\nb" into a, a real newline, then b.
        val d = TGDialog(act, HomePageInfoBean("a\\nb", "T"))
            .check(CENTER, { setOnclickListener(it) }, btn_update_sure, btn_update_cancel)
        assertEquals(listOf("T", "a\nb", "前往900行"), d.t(hh_title_dialog_tv, tv_update_content, btn_update_sure))
        // Unlike the constructor, setMessageStr shows the string as given, backslash included.
        d.setMessageStr("c\\nd")
        assertEquals(listOf("c\\nd"), d.t(tv_update_content))
    }

    @Test
    fun takePhoto() {
        TakePhotoDialog(act).check(BOTTOM, { setOnclickListener(it) }, take_photo_tv, picture_tv, cancle_tv)
    }

    @Test
    fun telephone() {
        TelephoneDialog(act).check(BOTTOM, { setOnclickListener(it) },
            tele_service_ly, tele_service_ly_tv, tele_phone_ly, tele_phone_ly_tv, cancle_tv)
    }

    @Test
    fun tips() {
        var showingAtClick: Boolean? = null
        // lateinit lets the callback lambda refer to d before the constructor call returns.
        lateinit var d: TipsDialog
        // The callback records isShowing at the moment of the click. Reading true shows that the
        // callback runs before the dialog dismisses itself.
        d = TipsDialog(act, "c", btnText = "好") { showingAtClick = d.isShowing }
        d.show()
        assertEquals(listOf("c", "提示", "好"), d.t(tv_tips_dialog_content, tv_tips_dialog_title, btn_tips_dialog))
        // A touch outside the window must leave the dialog open.
        d.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        assertTrue(d.isShowing)
        d.findViewById<View>(btn_tips_dialog).performClick()
        assertEquals(true, showingAtClick)
        assertFalse(d.isShowing)
    }

    @Test
    fun unReadMessage() {
        // The last argument 1 shows the agree checkbox. cheacType follows clicks on that box.
        val d = UnReadMessageDIalog(act, "m", "t", 1).check(CENTER, { setOnclickListener(it) }, tv_messgae_dialog_unread_btn)
        val box = d.findViewById<CheckBox>(unread_cb_lf_agree)
        assertEquals(listOf("m", "t"), d.t(dialog_message_fj_user, unread_tongzhi_tv))
        assertEquals(View.VISIBLE, box.visibility)
        assertFalse(d.cheacType)
        box.performClick()
        assertTrue(d.cheacType)
        // With 0 the box is unchecked and hidden, but cheacType keeps the true from the earlier
        // click.
        d.setMessageStr("m2", "t2", 0)
        assertEquals(listOf("m2", "t2"), d.t(dialog_message_fj_user, unread_tongzhi_tv))
        assertFalse(box.isChecked)
        assertEquals(View.GONE, box.visibility)
        assertTrue(d.cheacType)
        // Back must not close this dialog.
        d.onBackPressed()
        assertTrue(d.isShowing)
    }

    @Test
    fun vaccination() {
        VaccinationDialog(act).check(BOTTOM, { setOnclickListener(it) },
            iv_vd_close, tv_vd_paper_voucher, tv_vd_online_screenshot)
    }

    @Test
    fun waitingForCompensation() {
        // 1250 is shown as 12.50 (divided by 100, two decimals). 125 seconds is shown as 2 minutes
        // 5 seconds, the same form DateUtilsTest expects from formatDuringBySecond(125).
        val d = WaitingForCompensationDialog(act, 1250, 125)
            .check(CENTER, { setOnclickListener(it) }, tv_wfcf_cancel, tv_wfcf_call_phone, iv_wfcf_close)
        assertEquals(listOf("已等待2分钟5秒,乘客还未上车\n当前取消可获得12.50元补偿"), d.t(tv_wfcf_text))
    }

    @Test
    fun walletAdapter() {
        val d = WalletAdapterDialog(act, "r").check(CENTER, { setOnclickListener(it) }, iv_rtd_close, queding_textView3)
        assertEquals(listOf("r"), d.t(remaker_wallet_dialog_tv))
    }

    @Test
    fun yqMessage() {
        val d = YQMessageDIalog(act).check(CENTER, { setOnclickListener(it) }, tv_messgae_dialog_zdl, close_img_icon)
        // setMessage fills only the body. The title and the button text stay fixed.
        d.setMessage("m")
        assertEquals(listOf("通知", "m", "去上传"), d.t(tongzhi_tv, dialog_message_fj_user, tv_messgae_dialog_zdl))
    }
}
