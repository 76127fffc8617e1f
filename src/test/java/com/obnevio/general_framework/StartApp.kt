package com.obnevio.general_framework

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: Robolectric hosts the app, launches the start activity for the openType
 * given with -DopenType and prints what the screen shows. Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).putExtra("openType", System.getProperty("openType", "help"))
        intent.setClassName("com.obnevio.driver", MainActivity::class.java.name)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("标题: " + activity.findViewById<TextView>(R.id.tv_common_title).text)
        println("URL: " + shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
