/*
 * Formats strings for display: version numbers, image URLs, money amounts and bank card numbers.
 * It also builds spannable text that colours, enlarges or makes clickable the first occurrence of
 * a substring.
 */
package cn.calromex.qyunbill.utils

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

import cn.calromex.qyunbill.net.NetConfig

import java.math.BigDecimal
import java.text.DecimalFormat

object StringUtil {

    /**
     * 版本号小于2位前面补0
     */
    fun formatVersion(version: String): String {
        // Only one zero is added: "5" becomes "05", while "12" stays as it is.
        return if (version.length < 2) {
            "0$version"
        } else {
            version
        }
    }

    /**
     * 拼接域名
     */
    fun toFullUrl(url: String): String{
        // The scheme is searched for anywhere in the string, not only at its start. Any other url,
        // such as "/a.png", gets BASE_IMAGE_URL in front.
        if (url.contains("http://") || url.contains("https://")) {
            return url
        }

        return "${NetConfig.BASE_IMAGE_URL}$url"
    }

    fun formatMoney(money: Double): String {
        // The pattern groups thousands and keeps two decimals, using DecimalFormat's half-even
        // rounding: 1234.5 gives "1,234.50" and 0.5 gives "0.50".
        val df = DecimalFormat("#,##0.00")

        val temp = BigDecimal(money)
        return df.format(money)
    }

    /**
     * 要点击的字符串，元素变色
     * @param allString
     * @param clickableString
     * @param clickableStringColor
     * @param clickableSpan
     */
    fun clickableString(allString: String, clickableString: String, clickableStringColor: String, clickableSpan: ClickableSpan): SpannableStringBuilder?{
        // Returns null when clickableString is absent, and only its first occurrence is styled.
        // For "agree to terms" and "terms", firstPos is 9, lastPos is 13, and both spans cover 9
        // until 14.
        if (allString.contains(clickableString)) {
            //这个是要改变的颜色的一串字符串的开头在大串里面出现的位置
            val firstPos = allString.indexOf(clickableString)
            val lastPos = firstPos + clickableString.length - 1

            val styledText = SpannableStringBuilder()
            styledText.append(allString)
            styledText.setSpan(clickableSpan, firstPos, lastPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            //重新设置需要点击的事件要变颜色的字符串的颜色
            styledText.setSpan(ForegroundColorSpan(Color.parseColor(clickableStringColor)), firstPos, lastPos + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            return styledText
        } else {

            return null
        }
    }

    /**
     * 改变小元素的大小颜色
     * @param allString
     * @param tagString
     */
    fun changeColorAndSize(allString: String, tagString: String): SpannableStringBuilder {
        //这个是要改变的颜色的一串字符串的开头在大串里面出现的位置
        val firstPos = allString.indexOf(tagString)
        // The end is one past the tag. For "共5元" with tag "5", the span is 1..2 and covers "5".
        val lastPos = firstPos + tagString.length
        val styledText = SpannableStringBuilder()
        styledText.append(allString)
        //修改字体颜色
        styledText.setSpan(ForegroundColorSpan(Color.parseColor("#F12836")), firstPos, lastPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Doubles the text size of the tagged part relative to the surrounding text.
        val rs = RelativeSizeSpan(2.0f)
        styledText.setSpan(rs, firstPos, lastPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styledText
    }

    /**
     * 改变小元素颜色
     * @param allString
     * @param tagString
     */
    fun changeColor(allString: String, tagString: String): SpannableStringBuilder {
        //这个是要改变的颜色的一串字符串的开头在大串里面出现的位置
        val firstPos = allString.indexOf(tagString)
        // tagString must occur in allString; otherwise indexOf gives -1 and setSpan rejects the
        // negative start.
        val lastPos = firstPos + tagString.length
        val styledText = SpannableStringBuilder()
        styledText.append(allString)
        //修改字体颜色
        styledText.setSpan(ForegroundColorSpan(Color.parseColor("#F12836")), firstPos, lastPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return styledText
    }



    /**
     * 增补android字符串中添加空格
     */
    fun formatBankNo(string: String): String {
        var str = string
        val length = str.length
        val n = length / 4
        val result = StringBuilder()
        var start = 0
        var end = 0

        // Each full group of four characters is followed by two spaces, and the remainder after
        // the last full group is appended as it is. "6222021234567" gives "6222  0212  3456  7",
        // and a length divisible by four ends with two spaces.
        for (i in 0 until n) {
            start = 4 * i
            end = (start + 4)
            result.append(str.substring(start, end)).append("  ")
        }
        str = str.substring(length - length % 4, length)
        result.append(str)

        return result.toString()
    }

    /**
     * 前4后4 中间空格打码方法
     */
    fun formatHideBankNo(string: String): String {
        // The input needs at least four characters. "6222021234567890" gives "6222  ****  ****
        // 7890", and the middle is always two masked groups whatever the length.
        val head = string.substring(0, 4)
        val tail = string.substring(string.length - 4)
        return "$head  ****  ****  $tail"

    }



}
