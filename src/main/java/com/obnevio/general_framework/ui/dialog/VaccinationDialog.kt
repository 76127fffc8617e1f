/*
 * Shows a bottom-anchored, screen-wide sheet with a close icon and two text choices. All three
 * taps go to one listener set after construction, which must branch on the clicked view's id.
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

class VaccinationDialog constructor(context: Context) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_vaccination)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * The close view is looked up as an ImageView and the two choices as TextViews. Each lookup is
     * null-checked, so a missing view is simply skipped.
     */
    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<ImageView>(R.id.iv_vd_close) != null) {
            findViewById<ImageView>(R.id.iv_vd_close).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tv_vd_paper_voucher) != null) {
            findViewById<TextView>(R.id.tv_vd_paper_voucher).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tv_vd_online_screenshot) != null) {
            findViewById<TextView>(R.id.tv_vd_online_screenshot).setOnClickListener(listener)
        }
    }
}
