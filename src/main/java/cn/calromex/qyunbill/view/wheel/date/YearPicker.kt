package cn.calromex.qyunbill.view.wheel.date

import android.content.Context
import android.util.AttributeSet
import cn.calromex.qyunbill.view.wheel.WheelPicker

/**
 * A wheel of years, 1900 to 2100 until setYear gives another range.
 */
class YearPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelPicker<Int>(context, attrs, defStyleAttr) {
    private var startYear = 1900

    init {
        setYear(1900, 2100)
    }

    /** Shows the years from startYear to endYear, both included. */
    fun setYear(startYear: Int, endYear: Int) {
        this.startYear = startYear
        setDataList((startYear..endYear).toList())
    }

    fun setSelectedYear(year: Int) {
        setCurrentPosition(year - startYear)
    }
}
