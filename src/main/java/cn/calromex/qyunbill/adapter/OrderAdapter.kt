/*
 * Displays InvestBean orders in a RecyclerView, one row per bean. The layout manager calls
 * onCreateViewHolder to inflate a row and onBindViewHolder to fill it. The holder turns the loan
 * type and order state codes into labels and colours and sets the row click. The adapter holds the
 * click listener and hands it to each bind, so rows bound before it is set do not report clicks.
 */
package cn.calromex.qyunbill.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.InvestBean
import cn.calromex.qyunbill.databinding.ViewholderOrderItemBinding
import cn.calromex.qyunbill.utils.StringUtil

import java.util.ArrayList

class OrderAdapter(private var mData: ArrayList<InvestBean>) :
    RecyclerView.Adapter<OrderAdapter.OrderItemViewHolder>() {

    /**
     * Reports the InvestBean id of the tapped row, not its list position.
     */
    interface OnOrderItemClickListener {
        fun onOrderItemClicked(orderId: Int)
    }

    private var onOrderItemClickListener: OnOrderItemClickListener? = null

    /**
     * Each row keeps the listener it was given when it was bound, so a replacement reaches only
     * rows bound afterwards.
     */
    fun setOnOrderItemClickListener(onOrderItemClickListener: OnOrderItemClickListener) {
        this.onOrderItemClickListener = onOrderItemClickListener
    }

    // 内部类，用于持有每个item的view
    class OrderItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val bind = ViewholderOrderItemBinding.bind(itemView)

        fun bindData(
            investBean: InvestBean,
            position: Int,
            onOrderItemClickListener: OnOrderItemClickListener?
        ) {
            itemView.setOnClickListener {
                onOrderItemClickListener?.onOrderItemClicked(investBean.id)
            }
            // Only the mortgage type codes "0", "1" and "2" set a label; any other value leaves
            // the text as it is.
            when (investBean.loaninfo.mortgagetype) {
                "0" -> bind.orderType.text = "银 - 订单号"
                "1" -> bind.orderType.text = "商 - 订单号"
                "2" -> bind.orderType.text = "财 - 订单号"
            }
            bind.periodDays.text = "${investBean.loaninfo.lperiod} 天"
            bind.investMoney.text = StringUtil.formatMoney(investBean.imoney)
            bind.orderId.text = investBean.ordid

            // Only states 0, 1, 3 and 5 set a colour and label; any other state, such as 2 or 4,
            // changes neither.
            when (investBean.istate) {
                0 -> {
                    bind.orderStatus.setTextColor(Color.parseColor("#BE4646"))
                    bind.orderStatus.text = "购买中"
                }
                1 -> {
                    bind.orderStatus.setTextColor(Color.parseColor("#070606"))
                    bind.orderStatus.text = "购买成功"
                }
                3 -> {
                    bind.orderStatus.setTextColor(Color.parseColor("#C8B783"))
                    bind.orderStatus.text = "待确认"
                }
                5 -> {
                    bind.orderStatus.setTextColor(Color.parseColor("#D5A928"))
                    bind.orderStatus.text = "兑付成功"
                }
            }
        }
    }

    // 创建新视图（由布局管理器调用）
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_order_item, parent, false)
        return OrderItemViewHolder(view)
    }

    // 替换视图中的内容（由布局管理器调用）
    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        holder.bindData(mData[position], position, onOrderItemClickListener)
    }

    // 返回数据集的大小（由布局管理器调用）
    override fun getItemCount() = mData.size

}
