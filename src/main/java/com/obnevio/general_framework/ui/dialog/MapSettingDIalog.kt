/*
 * Shows a full-width sheet at the bottom from dialog_map_setting, holding two map rows and several
 * text options. init sizes the window. setOnclickListener gives the same listener to each of the
 * five views it finds, so a caller tells them apart with view.id.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.obnevio.driver.R

/**
 * 地图设置
 */
class MapSettingDIalog(context: Context) : Dialog(context, R.style.dialog) {

    init {
        setContentView(R.layout.dialog_map_setting)
        window?.setGravity(Gravity.BOTTOM)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )


    }


    /**
     * Each view is looked up and skipped when it is absent, so a layout that lacks one of these
     * ids still gets listeners on the rest. Two of the ids are LinearLayout containers, so a tap
     * anywhere in those rows reaches the listener.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<LinearLayout>(R.id.gd_map_ly_tv) != null) {
            findViewById<LinearLayout>(R.id.gd_map_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tele_service_ly_tv) != null) {
            findViewById<TextView>(R.id.tele_service_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<LinearLayout>(R.id.bd_map_ly_tv) != null) {
            findViewById<LinearLayout>(R.id.bd_map_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.tele_phone_ly_tv) != null) {
            findViewById<TextView>(R.id.tele_phone_ly_tv).setOnClickListener(listener)
        }
        if (findViewById<TextView>(R.id.map_cancle_tv) != null) {
            findViewById<TextView>(R.id.map_cancle_tv).setOnClickListener(listener)
        }
    }

}
