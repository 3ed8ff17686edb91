/*
 * Shows a paged news list under a row of category tabs, with pull-to-refresh and load-more. The
 * category list is fetched first, the first category's id becomes the current sid, and news for it
 * is requested right away. Refresh, load-more and tab selection all change the shared page counter
 * p and sid before calling getNews. getNews then fills the one newsList that the adapter displays.
 */
package cn.calromex.qyunbill.fragment

import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.activity.NewsDetailActivity
import cn.calromex.qyunbill.adapter.NewsAdapter
import cn.calromex.qyunbill.bean.NewsBean
import cn.calromex.qyunbill.bean.NewsResult
import cn.calromex.qyunbill.bean.NewsType
import cn.calromex.qyunbill.bean.NewsTypeResult
import cn.calromex.qyunbill.databinding.FragmentNewsBinding
import cn.calromex.qyunbill.net.BaseRetrofit.retrofit
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.view.RecyclerViewSpacesItemDecoration
import com.zalmetro.exj.YzBaseFragment
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import java.util.ArrayList
import java.util.HashMap

class NewsFragment : YzBaseFragment<FragmentNewsBinding>(), OnRefreshLoadMoreListener,
    TabLayout.OnTabSelectedListener {
    override fun init() {
        binding.srlNews.setOnRefreshLoadMoreListener(this)
        initRcv()
    }

    lateinit var newsAdapter: NewsAdapter
    private fun initRcv() {
        binding.rcvNews.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        // Checked so that running init again does not stack a second spacing decoration on the
        // same RecyclerView.
        if (binding.rcvNews.itemDecorationCount == 0) {
            val spaceConfig = HashMap<String, Any>()
            spaceConfig["top_item_decoration"] = DimensionUtil.dp2px(context!!, 20f)
            spaceConfig["bottom_decoration"] = DimensionUtil.dp2px(context!!, 1f)
            binding.rcvNews.addItemDecoration(
                RecyclerViewSpacesItemDecoration(
                    spaceConfig,
                )
            )
        }

        // The adapter holds the same newsList that getNews clears and fills, so only a notify is
        // needed to show new data.
        newsAdapter = NewsAdapter(newsList)
        newsAdapter.setOnNewsItemClickListener(object : NewsAdapter.OnNewsItemClickListener {
            override fun onNewsItemClick(id: Int) {
                startActivity(NewsDetailActivity::class.java, bundleOf("newsId" to id))
            }
        })

        binding.rcvNews.adapter = newsAdapter
    }

    override fun loadNet() {
        retrofit<NewsTypeResult> {
            setApi(retrofit.newsTypeList(3))
            onSuccess {
                // A null body leaves the tab row empty and requests no news.
                it?.run {
                    initTablayout(it.list)
                }
            }
            onFail { _, _ ->
            }
        }
    }

    val newsList = ArrayList<NewsBean>()
    var p: Int = 0//页码
    private fun getNews(sid: Int) {
        retrofit<NewsResult> {
            setApi(retrofit.newsList(p, sid))
            onSuccess {
                if (binding.srlNews.isRefreshing) binding.srlNews.finishRefresh()
                if (binding.srlNews.isLoading) binding.srlNews.finishLoadMore()
                // A reply for a tab that is no longer selected is dropped.
                if (sid != this@NewsFragment.sid) return@onSuccess
                // A null body gives null != 0, which is true, so load-more stays enabled; only an
                // empty page turns it off.
                binding.srlNews.setEnableLoadMore(it?.list?.size != 0)
                // Page 0 means refresh or tab change, so old items are replaced rather than
                // appended.
                if (p == 0) newsList.clear()
                it?.list?.run {
                    newsList.addAll(this)
                }
                newsAdapter.notifyDataSetChanged()
            }
            // The pull ends, and a failed page is asked for again on the next load-more.
            onFail { _, _ ->
                if (binding.srlNews.isRefreshing) binding.srlNews.finishRefresh(false)
                if (binding.srlNews.isLoading) {
                    // For example, a load-more that moved p from 2 to 3 and then fails sets p back
                    // to 2.
                    p--
                    binding.srlNews.finishLoadMore(false)
                }
            }
        }
    }

    /**
     * Id of the selected category; it stays 0 until the category list arrives.
     */
    private var sid: Int = 0


    private var tabs: ArrayList<NewsType>? = null
    fun initTablayout(list: List<NewsType>) {
        tabs = list as ArrayList<NewsType>
        // Tabs are added in list order, so a tab's position indexes the matching entry in tabs.
        for ((index, type) in list.withIndex()) {
            val tab = binding.tabLayout.newTab().setText(type.text)
            if (index == 0) {
                sid = type.id
                tab.select()
                getNews(sid)
            }
            binding.tabLayout.addTab(
                tab
            )
        }
        // The listener is attached only after the loop, so the first selection does not reach
        // onTabSelected; getNews was called directly instead.
        binding.tabLayout.addOnTabSelectedListener(this)
    }

    override fun widgetClick(view: View) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        p = 0
        getNews(sid)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        p += 1
        getNews(sid)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val position = tab?.position
        // A new category starts again from page 0, so its reply clears the previous category's
        // items.
        p = 0
        sid = tabs!![position!!].id
        getNews(sid)

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
