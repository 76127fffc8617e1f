/*
 * Shows a centered, screen-wide notice whose title and action label are fixed in init. The body
 * keeps whatever the layout holds until setMessage is called.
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

class YQMessageDIalog constructor(context: Context) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.dialog_yq_message)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        findViewById<TextView>(R.id.tongzhi_tv).text = "通知"
        findViewById<TextView>(R.id.tv_messgae_dialog_zdl).text = "去上传"
    }

    /**
     * The action text and the close icon share one listener, which tells them apart by view id.
     */
    fun setOnclickListener(listener: View.OnClickListener) {
        if (findViewById<TextView>(R.id.tv_messgae_dialog_zdl) != null) {
            findViewById<TextView>(R.id.tv_messgae_dialog_zdl).setOnClickListener(listener)
        }
        if (findViewById<ImageView>(R.id.close_img_icon) != null) {
            findViewById<ImageView>(R.id.close_img_icon).setOnClickListener(listener)
        }
    }
    /**
     * The ?. skips the update if the layout has no such view.
     */
    fun setMessage(msg:String){
        findViewById<TextView>(R.id.dialog_message_fj_user)?.setText(msg)
    }
}
