/*
 * Shows a centred, full-width dialog built from dialog_identification_failure and lets the caller
 * attach one click listener to its close icon. init fixes the layout and window size, so
 * setOnclickListener works any time after construction.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.obnevio.driver.R

class IdentificationFailureDialog(context: Context, text1: String, text2: String, sure: String) :
    Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_identification_failure)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }


    fun setOnclickListener(listener: View.OnClickListener) {
        // findViewById gives null when the layout has no iv_ifd_close, and in that case the
        // listener is simply not attached.
        if (findViewById<ImageView>(R.id.iv_ifd_close) != null) {
            findViewById<ImageView>(R.id.iv_ifd_close).setOnClickListener(listener);
        }
    }

}
