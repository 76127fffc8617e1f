package com.obnevio.general_framework.util

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

/**
 * 文字部分样式. Each call copies text with the spans it already has, so the result of one call
 * can go in again as the text of the next. An empty part, or a part not found, leaves the text
 * unstyled.
 */
object SpannableUtil {

    /**
     * 第一处 part 加粗
     */
    fun textBold(text: CharSequence, part: String): SpannableStringBuilder {
        return setSpans(text, part, false) { StyleSpan(Typeface.BOLD) }
    }

    /**
     * 所有 part 加粗
     */
    fun textBoldAll(text: CharSequence, part: String): SpannableStringBuilder {
        return setSpans(text, part, true) { StyleSpan(Typeface.BOLD) }
    }

    /**
     * 第一处 part 改颜色
     */
    fun textColor(text: CharSequence, part: String, color: Int): SpannableStringBuilder {
        return setSpans(text, part, false) { ForegroundColorSpan(color) }
    }

    /**
     * 所有 part 改颜色和字号, sizeSp in sp
     */
    fun textColorSize(text: CharSequence, part: String, color: Int, sizeSp: Int): SpannableStringBuilder {
        val builder = setSpans(text, part, true) { ForegroundColorSpan(color) }
        return setSpans(builder, part, true) { AbsoluteSizeSpan(sizeSp, true) }
    }

    /**
     * 所有 part 改字号, sizeSp in sp
     */
    fun textSize(text: CharSequence, part: String, sizeSp: Int): SpannableStringBuilder {
        return setSpans(text, part, true) { AbsoluteSizeSpan(sizeSp, true) }
    }

    /**
     * A new span object is made for every occurrence, because one span can be attached only once.
     */
    private fun setSpans(text: CharSequence, part: String, all: Boolean, span: () -> Any): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        if (part.isEmpty()) {
            return builder
        }
        var start = builder.indexOf(part)
        while (start != -1) {
            builder.setSpan(span(), start, start + part.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!all) {
                break
            }
            start = builder.indexOf(part, start + part.length)
        }
        return builder
    }
}
