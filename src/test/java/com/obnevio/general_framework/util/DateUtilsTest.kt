/*
 * Checks formatDuringBySecond: seconds alone, minutes and seconds, and hours with the zero minutes
 * still written.
 */
package com.obnevio.general_framework.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {
    @Test
    fun formatDuringBySecond() {
        assertEquals("45秒", DateUtils.formatDuringBySecond(45))
        assertEquals("2分钟5秒", DateUtils.formatDuringBySecond(125))
        assertEquals("1小时0分钟5秒", DateUtils.formatDuringBySecond(3605))
    }
}
