/*
 * Lists fund records, each with its order number, signed amount, type and date. onBindViewHolder
 * fills the row through the holder's bindData and then attaches a click listener that reports the
 * row's position to the OnFundItemClickListener set on the adapter. Rows read from mdata, which is
 * public and can be reassigned, so swapping it needs a notify call to refresh the list.
 */
package cn.calromex.qyunbill.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.FundItemBean
import cn.calromex.qyunbill.databinding.ViewholderFundItemBinding
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.utils.TimeUtil

import java.util.ArrayList

/**
 * 我的资金适配器；
 */
class FundAdapter(data: ArrayList<FundItemBean>) :
    RecyclerView.Adapter<FundAdapter.FundItemViewHolder>() {

    class FundItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ViewholderFundItemBinding = ViewholderFundItemBinding.bind(itemView)

        fun bindData(
            fib: FundItemBean,
            position: Int,
            onFundItemClickListener: OnFundItemClickListener?
        ) {
            binding.fundsNo.text = "订单编号:" + fib.orderid

            // Only the type "提现" gets a minus sign and the green color set below; every other
            // type, including null, gets a plus sign and red.
            binding.money.text =
                (if (fib.type == "提现") "-" else "+") + StringUtil.formatMoney(fib.outmoney)

            binding.fundsType.text = fib.type

            binding.money.setTextColor(
                Color.parseColor(
                    if (fib.type == "提现") "#0E9976" else "#FD4331"
                )
            )

            // The date is formatted with a year/month/day pattern, so the time of day is not
            // shown.
            binding.fundsTime.text = TimeUtil.timeStampToDate(fib.date, "yyyy/MM/dd")
        }
    }

    var mdata = data

    private var onFundItemClickListener: OnFundItemClickListener? = null

    fun setOnFundItemClickListener(onFundItemClickListener: OnFundItemClickListener) {
        this.onFundItemClickListener = onFundItemClickListener
    }

    interface OnFundItemClickListener {
        fun onFundItemClicked(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FundItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_fund_item, parent, false)
        return FundItemViewHolder(view)

    }

    override fun onBindViewHolder(holder: FundItemViewHolder, position: Int) {
        holder.bindData(mdata[position], position, onFundItemClickListener)

        // The listener is set again on every bind, so a reused view reports the position it was
        // last bound to; with no listener set, the click is ignored.
        holder.itemView.setOnClickListener {
            onFundItemClickListener?.onFundItemClicked(position)
        }
    }

    override fun getItemCount(): Int {
        return mdata.size
    }
}
