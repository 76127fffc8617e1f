/*
 * Shows a modal, centred dialog whose body text contains two highlighted, tappable passages taken
 * from string resources, plus a confirm button and a cancel button. init builds the spanned text
 * from a fixed prefix, the two resource strings and a fixed tail. It then attaches a span object
 * and an orange colour span to each passage at fixed character offsets. Both buttons share one
 * listener, set through setOnclickListener.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obnevio.driver.R

class MembershipCodeDialog(context: Context) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_membership_code)
        window?.setGravity(Gravity.CENTER)

        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )


        // The back key and taps outside the dialog cannot close it, so closing is left to code
        // such as the buttons' listener.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        /*设置弹窗内部部分文字可以点击跳转*/
        val stringBuilder = SpannableStringBuilder()
        stringBuilder.append("你可以阅读" + context.getString(R.string.login_text4) + "，" + context.getString(R.string.login_text5) + "。如你同意，请点击“同意”开始接受我们的服务。")
        val serviceSpan = ClickableSpan1(context)
        val privacySpan = ClickableSpan2(context)

        // The offsets are fixed. Start 5 skips the five-character prefix 你可以阅读, so 5 to 11 covers
        // login_text4 only if that string is six characters long. 12 to 18 covers login_text5 only
        // if it is also six characters and follows the one-character separator. Strings of other
        // lengths shift the highlight.
        stringBuilder.setSpan(serviceSpan, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        stringBuilder.setSpan(privacySpan, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val foregroundColorSpan1 =
            ForegroundColorSpan(context.resources.getColor(R.color.color_FFA43C))
        val foregroundColorSpan2 =
            ForegroundColorSpan(context.resources.getColor(R.color.color_FFA43C))
        stringBuilder.setSpan(foregroundColorSpan1, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(foregroundColorSpan2, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod passes touches to clickable spans in the text; without it, tapping
        // the passages does nothing.
        findViewById<TextView>(R.id.tv_mcd_text).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.tv_mcd_text).text = stringBuilder
    }


    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<TextView>(R.id.tv_mcd_know) != null) {
            findViewById<TextView>(R.id.tv_mcd_know).setOnClickListener(listener)
        }


        if (findViewById<TextView>(R.id.tv_mcd_cancel) != null) {
            findViewById<TextView>(R.id.tv_mcd_cancel).setOnClickListener(listener)
        }

    }
}
