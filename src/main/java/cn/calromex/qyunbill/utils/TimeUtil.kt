package cn.calromex.qyunbill.utils

import android.os.CountDownTimer

import java.text.SimpleDateFormat
import java.util.Date

object TimeUtil {
    var countDownTimer: CountDownTimer? = null

    /**
     * 将时间戳转化成 yyyyMMdd yyyy-MM-dd 等日期格式
     * @param timeStamp 时间戳
     * @param formatType yyyy-MM-dd HH:mm:ss 日期格式
     */
    fun timeStampToDate(timeStamp: Long, formatType: String): String {
        return formatTimeStamp(timeStamp.toString(), formatType)
    }

    /**
     * @param timeStamp 时间戳 (传入10位或者13位均可)
     * @param formatType 时间格式
     * @return 默认 yyyy-MM-dd HH:mm:ss
     */
    fun formatTimeStamp(timeStamp: String, formatType: String?): String {
        // Formats with the default locale and time zone.
        val format = SimpleDateFormat(formatType ?: "yyyy-MM-dd HH:mm:ss")
        val timeLong = timeStamp.toLong()
        // Ten digits are read as seconds and multiplied by 1000. Any other length is read as
        // milliseconds.
        val millis = if (timeStamp.length == 10) timeLong * 1000 else timeLong
        return format.format(Date(millis))
    }

}
