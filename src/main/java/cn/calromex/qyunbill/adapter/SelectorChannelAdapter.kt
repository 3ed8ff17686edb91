/*
 * Shows payment channels as selectable rows, one per ChannelAmount in amtList. getItemViewType
 * sorts each row into one of three kinds. The holder reads that kind back while binding to choose
 * between an amount with a warning and top-up button, or a transfer hint. Taps go to the adapter's
 * OnSelectorChannelListener. The adapter itself never changes isChecked.
 */
package cn.calromex.qyunbill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.databinding.ViewholderSelectorChannelBinding

import java.util.ArrayList

class SelectorChannelAdapter(val amtList: ArrayList<ChannelAmount>) :
    RecyclerView.Adapter<SelectorChannelAdapter.SelectorChannelViewHolder>() {

    /**
     * onSelected handles picking a non-transfer channel and onGoZInfo picking a transfer channel.
     * onGoInAmount handles the button that only a disabled type 2 row shows.
     */
    interface OnSelectorChannelListener {
        fun onSelected(ca: ChannelAmount)
        fun onGoInAmount(ca: ChannelAmount)
        fun onGoZInfo(ca: ChannelAmount)
    }

    var onSelectorChannelListener: OnSelectorChannelListener? = null

    // 内部类，用于持有每个item的view
    class SelectorChannelViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding = ViewholderSelectorChannelBinding.bind(itemView)

        fun bindData(ca: ChannelAmount, onClick: OnSelectorChannelListener?) {
            binding.checkBox.setImageDrawable(
                itemView.resources.getDrawable(
                    if (ca.isChecked) {
                        R.drawable.ic_qy_checkbox_selected
                    } else {
                        R.drawable.ic_qy_checkbox_normal
                    }
                )
            )
            // The button and warning are hidden first so a recycled view does not keep them from
            // an earlier row; only the branches below turn them back on.
            binding.submit.isVisible = false
            binding.waringTitle.isVisible = false
            // This returns the type the adapter's getItemViewType gave for this row's position, so
            // it follows the same isZz and id rules.
            if (getItemViewType() == CHANNEL_TLZZ_TYPE) {
                binding.textView4.text = "选择当前渠道，前往转账购买！"
                binding.channelTotleAmount.text = ""
                binding.root.isEnabled = true
                binding.channelName.isEnabled = true
                binding.channelTotleAmount.isEnabled = true

            } else if (getItemViewType() == CHANNEL_YUECANT_TYPE) {
                binding.waringTitle.isVisible = !ca.isEnable
                binding.channelTotleAmount.text = "￥${ca.totalAmount}"
                binding.root.isEnabled = ca.isEnable
                binding.channelName.isEnabled = ca.isEnable
                binding.channelTotleAmount.isEnabled = ca.isEnable

            } else if (getItemViewType() == CHANNEL_YUECAN_TYPE) {
                binding.channelTotleAmount.text = "￥${ca.totalAmount}"
                binding.root.isEnabled = ca.isEnable
                binding.channelName.isEnabled = ca.isEnable
                binding.channelTotleAmount.isEnabled = ca.isEnable

                // A disabled type 2 row shows both the warning and the button, while a disabled
                // type 3 row shows only the warning.
                binding.waringTitle.isVisible = !ca.isEnable
                binding.submit.isVisible = !ca.isEnable

                if (binding.submit.isVisible) {
                    binding.submit.setOnClickListener {
                        onClick?.onGoInAmount(ca)
                    }
                }
            }
            binding.channelName.text = ca.channel
            binding.root.setOnClickListener {
                // Tapping an already checked row does nothing; otherwise transfer channels go to
                // onGoZInfo and the rest to onSelected.
                if (!ca.isChecked) {
                    if (ca.isZz) {
                        onClick?.onGoZInfo(ca)
                    } else {
                        onClick?.onSelected(ca)
                    }
                }
            }
        }
    }

    // 创建新视图（由布局管理器调用）
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectorChannelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.viewholder_selector_channel, parent, false)
        return SelectorChannelViewHolder(view)
    }

    // 替换视图中的内容（由布局管理器调用）
    override fun onBindViewHolder(holder: SelectorChannelViewHolder, position: Int) {
        holder.bindData(amtList[position], onSelectorChannelListener)
    }

    // onCreateViewHolder第二个参数viewType
    override fun getItemViewType(position: Int): Int {
        // For example, isZz false with id 1 gives CHANNEL_YUECAN_TYPE (2), and isZz true gives
        // CHANNEL_TLZZ_TYPE (1) whatever the id.
        return if (amtList[position].isZz) {
            CHANNEL_TLZZ_TYPE
        } else {
            if (amtList[position].id == 1) {
                CHANNEL_YUECAN_TYPE
            } else {
                CHANNEL_YUECANT_TYPE
            }
        }
    }

    // 返回数据集的大小（由布局管理器调用）
    override fun getItemCount() = amtList.size

}
