/*
 * Builds a full-width dialog at the bottom of the screen from dialog_lianhuan_setting, with an
 * accept button and a not-accept button. Both buttons get the one listener passed to
 * setOnclickListener, so the listener has to tell them apart by view id (tv_accept or
 * tv_not_accept).
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obnevio.driver.R

class LianhuanSettingDialog(context: Context) : Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_lianhuan_setting)
        // Gravity.BOTTOM together with a MATCH_PARENT width puts the dialog along the bottom edge
        // as a sheet, and its height follows the layout content.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )


    }


    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<TextView>(R.id.tv_accept) != null) {
            dismiss();
            findViewById<TextView>(R.id.tv_accept).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tv_not_accept) != null) {
            dismiss();
            findViewById<TextView>(R.id.tv_not_accept).setOnClickListener(listener)
        }


    }

}
