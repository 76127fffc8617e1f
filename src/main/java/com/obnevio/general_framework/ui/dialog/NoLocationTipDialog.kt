/*
 * Shows a centred tip dialog built from dialog_picture_save. The constructor arguments fill two
 * text lines and the label of the confirm button, and setOnclickListener attaches the caller's
 * listener to that same button.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.obnevio.driver.R

class NoLocationTipDialog(context: Context, text1: String, text2: String, sure: String) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_picture_save)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // These lookups are not null-checked, so the layout must contain all three ids or
        // construction throws.
        findViewById<TextView>(R.id.tv_psd_text1).setText(text1)
        findViewById<TextView>(R.id.tv_psd_text2).setText(text2)
        findViewById<TextView>(R.id.tv_psd_know).setText(sure)
    }


    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<TextView>(R.id.tv_psd_know) != null) {
            findViewById<TextView>(R.id.tv_psd_know).setOnClickListener(listener);
        }
    }

}
