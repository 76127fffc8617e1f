/*
 * Starts MainActivity with an openType extra and a stored token. It checks the title and the URL
 * the WebView loads for that type, then how links, the back key, JavaScript alerts and the back
 * arrow behave. start writes the token to driver_sp before building the activity, since the loaded
 * URL embeds it. The shadow WebView keeps no history of its own, so the test pushes entries itself
 * before going back.
 */
package com.obnevio.general_framework.ui.fragment.user

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.obnevio.driver.R
import com.obnevio.general_framework.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class CustomerService2FragmentTest {

    private fun start(openType: String): MainActivity {
        val context = RuntimeEnvironment.getApplication()
        // commit writes synchronously, so the token is stored before the activity reads it.
        context.getSharedPreferences("driver_sp", 0).edit().putString("token", "tk").commit()
        val intent = Intent(context, MainActivity::class.java).putExtra("openType", openType)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.title() = findViewById<TextView>(R.id.tv_common_title).text.toString()

    private fun MainActivity.web() = findViewById<WebView>(R.id.webview)

    @Test
    fun showsThePageOfItsOpenTypeAndNavigatesInIt() {
        val help = start("help")
        assertEquals("帮助中心", help.title())
        // The URL is the base, then tenantTag and token=tk, then /#/ and the openType.
        assertEquals("https://h5.ridehail.example/?tenantTag=lccx&token=tk/#/help", shadowOf(help.web()).lastLoadedUrl)

        val page = start("service")
        val web = page.web()
        assertEquals("出行服务协议", page.title())
        assertEquals("https://h5.ridehail.example/?tenantTag=lccx&token=tk/#/service", shadowOf(web).lastLoadedUrl)

        // a link opens in the same page (the page engine, absent here, keeps the history)
        shadowOf(web).pushEntryToHistory(web.url)
        // true means the client loads the link in this same WebView.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://h5.ridehail.example/#/next"))
        assertEquals("https://h5.ridehail.example/#/next", shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory(web.url)

        // the back key goes back in the page's history, and the page stays
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals("https://h5.ridehail.example/?tenantTag=lccx&token=tk/#/service", web.url)
        assertFalse(page.isFinishing)

        // a JavaScript alert shows a dialog whose OK confirms it
        var confirmed = false
        // confirm on this JsResult ends in onJsResultComplete, so confirmed shows that the OK
        // button called confirm.
        val result = JsResult(object : JsResult.ResultReceiver {
            override fun onJsResultComplete(result: JsResult) {
                confirmed = true
            }
        })
        // true means the client shows the alert with its own dialog rather than the default
        // handling.
        assertTrue(shadowOf(web).webChromeClient.onJsAlert(web, "", "已提交", result))
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("已提交", shadowOf(alert).message)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(confirmed)

        // the back arrow closes the page
        page.findViewById<View>(R.id.ll_common_back).performClick()
        assertTrue(page.isFinishing)
    }

    @Test
    fun anUnknownOpenTypeKeepsTheLayoutTitleAndLoadsNothing() {
        val page = start("nothing")
        // An unknown openType leaves the title empty and loads no URL.
        assertEquals("", page.title())
        assertEquals("", shadowOf(page.web()).lastLoadedUrl)
    }

    @Test
    fun theBackKeyClosesThePageWhenItHasNoHistory() {
        val page = start("privacy")
        assertEquals("服务条款", page.title())
        // Down then up, as a real key press sends them. With no history, the press finishes the
        // activity.
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        page.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(page.isFinishing)
    }
}
