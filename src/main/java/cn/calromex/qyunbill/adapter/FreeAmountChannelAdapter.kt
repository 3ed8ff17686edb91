/*
 * Lists channels with their disposable amount and a checkbox image that mirrors each
 * ChannelAmount's isChecked flag. The callback set through setOnClick is stored in the adapter and
 * passed to every holder on bind. The adapter never changes isChecked itself, so the caller must
 * update the flags and notify the adapter for a new selection to show.
 */
package cn.calromex.qyunbill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.databinding.ViewholderFreeAmountChannelItemBinding

import java.util.ArrayList

/**
 * 渠道可用资金汇总适配器；
 */
class FreeAmountChannelAdapter(val channels: ArrayList<ChannelAmount>) :
    RecyclerView.Adapter<FreeAmountChannelAdapter.FreeAmountChannelViewHolder>() {

    class FreeAmountChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewholderFreeAmountChannelItemBinding =
            ViewholderFreeAmountChannelItemBinding.bind(itemView)

        fun bindData(ca: ChannelAmount, onClick: ((ChannelAmount) -> Unit)?) {
            binding.channelName.text = ca.channel ?: "数据异常"
            // The amount is shown with toString rather than formatMoney, so only a null value gets
            // the two-decimal text; for example, 12.5 shows as 12.5.
            binding.channelTotleAmount.text = ca.disposableAmt?.toString() ?: "0.00"
            binding.checkBox.setImageDrawable(
                itemView.resources.getDrawable(
                    if (ca.isChecked)
                        R.drawable.ic_qy_checkbox_selected
                    else
                        R.drawable.ic_qy_checkbox_normal
                )
            )
            // Clicks on a row that is already checked are ignored, so the callback fires only when
            // the selection moves to another channel; with no callback set, clicks do nothing.
            binding.root.setOnClickListener {
                if (!ca.isChecked && onClick != null) {
                    onClick(ca)
                }
            }
        }
    }

    //修改单项选中
    private var onClick: ((ChannelAmount) -> Unit)? = null

    /**
     * A holder receives the callback when it is bound, so rows already bound keep the callback
     * they had until they are bound again.
     */
    fun setOnClick(onClick: ((ChannelAmount) -> Unit)) {
        this.onClick = onClick
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeAmountChannelViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_free_amount_channel_item, parent, false)
        return FreeAmountChannelViewHolder(view)
    }

    override fun onBindViewHolder(holder: FreeAmountChannelViewHolder, position: Int) {
        holder.bindData(channels[position], onClick)
    }

    override fun getItemCount(): Int {
        return channels.size
    }
}
