/*
 * Robolectric tests of MainActivity's home, market and news tabs, run against the per-test stub
 * server that StubTest provides. Each test opens MainActivity through openMain, switches tabs by
 * clicking the tab's view, and waits for the asynchronous loads with TestSupport's looper-idling
 * waits. It then drives SmartRefreshLayout refresh and load-more, filters and row clicks. Results
 * are checked through adapter counts, view texts and the extras of started intents. The expected
 * counts and ids come from the stub's seed data, so changing that data changes these numbers.
 */
package cn.calromex.qyunbill

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.TestSupport.openMain
import cn.calromex.qyunbill.TestSupport.roll
import cn.calromex.qyunbill.TestSupport.row
import cn.calromex.qyunbill.TestSupport.settled
import cn.calromex.qyunbill.TestSupport.tick
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.TestSupport.waitTicking
import cn.calromex.qyunbill.TestSupport.waitUntil
import cn.calromex.qyunbill.activity.BillDetailsActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.NewGuidelinesActivity
import cn.calromex.qyunbill.activity.NewsDetailActivity
import cn.calromex.qyunbill.dialog.MarketFilterDialog
import cn.calromex.qyunbill.fragment.BillMarketFragment
import cn.calromex.qyunbill.fragment.HomeFragment
import cn.calromex.qyunbill.fragment.NewsFragment
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.StringUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The three list tabs of MainActivity (home, market, news) and the news detail they open. */
class TabsTest : StubTest() {

    /**
     * Returns the first attached fragment of type F; reified lets filterIsInstance test the type
     * at runtime. Throws NoSuchElementException if the tab's fragment is not attached yet.
     */
    private inline fun <reified F> fragment(main: MainActivity): F =
        main.supportFragmentManager.fragments.filterIsInstance<F>().first()

    private fun selectTab(main: MainActivity, position: Int) {
        // Clicks the tab's own view, as a finger would, instead of selecting it in code. The tick
        // lets the pager settle. The tests use 0 for home, 1 for market and 2 for news.
        main.binding.tablayoutMain.getTabAt(position)!!.view.performClick()
        tick()
    }

    /**
     * Counts the adapter's items, not the laid-out children, so rows scrolled out of sight still
     * count.
     */
    private fun rows(rcv: RecyclerView) = rcv.adapter!!.itemCount

    private fun clickRow(rcv: RecyclerView, position: Int) = row(rcv, position).performClick()

    /**
     * Takes the first TextView in the row with that id; throws if the row has none.
     */
    private fun rowText(rcv: RecyclerView, position: Int, id: Int): String =
        TestSupport.textViews(row(rcv, position)).first { it.id == id }.text.toString()

    /** Runs the action and waits until the list's adapter reports a change. */
    private fun awaitChange(rcv: RecyclerView, action: () -> Unit) {
        var changed = false
        // Only onChanged is overridden, so only a full data-set change sets the flag; range
        // notifications land in AdapterDataObserver's empty defaults. The tests use this where a
        // reload leaves the row count the same.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = true }
        }
        // Registered before the action runs, so a change notified synchronously inside the action
        // is not missed.
        rcv.adapter!!.registerAdapterDataObserver(observer)
        action()
        waitTicking { changed }
        rcv.adapter!!.unregisterAdapterDataObserver(observer)
    }

    private fun refresh(layout: SmartRefreshLayout) {
        // Waits for rest first because a layout that is already refreshing or loading will not
        // start a new refresh, and the assertion would then fail.
        settled(layout)
        assertTrue(layout.autoRefresh())
        // The second wait lets the refresh finish and its header animate back.
        settled(layout)
    }

    /** Pulls up for the next page; false when load-more is off. */
    private fun loadMore(layout: SmartRefreshLayout): Boolean {
        // Settling first keeps a refresh that is still finishing from blocking the pull.
        settled(layout)
        return layout.autoLoadMore()
    }

    @Test
    fun homeShowsIndexAndOpensItsTargets() {
        val main = openMain(stub)
        val b = fragment<HomeFragment>(main).binding
        // The notice and the news list arrive with the same async index load, so both are awaited
        // before any assertion.
        waitUntil { b.notic.text.isNotEmpty() && rows(b.rcvNews) > 0 }
        assertEquals("平台公告：系统维护通知", b.notic.text.toString())
        // Five rows, because the stub's index answer takes only page 0 with a limit of 5 of the
        // newest typed news.
        assertEquals(5, rows(b.rcvNews))
        // the featured bill (seed bill 3, a 财票)
        assertEquals("财票·格力集团财务有限公司 003", b.billTitle.text.toString())
        assertEquals("财票", b.billLastMoney.text.toString())
        assertEquals(StringUtil.formatMoney(500000.0), b.billMoney.text.toString())
        assertEquals("80天", b.periodDays.text.toString())

        b.notic.performClick()
        // getIntExtra defaults to 0, so a missing newsId fails the assertion instead of passing
        // silently.
        assertEquals(33, waitForStart(NewsDetailActivity::class.java).getIntExtra("newsId", 0))
        clickRow(b.rcvNews, 0)
        assertEquals(1, waitForStart(NewsDetailActivity::class.java).getIntExtra("newsId", 0))
        b.buyBill.performClick()
        assertEquals(3, waitForStart(BillDetailsActivity::class.java).getIntExtra("loanId", 0))
        // the banner's pages and the guide picture open the guide with its picture size
        assertEquals(4, b.homeBanner.realCount)
        // The banner's ViewPager2 holds its RecyclerView as child 0. The row at currentItem is the
        // page on screen.
        clickRow(b.homeBanner.viewPager2.getChildAt(0) as RecyclerView, b.homeBanner.viewPager2.currentItem)
        val guide = waitForStart(NewGuidelinesActivity::class.java)
        // Whichever banner page is current, its title must be one of these four.
        assertTrue(guide.getStringExtra("title") in listOf("安全", "便捷", "新手指引", "高效"))
        assertTrue(guide.getIntExtra("x", 0) > 0 && guide.getIntExtra("y", 0) > 0 && guide.getIntExtra("imageRes", 0) != 0)
        b.btnNewGuidelines.performClick()
        val guide2 = waitForStart(NewGuidelinesActivity::class.java)
        assertEquals(listOf(1500, 13646, R.mipmap.banner_three_details),
            listOf("x", "y", "imageRes").map { guide2.getIntExtra(it, 0) })

        // once the featured bill is sold out, a refresh hides its section
        val buy = BaseRetrofit.retrofit.investV3(mapOf("lid" to 3, "iAmount" to stub.remainder(3).toLong(), "radiotype" to 1,
            "thirdId" to 1, "phoneCode" to stub.sendCode(StubServer.SEED_PHONE, "invest"))).execute()
        assertEquals(200, buy.body()!!.respCode)
        refresh(b.srHome)
        waitUntil { b.billLl.visibility == View.GONE }

        b.checkAllNews.performClick()
        // checkAllNews switches the main pager to the news page, index 2.
        assertEquals(2, main.binding.vpMain.currentItem)
    }

    @Test
    fun failedPullsEndAndAskForTheSamePageAgain() {
        val main = openMain(stub)
        selectTab(main, 1)
        val market = fragment<BillMarketFragment>(main)
        // Each tab is visited first so both lists hold their first page of 10 before the server
        // goes away.
        waitUntil { rows(market.binding.rcvMarket) == 10 }
        selectTab(main, 2)
        val news = fragment<NewsFragment>(main)
        waitUntil { rows(news.binding.rcvNews) == 10 }
        // With the stub stopped, every following request fails.
        stub.stop()
        for ((layout, page) in listOf(market.binding.srlMarket to { market.p }, news.binding.srlNews to { news.p })) {
            // Load-more is still on, so the pull starts; the request it sends fails.
            assertTrue(loadMore(layout))
            settled(layout)
            // The page counter stays 0, so the next pull asks for the same page again. The lambdas
            // read p only after the layout has settled.
            assertEquals(0, page())
        }
    }

    @Test
    fun marketPagesFiltersAndOpensABill() {
        val main = openMain(stub)
        selectTab(main, 1)
        val market = fragment<BillMarketFragment>(main)
        val b = market.binding
        waitUntil { rows(b.rcvMarket) == 10 }
        // load-more appends pages; a short page (22 bills) switches it off
        assertTrue(loadMore(b.srlMarket))
        // The stub pages 22 bills with limit 10: page 0 gives 10, page 1 gives 10, and page 2
        // gives the last 2. That short page switches load-more off.
        waitTicking { rows(b.rcvMarket) == 20 }
        assertTrue(loadMore(b.srlMarket))
        waitTicking { rows(b.rcvMarket) == 22 }
        assertFalse(loadMore(b.srlMarket))
        refresh(b.srlMarket)
        // A refresh reloads page 0 only, so the list drops back to 10 rows.
        waitUntil { rows(b.rcvMarket) == 10 }

        val right = b.headView.binding.right
        // createdFromResId shows which drawable resource the filter icon was last set from.
        fun icon() = shadowOf(right.drawable).createdFromResId
        fun filter(action: (MarketFilterDialog) -> Unit) {
            right.performClick()
            tick()
            val dialog = main.supportFragmentManager.fragments.filterIsInstance<MarketFilterDialog>().first()
            action(dialog)
            // Waits for the dialog fragment to be removed, so the next filter call opens a fresh
            // dialog.
            waitTicking { main.supportFragmentManager.fragments.none { it is MarketFilterDialog } }
        }
        // 银票 within 90 days: bills 1 and 4
        filter {
            roll(it.binding.mortgageType, 1)
            roll(it.binding.dayFilter, 1)
            it.binding.btnDecide.performClick()
        }
        waitUntil { rows(b.rcvMarket) == 2 }
        assertEquals(R.drawable.vector_btn_filter_selected, icon())
        assertEquals("银票", rowText(b.rcvMarket, 0, R.id.bill_type))
        // confirming again keeps the chosen wheels
        awaitChange(b.rcvMarket) { filter { it.binding.btnDecide.performClick() } }
        assertEquals(2, rows(b.rcvMarket))
        // a keyword nothing matches: the empty view
        filter {
            it.binding.eFilter.setText("不存在的票据")
            it.binding.btnDecide.performClick()
        }
        waitUntil { b.nonData.visibility == View.VISIBLE }
        // With no matches, the empty view replaces the list rather than showing beside it.
        assertEquals(View.GONE, b.rcvMarket.visibility)
        filter { it.binding.resetFilter.performClick() }
        waitUntil { rows(b.rcvMarket) == 10 && b.rcvMarket.visibility == View.VISIBLE }
        // After a reset, the icon returns to the unselected drawable.
        assertEquals(R.drawable.vector_btn_filter, icon())

        // Unfiltered, the stub lists bills in seed order, so row 3 is bill 4.
        clickRow(b.rcvMarket, 3)
        assertEquals(4, waitForStart(BillDetailsActivity::class.java).getIntExtra("loanId", 0))
    }

    @Test
    fun newsTabsPageAndOpenTheDetail() {
        val main = openMain(stub)
        selectTab(main, 2)
        val b = fragment<NewsFragment>(main).binding
        // The three tabs come from media/getsort, which answers them only for type 3.
        waitUntil { b.tabLayout.tabCount == 3 && rows(b.rcvNews) == 10 }
        assertEquals(listOf("行业资讯", "平台动态", "票据知识"), (0..2).map { b.tabLayout.getTabAt(it)!!.text.toString() })
        assertEquals("行业资讯：第1期", rowText(b.rcvNews, 0, R.id.news_title))
        // 14 news of the first type: one more page, then an empty one ends load-more
        assertTrue(loadMore(b.srlNews))
        // Fourteen news at 10 per page: page 1 adds the last 4.
        waitTicking { rows(b.rcvNews) == 14 }
        // Page 2 is empty; the adapter is still notified, but the count stays at 14.
        awaitChange(b.rcvNews) { assertTrue(loadMore(b.srlNews)) }
        assertEquals(14, rows(b.rcvNews))
        assertFalse(loadMore(b.srlNews))
        // another type starts again at its first page and can page on
        b.tabLayout.getTabAt(1)!!.select()
        // The title check is needed because the old list also had 10 rows.
        waitTicking { rows(b.rcvNews) == 10 && rowText(b.rcvNews, 0, R.id.news_title) == "平台动态：第1期" }
        assertTrue(loadMore(b.srlNews))
        // The second type has 12 news, so its page 1 adds 2.
        waitTicking { rows(b.rcvNews) == 12 }
        refresh(b.srlNews)
        waitUntil { rows(b.rcvNews) == 10 }

        clickRow(b.rcvNews, 1)
        val intent = waitForStart(NewsDetailActivity::class.java)
        // Rows are newest first, so row 1 is the second issue, newsId 16.
        assertEquals(16, intent.getIntExtra("newsId", 0))
        // the detail: title, date and the article with its images on the server
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, intent).setup().get()
        waitUntil { detail.binding.title.text.isNotEmpty() }
        assertEquals("平台动态：第2期", detail.binding.title.text.toString())
        assertTrue(Regex("\\d{4}-\\d{2}-\\d{2}").matches(detail.binding.time.text))
        // ShadowWebView keeps the HTML last passed to loadDataWithBaseURL.
        val html = shadowOf(detail.binding.newsCenter).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<p>平台动态：第2期</p>"))
        // Image paths in the article come back as absolute URLs on the stub server.
        assertTrue(html.contains("src=\"${stub.baseUrl()}upload/image/article-16.png\""))
        // the WebView takes no touch, so a scrolling container around it reads a long article
        assertTrue(generateSequence(detail.binding.newsCenter.parent) { it.parent }.any { it is ScrollView })
    }
}
