package cn.calromex.qyunbill.utils

import android.os.CountDownTimer

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtil {
    var countDownTimer: CountDownTimer? = null

    /**
     * 将时间戳转化成 yyyyMMdd yyyy-MM-dd 等日期格式
     * @param l 时间戳
     * @param formatType yyyy-MM-dd HH:mm:ss 日期格式
     */
    fun timeStampToData(l: Long, formatType: String): String {
        return times(java.lang.Long.valueOf(l).toString(), formatType)
    }

    /**
     * @param timeStamp 时间戳 (传入10位或者13位均可)
     * @param formatType 时间格式
     * @return 默认 yyyy-MM-dd HH:mm:ss
     */
    fun times(timeStamp: String, formatType: String?): String {
        // Formats with the default locale and time zone.
        val format = SimpleDateFormat(formatType ?: "yyyy-MM-dd HH:mm:ss")
        val timeLong = java.lang.Long.parseLong(timeStamp)
        // Ten digits are read as seconds and multiplied by 1000. Any other length is read as
        // milliseconds.
        val tempL = if (timeStamp.length == 10) timeLong * 1000 else timeLong
        val d = Date(tempL)
        return format.format(d)
    }

}
