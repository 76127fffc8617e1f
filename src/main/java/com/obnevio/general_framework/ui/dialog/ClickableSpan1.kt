package com.obnevio.general_framework.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.obnevio.general_framework.ui.activity.MainActivity

/**
 * 出行服务协议 (login_text4) 链接: a tap opens the agreement page, which MainActivity shows with
 * CustomerService2Fragment for the openType, "service" here.
 */
open class ClickableSpan1(val context: Context, private val openType: String = "service") : ClickableSpan() {

    override fun onClick(widget: View) {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("openType", openType)
        // Starting from a context that is not an activity needs a task of its own.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * No underline; the colour comes from the dialog's ForegroundColorSpan.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
