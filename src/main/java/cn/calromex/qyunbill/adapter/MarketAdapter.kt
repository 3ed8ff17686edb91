/*
 * Lists market loan entries with their title, formatted amount, term label or day count, progress
 * percent and badges for mortgage, iscg and bill type. The callback is stored through
 * setOnBillClickedListener and passed into each holder, whose row click sends back the entry's id.
 * onBindViewHolder calls bindData only when that callback is set, so it must be set before the
 * list is first bound for rows to be filled.
 */
package cn.calromex.qyunbill.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.LoanInfoBean
import cn.calromex.qyunbill.databinding.ViewholderMarketBinding
import cn.calromex.qyunbill.utils.StringUtil

import java.util.ArrayList

/**
 * 市场适配器；
 */
class MarketAdapter(data: ArrayList<LoanInfoBean>) :
    RecyclerView.Adapter<MarketAdapter.MarketViewHolder>() {

    private var mData = data

    private var onBillClickedListener: ((id: Int) -> Unit)? = null

    fun setOnBillClickedListener(onBillClickedListener: (id: Int) -> Unit) {
        this.onBillClickedListener = onBillClickedListener
    }

    class MarketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bind: ViewholderMarketBinding = ViewholderMarketBinding.bind(itemView)

        fun bindData(lib: LoanInfoBean, position: Int, onBillClickedListener: (id: Int) -> Unit) {
            bind.billTitle.text = lib.ltitle
            bind.billMoney.text = StringUtil.formatMoney(lib.lmoney)
            // lpTerm decides which of two views shows. When it equals 1, the lpterm view shows and
            // the day count is hidden; for any other value, the differDay count shows instead.
            // Both are set on every bind, so recycled rows do not keep an old state.
            bind.lpterm.visibility = if (lib.lpTerm == 1) View.VISIBLE else View.GONE
            bind.billPeriod.visibility = if (lib.lpTerm == 1) View.GONE else View.VISIBLE
            bind.billPeriod.text = lib.differDay.toString()
            // progress is joined as text, so it arrives already formatted and only gains a percent
            // sign; for example, "45" becomes "45%".
            bind.progress.text = lib.progress + "%"
            // Any nonzero flag shows the badge, not only 1; zero hides it. The same rule applies
            // to iscg below.
            if (lib.ismortgage != 0) {
                bind.ismortgage.visibility = View.VISIBLE
            } else {
                bind.ismortgage.visibility = View.GONE
            }
            if (lib.iscg != 0) {
                bind.iscg.visibility = View.VISIBLE
            } else {
                bind.iscg.visibility = View.GONE
            }
            // The codes "0", "1" and "2" map to three labels that share one background. A null
            // value or any other code hides the label, so a reused row shows no earlier bill's type.
            bind.billType.visibility = View.GONE
            lib.mortgagetype?.let {
                when (it) {
                    "0" -> {
                        bind.billType.visibility = View.VISIBLE
                        bind.billType.text = "银票"
                        bind.billType.background = itemView.context.resources.getDrawable(
                            R.drawable.shape_market_item_bill_type_bg,
                            null
                        )
                    }

                    "1" -> {
                        bind.billType.visibility = View.VISIBLE
                        bind.billType.text = "商票"
                        bind.billType.background = itemView.context.resources.getDrawable(
                            R.drawable.shape_market_item_bill_type_bg,
                            null
                        )
                    }

                    "2" -> {
                        bind.billType.visibility = View.VISIBLE
                        bind.billType.text = "财票"
                        bind.billType.background = itemView.context.resources.getDrawable(
                            R.drawable.shape_market_item_bill_type_bg,
                            null
                        )
                    }

                    else -> {

                    }
                }
            }
            // The lambda captures this entry, so a click reports the id of the bill last bound to
            // the row.
            bind.root.setOnClickListener {
                onBillClickedListener.invoke(lib.id)
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MarketViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.viewholder_market, parent, false)
        return MarketViewHolder(view)

    }

    override fun onBindViewHolder(holder: MarketViewHolder, position: Int) {
        onBillClickedListener?.let {
            holder.bindData(mData[position], position, it)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }


}
