/*
 * Shows a fixed, centered, screen-wide tip dialog that takes no constructor data. Its only hook is
 * a listener for the close icon, and this class never dismisses itself.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obnevio.driver.R

class RecordTipDialog constructor(context: Context) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_record_tip)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<ImageView>(R.id.iv_rtd_close) != null) {
            findViewById<ImageView>(R.id.iv_rtd_close).setOnClickListener(listener)
        }
    }
}
