/*
 * Shows a paged, filterable list of loans in a pull-to-refresh list and opens a detail screen when
 * one is tapped. The page index p and the filter state in tPosition, dPosition and eText are
 * shared by every request. The filter dialog writes the filter and resets p, pull-down resets p,
 * and pull-up advances it. Both request methods build the same query from that state. On success
 * they either append to or replace the list held by the adapter, depending on whether the refresh
 * layout is loading or refreshing, and a failure ends any running pull and shows the error in a
 * toast.
 */
package cn.calromex.qyunbill.fragment

import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.activity.BillDetailsActivity
import cn.calromex.qyunbill.adapter.MarketAdapter
import cn.calromex.qyunbill.bean.LoanInfoBean
import cn.calromex.qyunbill.bean.MarketResult
import cn.calromex.qyunbill.databinding.FragmentBillMarketBinding
import cn.calromex.qyunbill.dialog.MarketFilterDialog
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.net.NetConfig
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.view.HeadView
import cn.calromex.qyunbill.view.RecyclerViewSpacesItemDecoration
import com.zalmetro.exj.YzBaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BillMarketFragment : YzBaseFragment<FragmentBillMarketBinding>(), OnRefreshLoadMoreListener {

    /**
     * Zero-based page index sent as "p". It only makes sense together with the list contents,
     * since load-more appends page p to what is already shown.
     */
    var p = 0
    /**
     * Backing list given to the adapter in initRcv. It is changed in place, so the adapter learns
     * of changes through notifyDataSetChanged rather than receiving a new list.
     */
    private lateinit var data: ArrayList<LoanInfoBean>
    private lateinit var marketAdapter: MarketAdapter

    /**
     * tPosition and dPosition are the selected indices from the filter dialog, where 0 means no
     * restriction; eText is the keyword search and stays empty when unused.
     */
    var tPosition = 0
    var dPosition = 0
    var eText = ""

    override fun init() {
        binding.headView.setOnHeadViewRightListener(object : HeadView.OnHeadViewRightListener {
            override fun onHeadViewRightClicked() {
                // The dialog is opened with the current selections, so it shows what is already
                // applied.
                val dialog = MarketFilterDialog(tPosition, dPosition, eText)
                dialog.setOnMarketFilterListener(object : MarketFilterDialog.OnMarketFilterListener {
                    override fun onFilterSelected(tp: Int, dp: Int, keywords: String) {
                        tPosition = tp
                        dPosition = dp
                        eText = keywords
                        // The filter icon switches to its selected form as soon as any one of the
                        // three filters is set, and switches back only when all three are cleared.
                        if (tPosition == 0 && dPosition == 0 && eText.isEmpty()) {
                            binding.headView.setRightResource(R.drawable.vector_btn_filter)
                        } else {
                            binding.headView.setRightResource(R.drawable.vector_btn_filter_selected)
                        }
                        // A changed filter makes earlier pages meaningless, so paging restarts at
                        // the first page before reloading.
                        p = 0
                        loadNet()
                    }
                })
                // When the fragment has no fragment manager, the click does nothing.
                dialog.show(fragmentManager ?: return, "dialog")
            }
        })
        binding.srlMarket.setOnRefreshLoadMoreListener(this)
        initRcv()
    }

    private fun initRcv() {
        data = ArrayList()
        binding.rcvMarket.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // The guard keeps a second run of initRcv from stacking another set of spacings on the
        // same RecyclerView.
        if (binding.rcvMarket.itemDecorationCount == 0) {
            binding.rcvMarket.addItemDecoration(RecyclerViewSpacesItemDecoration(
                hashMapOf(
                    "bottom_decoration" to DimensionUtil.dp2px(context!!, 1F),
                    "bottom_item_decoration" to DimensionUtil.dp2px(context!!, 30F),
                    "top_item_decoration" to DimensionUtil.dp2px(context!!, 15F)
                )
            ))
        }
        marketAdapter = MarketAdapter(data)
        marketAdapter.setOnBillClickedListener {
            startActivity(BillDetailsActivity::class.java, bundleOf("loanId" to it))
        }
        binding.rcvMarket.adapter = marketAdapter
    }

    /**
     * Builds the same query and handles the result the same way as loadNet, but does not hand
     * activity to BaseRetrofit. Pull-down and load-more both call it.
     */
    override fun refreshNet() {
        BaseRetrofit.retrofit<MarketResult>(this) {
            api = BaseRetrofit.retrofit.getLoans(hashMapOf<String, Any>().apply {
                this["p"] = p
                this["limit"] = NetConfig.PAGE_LIMIT
                if (eText.isNotEmpty()) {
                    this["keywords"] = eText
                }
                // Dialog indices 1 to 3 map to mortgagetype values 0 to 2, so tPosition 2 sends
                // mortgagetype=1; index 0 sends no mortgagetype at all.
                when (tPosition) {
                    1 -> this["mortgagetype"] = 0
                    2 -> this["mortgagetype"] = 1
                    3 -> this["mortgagetype"] = 2
                }
                // maturity range in days; the last range has no upper bound
                when (dPosition) {
                    // dv always equals the selected index, and each range starts one day after the
                    // previous one ends, for example 90 then 91.
                    1 -> {
                        this["day1"] = 0
                        this["day2"] = 90
                        this["dv"] = 1
                    }
                    2 -> {
                        this["day1"] = 91
                        this["day2"] = 149
                        this["dv"] = 2
                    }
                    3 -> {
                        this["day1"] = 150
                        this["day2"] = 187
                        this["dv"] = 3
                    }
                    4 -> {
                        this["day1"] = 188
                        this["day2"] = 330
                        this["dv"] = 4
                    }
                    5 -> {
                        this["day1"] = 331
                        this["dv"] = 5
                    }
                }
            })
            onSuccess { result ->
                result?.loanlist?.let {
                    // The branch depends on the refresh layout's state when the response arrives.
                    // A load-more appends the page, while a pull-down or a filter load replaces
                    // the list.
                    if (binding.srlMarket.isLoading) {
                        binding.srlMarket.finishLoadMore()
                        data.addAll(it)
                    } else if (binding.srlMarket.isRefreshing) {
                        binding.srlMarket.finishRefresh()
                        // A successful pull-down leaves only the first page in the list, so the
                        // index is set to match.
                        p = 0
                        data.clear()
                        data.addAll(it)
                    } else {
                        data.clear()
                        data.addAll(it)
                    }
                    // A page shorter than the limit is treated as the last one and turns load-more
                    // off. A full page leaves load-more on, so a final page of exactly the limit
                    // needs one more, empty request before load-more is turned off.
                    binding.srlMarket.setEnableLoadMore(it.size >= NetConfig.PAGE_LIMIT)
                    // This checks the accumulated list, not the page just received, so an empty
                    // page after load-more keeps the existing rows visible.
                    if (data.size == 0) {
                        binding.nonData.visibility = View.VISIBLE
                        binding.rcvMarket.visibility = View.GONE
                    } else {
                        binding.nonData.visibility = View.GONE
                        binding.rcvMarket.visibility = View.VISIBLE
                        marketAdapter.notifyDataSetChanged()
                    }
                }
            }
            onFail { error, _ -> onLoansFailed(error) }
        }
    }

    override fun loadNet() {
        // Also hands activity to BaseRetrofit. This is the request the filter dialog triggers
        // after resetting p.
        BaseRetrofit.retrofit<MarketResult>(this, activity) {
            api = BaseRetrofit.retrofit.getLoans(hashMapOf<String, Any>().apply {
                this["p"] = p
                this["limit"] = NetConfig.PAGE_LIMIT
                if (eText.isNotEmpty()) {
                    this["keywords"] = eText
                }
                when (tPosition) {
                    1 -> this["mortgagetype"] = 0
                    2 -> this["mortgagetype"] = 1
                    3 -> this["mortgagetype"] = 2
                }
                // maturity range in days; the last range has no upper bound
                when (dPosition) {
                    1 -> {
                        this["day1"] = 0
                        this["day2"] = 90
                        this["dv"] = 1
                    }
                    2 -> {
                        this["day1"] = 91
                        this["day2"] = 149
                        this["dv"] = 2
                    }
                    3 -> {
                        this["day1"] = 150
                        this["day2"] = 187
                        this["dv"] = 3
                    }
                    4 -> {
                        this["day1"] = 188
                        this["day2"] = 330
                        this["dv"] = 4
                    }
                    5 -> {
                        this["day1"] = 331
                        this["dv"] = 5
                    }
                }
            })
            onSuccess { result ->
                result?.loanlist?.let {
                    if (binding.srlMarket.isLoading) {
                        binding.srlMarket.finishLoadMore()
                        data.addAll(it)
                    } else if (binding.srlMarket.isRefreshing) {
                        binding.srlMarket.finishRefresh()
                        p = 0
                        data.clear()
                        data.addAll(it)
                    } else {
                        data.clear()
                        data.addAll(it)
                    }
                    binding.srlMarket.setEnableLoadMore(it.size >= NetConfig.PAGE_LIMIT)
                    if (data.size == 0) {
                        binding.nonData.visibility = View.VISIBLE
                        binding.rcvMarket.visibility = View.GONE
                    } else {
                        binding.nonData.visibility = View.GONE
                        binding.rcvMarket.visibility = View.VISIBLE
                        marketAdapter.notifyDataSetChanged()
                    }
                }
            }
            onFail { error, _ -> onLoansFailed(error) }
        }
    }

    /**
     * The pull ends, and a failed page is asked for again on the next load-more.
     */
    private fun onLoansFailed(error: String) {
        // Passing false ends the pull as failed rather than successful.
        if (binding.srlMarket.isRefreshing) binding.srlMarket.finishRefresh(false)
        if (binding.srlMarket.isLoading) {
            p--
            binding.srlMarket.finishLoadMore(false)
        }
        Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
    }

    override fun widgetClick(view: View) {

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Pull-down always asks for the first page, and on success the list is replaced.
        p = 0
        refreshNet()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advances to the next page before requesting it, for example from p 1 to 2; if that
        // request fails, onLoansFailed steps the index back.
        p++
        refreshNet()
    }
}
