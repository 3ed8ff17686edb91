package cn.calromex.qyunbill.view.wheel.date

import android.content.Context
import android.util.AttributeSet
import cn.calromex.qyunbill.view.wheel.WheelPicker

/**
 * A wheel of the months 1 to 12.
 */
class MonthPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WheelPicker<Int>(context, attrs, defStyleAttr) {

    init {
        setDataList((1..12).toList())
    }
}
