/*
 * Checks SpannableUtil's span helpers, reading spans back through the parts helper, and checks
 * Tools.getDecimalF.
 */
package com.obnevio.general_framework.util

import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.obnevio.general_framework.ui.adapter.parts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpannableToolsTest {
    @Test(timeout = 20000)
    fun spannableNestsAndSkipsEmptyOrMissingParts() {
        // Spans survive nesting: colour and size cover both occurrences of 小时, the empty target
        // adds nothing, and "1" gets one bold span although it appears twice.
        val s = SpannableUtil.textBold(SpannableUtil.textBoldAll(SpannableUtil.textColorSize("1小时1小时", "小时", 7, 12), ""), "1")
        assertEquals(listOf("小时", "小时"), parts(s, ForegroundColorSpan::class.java))
        assertEquals(listOf("小时", "小时"), parts(s, AbsoluteSizeSpan::class.java))
        assertEquals(listOf("1"), parts(s, StyleSpan::class.java))
        // An empty target and a missing target add no span at all.
        val none = SpannableUtil.textSize(SpannableUtil.textColor("abc", "", 7), "x", 9)
        assertEquals("abc" to 0, none.toString() to none.getSpans(0, 3, Any::class.java).size)
        assertEquals(1, (SpannableUtil.textSize("aa", "a", 9) as Spanned).getSpans(1, 2, AbsoluteSizeSpan::class.java).size)
    }

    @Test
    fun decimalFormat() {
        // 0.125 with "0.00" gives 0.13, so halves round up rather than to even.
        assertEquals(listOf("12.50", "15", "0.13", "12.34", "0.00"),
            listOf(Tools.getDecimalF(1250 / 100f, "0.00"), Tools.getDecimalF(15f, "0"), Tools.getDecimalF(0.125f, "0.00"),
                Tools.getDecimalF(12.34f, "0.00"), Tools.getDecimalF(0f, "0.00")))
    }
}
