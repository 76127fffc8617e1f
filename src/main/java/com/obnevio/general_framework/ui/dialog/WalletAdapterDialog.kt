/*
 * Shows a centered, screen-wide dialog whose single text is the constructor's remaker string. A
 * close icon and a confirm text both report taps to one listener set afterwards.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.driver.R

class WalletAdapterDialog constructor(context: Context, remaker: String) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_wallet_adapter)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // There is no null-safe call here, so the layout must contain this view or construction
        // throws.
        findViewById<TextView>(R.id.remaker_wallet_dialog_tv).setText(remaker)
    }

    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<ImageView>(R.id.iv_rtd_close) != null) {
            findViewById<ImageView>(R.id.iv_rtd_close).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.queding_textView3) != null){
            findViewById<TextView>(R.id.queding_textView3).setOnClickListener(listener)
        }
    }
}
