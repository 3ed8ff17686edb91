/*
 * Shows a paged list of funds filtered by the selected tab. Selecting a tab and pull-to-refresh
 * both reset the page index, and load-more advances it. Each of these then calls doBusiness, which
 * requests page p of size PAGE_LIMIT for the current filter text. The success handler decides
 * whether to replace or append results by checking which gesture the refresh layout is still
 * running. The fields p, text and data are shared by all these paths, and initView must run before
 * doBusiness because data and fundAdapter are lateinit.
 */
package cn.calromex.qyunbill.activity

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.adapter.FundAdapter
import cn.calromex.qyunbill.bean.FundItemBean
import cn.calromex.qyunbill.databinding.ActivityFundsBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.net.NetConfig
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.view.HeadView
import cn.calromex.qyunbill.view.RecyclerViewSpacesItemDecoration

import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FundsActivity : YzBaseActivity<ActivityFundsBinding>(), OnRefreshLoadMoreListener {

    /**
     * Page index sent to getFunds, where 0 is the first page. Tab changes and refresh reset it to
     * 0, load-more increments it, and a failed load-more decrements it.
     */
    var p = 0
    /**
     * Filter value sent with every request; "99" is what the tab handler substitutes for the "全部"
     * tab.
     */
    var text = "99"
    /**
     * This is the same list instance the adapter holds, so it is changed in place and then
     * announced with notifyDataSetChanged; assigning a new list would leave the adapter showing
     * the old one.
     */
    lateinit var data: ArrayList<FundItemBean>
    lateinit var fundAdapter: FundAdapter
    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        window.statusBarColor = binding.headView.getHeadViewBg()
        // The activity itself handles both refresh and load-more gestures.
        binding.srFunds.setOnRefreshLoadMoreListener(this)
        initTabs()
        initRcv()
    }

    private fun initTabs() {
        binding.fundsTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A selected tab is re-labelled in bold, and its text becomes the new filter.
                tab?.let { tab ->
                    tab.text.toString().trim().let { str ->
                        val spannableString = SpannableString(str)
                        spannableString.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            str.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tab.text = spannableString
                        // Reading the text back from the span gives the trimmed plain label.
                        text = tab.text.toString()
                        // the "all" tab is requested as "99"
                        if (text == "全部") text = "99"
                        // A new filter starts again at page 0. Since neither refresh nor load-more
                        // is running, the success handler takes its last branch and clears the
                        // list because p is 0.
                        p = 0
                        doBusiness()
                    }
                }
            }

            // Restores normal weight on the tab being left, so only the selected tab appears bold.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { tab ->
                    tab.text.toString().trim().let { str ->
                        val spannableString = SpannableString(str)
                        spannableString.setSpan(
                            StyleSpan(Typeface.NORMAL),
                            0,
                            str.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        tab.text = spannableString
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    private fun initRcv() {
        // The spacing decoration is added only when none is present, so calling initRcv again
        // would not stack extra spacing.
        val flag = binding.rcvFunds.itemDecorationCount == 0
        data = ArrayList()
        if (flag) {
            val params = HashMap<String, Any>()
            // Spacing values are converted from dp to pixels here, under the keys
            // RecyclerViewSpacesItemDecoration is given.
            params["top_item_decoration"] = DimensionUtil.dp2px(this, 10f)
            params["bottom_decoration"] =
                DimensionUtil.dp2px(this, 5f)
            binding.rcvFunds.addItemDecoration(RecyclerViewSpacesItemDecoration(params))
        }
        binding.rcvFunds.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Hands the adapter the shared data list by reference.
        fundAdapter = FundAdapter(data)
        binding.rcvFunds.adapter = fundAdapter
        fundAdapter.setOnFundItemClickListener(object : FundAdapter.OnFundItemClickListener {
            override fun onFundItemClicked(position: Int) {
            }
        })
    }

    override fun doBusiness() {
        // The request uses p and text as they are at call time, so callers must update them before
        // calling.
        BaseRetrofit.retrofit(this, this) {
            api =
                BaseRetrofit.retrofit.getFunds(
                    p,
                    NetConfig.PAGE_LIMIT,
                    text
                )
            onSuccess { data ->
                data?.fundslist?.let {
                    // A refresh replaces the list and a load-more appends to it. Any other call,
                    // such as a tab change, clears the list only when p is 0 and otherwise
                    // appends.
                    if (binding.srFunds.isRefreshing) {
                        binding.srFunds.finishRefresh()
                        this@FundsActivity.data.clear()
                        this@FundsActivity.data.addAll(it)
                    } else if (binding.srFunds.isLoading) {
                        binding.srFunds.finishLoadMore()
                        this@FundsActivity.data.addAll(it)
                    } else {
                        if (p == 0) {
                            this@FundsActivity.data.clear()
                        }
                        this@FundsActivity.data.addAll(it)
                    }
                    // A page shorter than PAGE_LIMIT is treated as the last one and turns
                    // load-more off; a full page keeps it on.
                    binding.srFunds.setEnableLoadMore(it.size == NetConfig.PAGE_LIMIT)
                    // An empty result shows the no-data view instead of the list, and the adapter
                    // is not notified in that case.
                    if (this@FundsActivity.data.size == 0) {
                        binding.rcvFunds.visibility = View.GONE
                        binding.nonData.visibility = View.VISIBLE
                    } else {
                        binding.rcvFunds.visibility = View.VISIBLE
                        binding.nonData.visibility = View.GONE
                        fundAdapter.notifyDataSetChanged()
                    }
                }
            }
            // Any failure hides the list, even when earlier pages are already loaded. The pull ends,
            // and a failed page is asked for again on the next load-more.
            onFail { msg, _ ->
                if (binding.srFunds.isRefreshing) binding.srFunds.finishRefresh(false)
                // Only a failed load-more moves the page index back, because only load-more moved
                // it forward.
                if (binding.srFunds.isLoading) {
                    p--
                    binding.srFunds.finishLoadMore(false)
                }
                binding.rcvFunds.visibility = View.GONE
                binding.nonData.visibility = View.VISIBLE
                // Shows the failure message from the request as given.
                Toast.makeText(this@FundsActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun widgetClick(v: View) {}
    /**
     * Restarting at page 0 together with isRefreshing makes the success handler replace the whole
     * list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        p = 0
        doBusiness()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index advances before the request, so the request asks for the next page; a failed
        // request takes it back.
        p++
        doBusiness()
    }
}
