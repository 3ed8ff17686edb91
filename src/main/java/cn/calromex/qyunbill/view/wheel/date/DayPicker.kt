package cn.calromex.qyunbill.view.wheel.date

import android.content.Context
import android.util.AttributeSet
import cn.calromex.qyunbill.view.wheel.WheelPicker
import java.util.Calendar

/**
 * A wheel of the days of one month, 1 to the month's last day.
 */
class DayPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelPicker<Int>(context, attrs, defStyleAttr) {

    init {
        setMonth(1970, 1)
    }

    /** Shows the days of month (1 to 12) of year; a selected day past the end moves to the last. */
    fun setMonth(year: Int, month: Int) {
        val calendar = Calendar.getInstance()
        calendar.clear()
        calendar.set(year, month - 1, 1)
        setDataList((1..calendar.getActualMaximum(Calendar.DAY_OF_MONTH)).toList())
    }
}
