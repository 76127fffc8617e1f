/*
 * Shows a centered dialog filled from a HomePageInfoBean. The confirm button gets a fixed label,
 * the body shows the bean's download document, and the title shows its document title. Both
 * buttons share one listener set after construction.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obnevio.driver.R
import com.obnevio.general_framework.bean.HomePageInfoBean

class TGDialog constructor(context: Context,bean: HomePageInfoBean) :
    Dialog(context, R.style.dialog) {
    init {
        setContentView(R.layout.view_update_dialog_custom_hh)
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)


        findViewById<TextView>(R.id.btn_update_sure).setText("前往900行")


        // The text holds a literal backslash followed by n. Replacing that pair with a real
        // newline makes the TextView break lines, so line1\nline2 shows as two lines.
        val content = bean.downloadDocument.replace("\\n","\n")
        Log.w("contenttxt",content)


        findViewById<TextView>(R.id.tv_update_content)?.setText(content)
        findViewById<TextView>(R.id.hh_title_dialog_tv)?.setText(bean.downloadDocumentTitle)
    }

    fun setOnclickListener(listener: View.OnClickListener) {

        if (findViewById<TextView>(R.id.btn_update_sure) != null) {
            findViewById<TextView>(R.id.btn_update_sure).setOnClickListener(listener)
        }
        if (findViewById<ImageView>(R.id.btn_update_cancel) != null) {
            findViewById<ImageView>(R.id.btn_update_cancel).setOnClickListener(listener)
        }
    }
    /**
     * Replaces the body only; the title and button label stay as init set them.
     */
    fun setMessageStr(str:String){
        findViewById<TextView>(R.id.tv_update_content)?.setText(str)

    }
}
