/*
 * Shows a bottom-anchored, screen-wide sheet with two contact rows and a cancel entry. Every tap
 * goes to one listener set after construction.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obnevio.driver.R

class TelephoneDialog constructor(context: Context) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_telephone)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each row registers both its container and its inner text, so a tap on either reaches the
     * listener. The listener therefore sees two ids per row and must treat them as one choice.
     * Each lookup is null-checked, so a missing view is skipped.
     */
    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<LinearLayout>(R.id.tele_service_ly) != null) {
            findViewById<LinearLayout>(R.id.tele_service_ly).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tele_service_ly_tv) != null) {
            findViewById<TextView>(R.id.tele_service_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<LinearLayout>(R.id.tele_phone_ly) != null) {
            findViewById<LinearLayout>(R.id.tele_phone_ly).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tele_phone_ly_tv) != null) {
            findViewById<TextView>(R.id.tele_phone_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.cancle_tv) != null) {
            findViewById<TextView>(R.id.cancle_tv).setOnClickListener(listener)
        }
    }
}
