package com.obnevio.general_framework.util

import android.content.Context
import android.view.View
import android.view.ViewGroup
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object Tools {

    /**
     * 按格式输出小数, for example 12.5f with "0.00" gives "12.50" and 15.0f with "0" gives "15".
     * The float goes through its shortest decimal text, so 12.34f stays 12.34, and halves round
     * up: 0.125f with "0.00" gives "0.13".
     */
    fun getDecimalF(value: Float, pattern: String): String {
        val format = DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.CHINA))
        format.roundingMode = RoundingMode.HALF_UP
        return format.format(BigDecimal(value.toString()))
    }

    /**
     * 设置外边距(px). Only views whose layout params carry margins are changed.
     */
    fun setMargins(view: View, l: Int, t: Int, r: Int, b: Int) {
        val layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(l, t, r, b)
            view.requestLayout()
        }
    }

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    fun dp2px(context: Context, dp: Float): Int {
        val density = context.resources.displayMetrics.density
        return (dp * density + 0.5f).toInt()
    }
}
