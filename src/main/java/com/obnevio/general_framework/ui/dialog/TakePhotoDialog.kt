/*
 * Shows a bottom-anchored, screen-wide sheet with take-photo, picture and cancel entries. One
 * listener, set afterwards, handles all three taps, so it must branch on the clicked view's id and
 * dismiss the sheet itself.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obnevio.driver.R

class TakePhotoDialog constructor(context: Context) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_take_photo)
        // Gravity BOTTOM with a MATCH_PARENT width makes the sheet sit along the lower screen
        // edge.
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<TextView>(R.id.take_photo_tv) != null) {
            findViewById<TextView>(R.id.take_photo_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.picture_tv) != null) {
            findViewById<TextView>(R.id.picture_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.cancle_tv) != null) {
            findViewById<TextView>(R.id.cancle_tv).setOnClickListener(listener)
        }
    }
}
