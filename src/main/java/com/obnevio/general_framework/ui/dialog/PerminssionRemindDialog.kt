/*
 * Shows a centered, screen-wide reminder whose two body texts and two button labels come from the
 * constructor. One listener, set later, receives taps from both buttons, so it must tell them
 * apart by view id.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnevio.driver.R

class PerminssionRemindDialog constructor(context: Context, text1: String, text2: String, cancel: String, sure: String) :
    Dialog(context, R.style.dialog) {
    /**
     * The layout is set first because every findViewById below depends on it.
     */
    init {
        setContentView(R.layout.dialog_permission_remind)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tv_prd_text1).text = text1
        findViewById<TextView>(R.id.tv_prd_text2).text = text2
        findViewById<TextView>(R.id.tv_prd_cancel).text = cancel
        findViewById<TextView>(R.id.tv_prd_sure).text = sure
    }

    /**
     * Calling this again replaces the listener on both buttons.
     */
    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<TextView>(R.id.tv_prd_cancel) != null) {
            findViewById<TextView>(R.id.tv_prd_cancel).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tv_prd_sure) != null) {
            findViewById<TextView>(R.id.tv_prd_sure).setOnClickListener(listener)
        }
    }
}
