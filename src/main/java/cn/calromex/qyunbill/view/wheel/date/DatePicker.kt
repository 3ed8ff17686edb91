package cn.calromex.qyunbill.view.wheel.date

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.calromex.qyunbill.databinding.ViewDatePickerBinding

/**
 * Year, month and day wheels from view_date_picker. The day wheel follows the chosen year and
 * month. A new listener is told the shown date at once, and every change of a wheel reports the
 * whole date (month 1 to 12) to it.
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = ViewDatePickerBinding.inflate(LayoutInflater.from(context), this, true)
    private var onDateSelectedListener: OnDateSelectedListener? = null

    val yearPicker: YearPicker = binding.wheelPickerYear
    private val monthPicker: MonthPicker = binding.wheelPickerMonth
    private val dayPicker: DayPicker = binding.wheelPickerDay

    interface OnDateSelectedListener {
        fun onDateSelected(year: Int, month: Int, monthDay: Int)
    }

    init {
        yearPicker.setOnWheelChangeListener { _, _ -> onDateChanged() }
        monthPicker.setOnWheelChangeListener { _, _ -> onDateChanged() }
        dayPicker.setOnWheelChangeListener { _, _ -> onDateChanged() }
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener) {
        onDateSelectedListener = listener
        onDateChanged()
    }

    /** Shows the date without telling the listener; month runs from 1 to 12. */
    fun setDate(year: Int, month: Int, day: Int) {
        yearPicker.setSelectedYear(year)
        monthPicker.setCurrentPosition(month - 1)
        dayPicker.setMonth(year, month)
        dayPicker.setCurrentPosition(day - 1)
    }

    fun setHalfVisibleItemCount(count: Int) {
        yearPicker.setHalfVisibleItemCount(count)
        monthPicker.setHalfVisibleItemCount(count)
        dayPicker.setHalfVisibleItemCount(count)
    }

    private fun onDateChanged() {
        val year = yearPicker.currentItem
        val month = monthPicker.currentItem
        dayPicker.setMonth(year, month)
        onDateSelectedListener?.onDateSelected(year, month, dayPicker.currentItem)
    }
}
