/*
 * Shows one row per ChannelAmount in a RecyclerView, with the channel name and its available,
 * frozen and disposable amounts. onCreateViewHolder inflates the item layout, and onBindViewHolder
 * hands the entry at that position to the holder's bindData. getItemCount reads the size of the
 * same channels list, so changes to that list appear only after the adapter is notified.
 */
package cn.calromex.qyunbill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.databinding.ViewholderAmountChannelItemBinding
import cn.calromex.qyunbill.utils.StringUtil

import java.util.ArrayList

/**
 * 渠道资金汇总适配器；
 */
class AmountChannelAdapter(val channels: ArrayList<ChannelAmount>) :
    RecyclerView.Adapter<AmountChannelAdapter.AmountChannelViewHolder>() {

    class AmountChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewholderAmountChannelItemBinding =
            ViewholderAmountChannelItemBinding.bind(itemView)

        /**
         * Missing fields get defaults rather than blank text: a null channel shows the error
         * label, and each null amount is formatted as 0.0 by StringUtil.formatMoney.
         */
        fun bindData(ca: ChannelAmount) {
            binding.channelName.text = ca.channel ?: "数据异常"
            binding.channelFreeAmount.text = StringUtil.formatMoney(ca.availableAmt ?: 0.0)
            binding.channelDisableAmount.text = StringUtil.formatMoney(ca.freezeAmt ?: 0.0)
            binding.channelDrawableAmount.text = StringUtil.formatMoney(ca.disposableAmt ?: 0.0)
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself; the parent is passed only so
     * the layout params resolve.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountChannelViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_amount_channel_item, parent, false)
        return AmountChannelViewHolder(view)

    }

    override fun onBindViewHolder(holder: AmountChannelViewHolder, position: Int) {
        holder.bindData(channels[position])
    }

    override fun getItemCount(): Int {
        return channels.size
    }
}
