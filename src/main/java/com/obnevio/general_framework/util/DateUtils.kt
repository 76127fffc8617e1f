package com.obnevio.general_framework.util

object DateUtils {

    /**
     * 秒数转时长, leading zero units dropped: 45 gives "45秒", 125 gives "2分钟5秒", 3725 gives
     * "1小时2分钟5秒" and 0 gives "0秒". A negative count is shown as 0.
     */
    fun formatDuringBySecond(seconds: Int): String {
        val total = if (seconds < 0) 0 else seconds
        val hours = total / 3600
        val minutes = total % 3600 / 60
        val secs = total % 60
        return when {
            hours > 0 -> "${hours}小时${minutes}分钟${secs}秒"
            minutes > 0 -> "${minutes}分钟${secs}秒"
            else -> "${secs}秒"
        }
    }
}
