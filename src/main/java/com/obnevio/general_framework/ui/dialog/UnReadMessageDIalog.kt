/*
 * Shows a centered message dialog with a title, text and an agree checkbox, and it cannot be
 * cancelled. The checkbox appears only when forceRead is 1. cheacType reports whether the reader
 * may proceed. setMessageStr reuses the dialog for a new message, unchecks the box and recomputes
 * the same state that init sets.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.obnevio.driver.R

class UnReadMessageDIalog constructor(
    context: Context,
    meg: String,
    title: String,
    forceRead: Int
) : Dialog(context, R.style.dialog) {
    /**
     * Holds the latest forceRead; only the value 1 switches the dialog to checkbox mode.
     */
    private var mforceRead = 0

    private var isunCheck = false
    /**
     * Example: forceRead 1 with the box unchecked gives false. With forceRead 0 or 2, isunCheck is
     * true, so the result is true whatever the box shows.
     */
    val cheacType: Boolean
        get() = if (mforceRead == 1) {
            findViewById<CheckBox>(R.id.unread_cb_lf_agree).isChecked
        } else {
            isunCheck
        }

    init {
        setContentView(R.layout.dialog_unread_user_message)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        findViewById<TextView>(R.id.dialog_message_fj_user)?.setText(meg)
        findViewById<TextView>(R.id.unread_tongzhi_tv)?.setText(title)
        setCancelable(false)
        mforceRead = forceRead
        if (forceRead == 1) {
            findViewById<CheckBox>(R.id.unread_cb_lf_agree).visibility = View.VISIBLE
            isunCheck = false
        } else {
            findViewById<CheckBox>(R.id.unread_cb_lf_agree).visibility = View.GONE
            isunCheck = true
        }
    }

    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<TextView>(R.id.tv_messgae_dialog_unread_btn) != null) {
            findViewById<TextView>(R.id.tv_messgae_dialog_unread_btn).setOnClickListener(listener)
        }
    }

    fun setMessageStr(str: String, title: String, forceRead: Int) {
        // Unchecking first stops agreement given to an earlier message from carrying over.
        findViewById<CheckBox>(R.id.unread_cb_lf_agree).setChecked(false)
        findViewById<TextView>(R.id.dialog_message_fj_user)?.setText(str)
        findViewById<TextView>(R.id.unread_tongzhi_tv)?.setText(title)
        mforceRead = forceRead
        if (forceRead == 1) {
            findViewById<CheckBox>(R.id.unread_cb_lf_agree).visibility = View.VISIBLE
            isunCheck = false
        } else {
            findViewById<CheckBox>(R.id.unread_cb_lf_agree).visibility = View.GONE
            isunCheck = true
        }
    }
}
