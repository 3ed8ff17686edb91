/*
 * Shows a paged, searchable list of orders fetched from the server, backed by one list that the
 * adapter also holds. initView wires the header's back and search-toggle buttons, the
 * pull-to-refresh layout and the search field, then builds the list. The layout's refresh and
 * load-more callbacks and the search action each set the page counter p and keywords before
 * calling doBusiness. doBusiness uses the refresh layout's current state to decide whether the
 * returned page replaces or extends data, then switches between the list and the empty view.
 */
package cn.calromex.qyunbill.activity

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.adapter.OrderAdapter
import cn.calromex.qyunbill.bean.InvestBean
import cn.calromex.qyunbill.databinding.ActivityOrdersBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.net.NetConfig
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.view.HeadView
import cn.calromex.qyunbill.view.RecyclerViewSpacesItemDecoration
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OrdersActivity : YzBaseActivity<ActivityOrdersBinding>(),
    TextView.OnEditorActionListener, OnRefreshLoadMoreListener {

    /**
     * Assigned in initRcv; the success path of doBusiness notifies it, so initRcv must have run
     * before any result arrives.
     */
    private lateinit var orderAdapter: OrderAdapter

    /**
     * Page index sent to getOrders; refresh and search reset it to 0, and each load-more raises it
     * by one.
     */
    var p = 0
    /**
     * The same list instance is handed to OrderAdapter, so it is changed in place and the adapter
     * is notified rather than replaced.
     */
    val data = arrayListOf<InvestBean>()

    /**
     * Search text sent with every page request; load-more keeps it, so later pages belong to the
     * same search, while pull-to-refresh clears it.
     */
    var keywords = ""

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        binding.headView.setOnHeadViewRightListener(object : HeadView.OnHeadViewRightListener {
            override fun onHeadViewRightClicked() {
                // The toggle acts only on GONE or VISIBLE and keeps the icon in step with the
                // panel; an INVISIBLE panel would stay as it is.
                if (binding.llSearch.visibility == View.GONE) {
                    binding.headView.setRightResource(R.drawable.vector_search_selected)
                    binding.llSearch.visibility = View.VISIBLE
                } else if (binding.llSearch.visibility == View.VISIBLE) {
                    binding.headView.setRightResource(R.drawable.vector_search)
                    binding.llSearch.visibility = View.GONE
                }
            }
        })

        binding.srOrders.setOnRefreshLoadMoreListener(this)

        binding.search.setOnEditorActionListener(this)

        window.statusBarColor = binding.headView.headViewBg
        initRcv()
    }

    private fun initRcv() {
        // The guard stops a repeated call from stacking a second spacing decoration.
        if (binding.rcvOrders.itemDecorationCount == 0) {
            val space = HashMap<String, Int>()
            space["top_item_decoration"] = DimensionUtil.dp2px(this@OrdersActivity, 14f)
            space["bottom_decoration"] = DimensionUtil.dp2px(this@OrdersActivity, 10f)
            binding.rcvOrders.addItemDecoration(RecyclerViewSpacesItemDecoration(space))
        }

        binding.rcvOrders.layoutManager = LinearLayoutManager(
            this@OrdersActivity, RecyclerView.VERTICAL, false
        )

        orderAdapter = OrderAdapter(data)

        binding.rcvOrders.adapter = orderAdapter

        orderAdapter.setOnOrderItemClickListener(object : OrderAdapter.OnOrderItemClickListener {
            override fun onOrderItemClicked(orderId: Int) {
                startActivity(
                    OrderDetailActivity::class.java,
                    bundleOf("orderId" to orderId)
                )
            }
        })
    }

    override fun doBusiness() {
        BaseRetrofit.retrofit(this, this) {
            setApi(BaseRetrofit.retrofit.getOrders(
                p, NetConfig.PAGE_LIMIT, keywords
            ))

            onSuccess {
                // The empty view is shown first and is swapped back below only when data holds
                // items.
                binding.rcvOrders.visibility = View.GONE
                binding.nonData.visibility = View.VISIBLE

                val investList = it?.investList

                // The layout state picks the mode: a refresh replaces data, a load-more appends
                // the page, and a call with neither running, such as a search, also replaces. For
                // example, a refresh returning 10 items followed by a load-more returning 10 gives
                // 20, and a later search leaves only its own page.
                if (binding.srOrders.isRefreshing) {
                    binding.srOrders.finishRefresh()
                    data.clear()
                    data.addAll(investList!!)
                } else if (binding.srOrders.isLoading) {
                    binding.srOrders.finishLoadMore()
                    data.addAll(investList!!)
                } else {

                    data.clear()
                    data.addAll(investList!!)
                }

                if (data.size == 0) {
                    binding.rcvOrders.visibility = View.GONE
                    binding.nonData.visibility = View.VISIBLE
                } else {
                    binding.rcvOrders.visibility = View.VISIBLE
                    binding.nonData.visibility = View.GONE

                    // The adapter is notified only in this branch; when data becomes empty the
                    // list is hidden but not notified.
                    orderAdapter.notifyDataSetChanged()
                }
            }

            // On failure the message is shown and the empty view replaces the list, while the data
            // keeps its previous contents. The pull ends, and a failed page is asked for again on
            // the next load-more.
            onFail { msg, _ ->
                if (binding.srOrders.isRefreshing) binding.srOrders.finishRefresh(false)
                if (binding.srOrders.isLoading) {
                    p--
                    binding.srOrders.finishLoadMore(false)
                }
                Toast.makeText(this@OrdersActivity, msg, Toast.LENGTH_SHORT).show()
                binding.rcvOrders.visibility = View.GONE
                binding.nonData.visibility = View.VISIBLE
            }
        }
    }

    override fun widgetClick(v: View) {
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            p = 0
            // The trimmed text becomes the keywords and paging restarts at 0; because neither
            // refresh nor load-more is running, the result replaces data.
            keywords = binding.search.text.trim().toString()
            doBusiness()
            return true
        }
        // Returning false leaves other editor actions to the default handling.
        return false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // 刷新数据的时候，全部初始化（设置成开始阶段状态）
        p = 0
        keywords = ""
        // Clears and hides the search panel so the screen matches the keywords that were just
        // reset to empty.
        binding.search.setText("")
        binding.llSearch.visibility = View.GONE
        binding.headView.setRightResource(R.drawable.vector_search)
        doBusiness()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Advance first, then fetch; onFail steps p back if the request fails.
        p ++
        doBusiness()
    }

}
