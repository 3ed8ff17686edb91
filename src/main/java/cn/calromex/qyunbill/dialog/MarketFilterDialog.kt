/*
 * Shows a bottom-anchored filter sheet with two wheel pickers, one for a bill type and one for a
 * day range, plus a text field. The constructor's positions and text set the starting selection,
 * and the wheel listeners keep typePosition and dayPosition current as the user scrolls. The
 * confirm and reset buttons dismiss the sheet, then pass the two positions and the trimmed text to
 * the listener set through setOnMarketFilterListener. If no listener was set, pressing a button
 * only closes the sheet.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.databinding.DialogMarketFilterBinding
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

/**
 * 筛选弹窗
 */
class MarketFilterDialog(
    var tPosition: Int,
    var dPosition: Int,
    var eText: String
) : DialogFragment() {
    lateinit var binding: DialogMarketFilterBinding
    /**
     * These start from the constructor values, so confirming without scrolling returns the
     * starting selection unchanged.
     */
    var typePosition = tPosition
    var dayPosition = dPosition
    val type = arrayListOf<String>()
    val day = arrayListOf<String>()
    private var onMarketFilterListener: OnMarketFilterListener? = null

    fun setOnMarketFilterListener(onMarketFilterListener: OnMarketFilterListener) {
        this.onMarketFilterListener = onMarketFilterListener
    }
    /**
     * These hold the label of the current wheel entry and change together with the positions, but
     * they are not passed to the listener.
     */
    var typeItem = "全部"
    var dayItem = "全部"


    /**
     * Receives indexes into the type and day lists and the trimmed text. Reset always reports 0, 0
     * and an empty string.
     */
    fun interface OnMarketFilterListener {
        fun onFilterSelected(tPosition: Int, dPosition: Int, eText: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogMarketFilterBinding.inflate(inflater)
        // Unselected entries are 12sp and the selected one is 14sp. When the fragment has no
        // context yet, the application context is used for the conversion; if both are null, this
        // throws.
        binding.mortgageType.setTextSize(
            DimensionUtil.sp2px(this.context ?: MyApplication.context!!, 12f)
        )
        binding.mortgageType.setSelectedItemTextSize(
            DimensionUtil.sp2px(this.context ?: MyApplication.context!!, 14f)
        )
        binding.mortgageType.setHalfVisibleItemCount(2)
        binding.dayFilter.setTextSize(DimensionUtil.sp2px(this.context ?: MyApplication.context!!, 12f))
        binding.dayFilter.setSelectedItemTextSize(
            DimensionUtil.sp2px(
                this.context ?: MyApplication.context!!, 14f
            )
        )
        binding.dayFilter.setHalfVisibleItemCount(2)

        //关闭
        binding.btnCancel.setOnClickListener { dismiss() }

        //清除筛选
        binding.resetFilter.setOnClickListener {
            // Reset clears the text and both wheels, dismisses, then reports the cleared state, so
            // the caller gets 0, 0 and "" instead of the earlier filter.
            binding.eFilter.setText("")
            binding.mortgageType.setCurrentPosition(0)
            binding.dayFilter.setCurrentPosition(0)
            typePosition = 0
            dayPosition = 0
            dismiss()
            onMarketFilterListener?.onFilterSelected(typePosition, dayPosition, binding.eFilter.text.toString().trim())
        }
        //准备数据
        if (type.size == 0) {
            // The lists are filled only when empty, so running onCreateView again on this instance
            // does not append duplicates. List order defines the positions sent to the listener;
            // for example, type position 2 is 商票.
            type.add("全部")
            type.add("银票")
            type.add("商票")
            type.add("财票")
        }
        if (day.size == 0) {
            day.add("全部")
            day.add("90天内")
            day.add("91~149天")
            day.add("150~187天")
            day.add("188~330天")
            day.add("331天以上")
        }
        binding.mortgageType.setDataList(type)
        binding.dayFilter.setDataList(day)
        //默认选择
        binding.mortgageType.setCurrentPosition(tPosition)
        // tPosition must lie in 0..3 and dPosition in 0..5, or these lookups throw. The wheels are
        // seeded from the constructor values, not from typePosition or dayPosition.
        typeItem = type[tPosition]
        binding.dayFilter.setCurrentPosition(dPosition)
        dayItem = day[dPosition]
        binding.eFilter.setText(eText)
        binding.mortgageType.setOnWheelChangeListener { item, position ->
            typeItem = item.toString()
            typePosition = position
        }
        binding.dayFilter.setOnWheelChangeListener { item, position ->
            dayItem = item.toString()
            dayPosition = position
        }
        // Confirm sends the positions the wheels last reported. The text is trimmed, so input made
        // only of spaces arrives as an empty string.
        binding.btnDecide.setOnClickListener {
            dismiss()
            onMarketFilterListener?.onFilterSelected(typePosition, dayPosition, binding.eFilter.text.toString().trim())
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the window by hand and needs an attached context. The content is pinned to the
        // bottom at full screen width, and the window is transparent so only the layout's own
        // background shows.
        val dialog = Dialog(this.context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(onCreateView(LayoutInflater.from(this.context), null, null)!!)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = SystemArgumentsUtil.getScreenWidth(this.context!!)
            it.attributes = layoutParams
        }
        return dialog
    }
}
