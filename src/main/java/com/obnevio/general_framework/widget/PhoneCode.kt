package com.obnevio.general_framework.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obnevio.general_framework.util.Tools

/**
 * 验证码输入框. Four boxes show the digits while a transparent EditText laid over them takes the
 * typing, so a tap anywhere on the view focuses it. Every change reaches onInput, and the fourth
 * digit hands the whole code to onSucess.
 */
class PhoneCode(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        private const val CODE_LENGTH = 4
        private val COLOR_NORMAL_TEXT = Color.parseColor("#333333")
        private val COLOR_NORMAL_BORDER = Color.parseColor("#CCCCCC")
        private val COLOR_ERROR = Color.parseColor("#E84712")
    }

    interface OnInputListener {
        /**
         * 输入完成, code holds all four digits
         */
        fun onSucess(code: String)

        /**
         * 输入内容变化
         */
        fun onInput()
    }

    private val codeViews = ArrayList<TextView>()
    private val editText: EditText
    private var onInputListener: OnInputListener? = null

    init {
        val boxLayout = LinearLayout(context)
        boxLayout.orientation = LinearLayout.HORIZONTAL
        boxLayout.gravity = Gravity.CENTER
        val boxSize = Tools.dp2px(context, 48f)
        val boxMargin = Tools.dp2px(context, 8f)
        for (i in 0 until CODE_LENGTH) {
            val codeView = TextView(context)
            codeView.gravity = Gravity.CENTER
            codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            codeView.typeface = Typeface.DEFAULT_BOLD
            val params = LinearLayout.LayoutParams(boxSize, boxSize)
            params.setMargins(boxMargin, 0, boxMargin, 0)
            boxLayout.addView(codeView, params)
            codeViews.add(codeView)
        }
        addView(
            boxLayout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )

        // The EditText is invisible to the eye but not to touch or the keyboard.
        editText = EditText(context)
        editText.background = null
        editText.setTextColor(Color.TRANSPARENT)
        editText.highlightColor = Color.TRANSPARENT
        editText.isCursorVisible = false
        editText.inputType = InputType.TYPE_CLASS_NUMBER
        // Set after the input type, so the digits-only key listener keeps filtering as well.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        addView(editText, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onCodeChanged(s?.toString() ?: "")
            }
        })

        setBoxStyle(COLOR_NORMAL_TEXT, COLOR_NORMAL_BORDER)
    }

    fun setOnInputListener(listener: OnInputListener) {
        this.onInputListener = listener
    }

    /**
     * 弹出键盘. Before the view is attached the window cannot take the keyboard yet, so the
     * request is repeated once it is attached.
     */
    fun showSoftInput() {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        if (!isAttachedToWindow) {
            editText.post {
                editText.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * 错误样式: red digits in red boxes, until the code is changed again.
     */
    fun setErrorTextStyle() {
        setBoxStyle(COLOR_ERROR, COLOR_ERROR)
    }

    /**
     * Any change restores the normal style, shows the digits typed so far (later boxes empty) and
     * tells the listener; a full code of digits is also handed over.
     */
    private fun onCodeChanged(code: String) {
        setBoxStyle(COLOR_NORMAL_TEXT, COLOR_NORMAL_BORDER)
        for (i in codeViews.indices) {
            codeViews[i].text = if (i < code.length) code[i].toString() else ""
        }
        onInputListener?.onInput()
        if (code.length == CODE_LENGTH && code.all { it in '0'..'9' }) {
            onInputListener?.onSucess(code)
        }
    }

    private fun setBoxStyle(textColor: Int, borderColor: Int) {
        for (codeView in codeViews) {
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadius = Tools.dp2px(context, 4f).toFloat()
            drawable.setColor(Color.WHITE)
            drawable.setStroke(Tools.dp2px(context, 1f), borderColor)
            codeView.background = drawable
            codeView.setTextColor(textColor)
        }
    }
}
