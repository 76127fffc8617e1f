/*
 * Shows a notice with content, a title defaulting to 提示, and one button defaulting to 确定. The
 * views are filled in onCreate, so they are set only when the dialog is first created or shown.
 * Tapping outside the dialog does not close it.
 */
package com.obnevio.general_framework.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.obnevio.driver.R

/**
 * 提示对话框
 */
class TipsDialog(
    context: Context,
    private val contentText: String,
    private val btnText: String = "确定",
    private val titleText: String = "提示",
    private val onClick: (() -> Unit)? = null
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_tips)
        setCanceledOnTouchOutside(false)

        // 设置内容
        findViewById<TextView>(R.id.tv_tips_dialog_content).text = contentText
        
        // 设置标题
        findViewById<TextView>(R.id.tv_tips_dialog_title).text = titleText

        // 设置按钮
        findViewById<TextView>(R.id.btn_tips_dialog).apply {
            text = btnText
            // The callback runs before dismiss, so it still sees the dialog showing.
            setOnClickListener {
                onClick?.invoke()
                dismiss()
            }
        }
    }

}
