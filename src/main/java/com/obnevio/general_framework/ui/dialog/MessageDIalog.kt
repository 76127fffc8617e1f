/*
 * Shows a centred dialog from dialog_fj_user_message with one message line and one button. init
 * sets the message from the constructor argument, and setMessageStr can replace it later. The
 * button's clicks go to the listener passed to setOnclickListener.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obnevio.driver.R

class MessageDIalog(context: Context, meg: String) : Dialog(context, R.style.dialog) {


    init {
        setContentView(R.layout.dialog_fj_user_message)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        val messageTv = findViewById<TextView>(R.id.dialog_message_fj_user)
        if (messageTv != null) {
            messageTv.text = meg
        }
    }

    fun setMessageStr(str: String) {
        // Because of the safe call, nothing happens when the layout has no dialog_message_fj_user
        // view.
        findViewById<TextView>(R.id.dialog_message_fj_user)?.text = str
    }

    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<TextView>(R.id.tv_messgae_dialog_zdl) != null) {
            findViewById<TextView>(R.id.tv_messgae_dialog_zdl).setOnClickListener(listener)
        }

    }

}
