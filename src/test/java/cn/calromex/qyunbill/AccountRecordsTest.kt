package cn.calromex.qyunbill

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.TestSupport.row
import cn.calromex.qyunbill.TestSupport.settled
import cn.calromex.qyunbill.TestSupport.toast
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.TestSupport.waitTicking
import cn.calromex.qyunbill.TestSupport.waitUntil
import cn.calromex.qyunbill.activity.BanksActivity
import cn.calromex.qyunbill.activity.FundsActivity
import cn.calromex.qyunbill.activity.OrderDetailActivity
import cn.calromex.qyunbill.activity.OrdersActivity
import cn.calromex.qyunbill.activity.RechargeActivity
import cn.calromex.qyunbill.activity.RechargeWithdrawalActivity
import cn.calromex.qyunbill.activity.WebActivity
import cn.calromex.qyunbill.bean.ShowZZBean
import cn.calromex.qyunbill.databinding.ViewholderBankBinding
import cn.calromex.qyunbill.databinding.ViewholderFreeAmountChannelItemBinding
import cn.calromex.qyunbill.databinding.ViewholderFundItemBinding
import cn.calromex.qyunbill.databinding.ViewholderOrderItemBinding
import cn.calromex.qyunbill.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Issue 6: banks, fund records, orders, order detail, withdrawal (J20..J24), opened as the Mine tab opens them. */
class AccountRecordsTest : StubTest() {
    @Before
    fun signIn() = TestSupport.signIn(stub)

    private fun <A : Activity> open(type: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

    @Test
    fun banksShowTheCardsAndPagingFillsTheDetails() {
        val banks = open(BanksActivity::class.java)
        waitUntil { banks.bankBeans.size == 3 }
        val b = banks.binding
        fun details() = listOf(b.bankName2, b.bankNo2, b.userMoblie, b.bankCode).map { it.text.toString() }
        assertEquals(listOf("众邦银行", "8888012000012345", StubServer.SEED_PHONE, "323584000888"), details())
        assertTrue(b.verifyTime.text.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))

        // each page: channel and account kind, masked number, bank; paging fills the details
        val pages = listOf(listOf("众邦虚拟账户", "8888  ****  ****  2345", "众邦银行"),
            listOf("众邦银行卡账户", "6222  ****  ****  0123", "中国工商银行"),
            listOf("通联银行卡账户", "6217  ****  ****  7890", "中国建设银行"))
        val pager = b.bankBanner.viewPager2.getChildAt(0) as RecyclerView
        // the banner starts on the card whose details are shown
        assertEquals("众邦银行", ViewholderBankBinding.bind(row(pager, b.bankBanner.currentItem)).bankName.text.toString())
        for ((i, page) in pages.withIndex()) {
            b.bankBanner.setCurrentItem(i + 1) // scrolls there, as a swipe does
            waitTicking { b.bankName2.text.toString() == page[2] }
            val card = ViewholderBankBinding.bind(row(pager, b.bankBanner.currentItem))
            assertEquals(page, listOf(card.textView3, card.bankNo, card.bankName).map { it.text.toString() })
        }
        // tapping a card fills the details too
        row(pager, 1).performClick()
        assertEquals("8888012000012345", b.bankNo2.text.toString())

        // a failed call closes the screen
        stub.stop()
        val failed = open(BanksActivity::class.java)
        waitUntil { failed.isFinishing }
        assertEquals("网络连接出错", toast())
    }

    @Test
    fun fundsFilterByTypeAndPage() {
        val funds = open(FundsActivity::class.java)
        val b = funds.binding
        waitUntil { funds.data.size == 10 }
        // a full page leaves load-more on; the short second page turns it off
        settled(b.srFunds)
        assertTrue(b.srFunds.autoLoadMore())
        waitTicking { funds.data.size == 12 }
        settled(b.srFunds)
        assertFalse(b.srFunds.autoLoadMore())
        // newest first: a withdrawal with "-" in green, a recharge with "+" in red
        val first = ViewholderFundItemBinding.bind(row(b.rcvFunds, 0))
        assertEquals(listOf("提现", "-8,000.00"), listOf(first.fundsType.text.toString(), first.money.text.toString()))
        assertEquals(Color.parseColor("#0E9976"), first.money.currentTextColor)
        val second = ViewholderFundItemBinding.bind(row(b.rcvFunds, 1))
        assertEquals(listOf("充值", "+50,000.00"), listOf(second.fundsType.text.toString(), second.money.text.toString()))
        assertEquals(Color.parseColor("#FD4331"), second.money.currentTextColor)

        // each tab asks for its record type; 全部 again for "99"
        for ((tab, count) in listOf(2 to 4, 4 to 1, 0 to 10)) {
            b.fundsTabs.getTabAt(tab)!!.view.performClick()
            waitUntil { funds.data.size == count && (tab == 0 || funds.data.all { it.type == b.fundsTabs.getTabAt(tab)!!.text.toString() }) }
        }
        // refresh replaces the list
        settled(b.srFunds)
        assertTrue(b.srFunds.autoRefresh())
        settled(b.srFunds)
        assertEquals(10, funds.data.size)

        // a user without records sees the empty view
        TestSupport.signIn(stub, StubServer.FRESH_USER)
        val none = open(FundsActivity::class.java)
        waitUntil { none.binding.nonData.isShown }
        assertEquals(View.GONE, none.binding.rcvFunds.visibility)
    }

    @Test
    fun failedPullsEndAndAskForTheSamePageAgain() {
        val funds = open(FundsActivity::class.java)
        val orders = open(OrdersActivity::class.java)
        waitUntil { funds.data.size == 10 && orders.data.size == 3 }
        stub.stop()
        for ((layout, page) in listOf(funds.binding.srFunds to { funds.p }, orders.binding.srOrders to { orders.p })) {
            settled(layout)
            assertTrue(layout.autoLoadMore())
            settled(layout)
            assertEquals(0, page())
        }
        assertEquals("网络连接出错", toast())
        assertTrue(funds.binding.nonData.isShown)
    }

    @Test
    fun ordersSearchByKeywordAndOpenTheDetail() {
        val orders = open(OrdersActivity::class.java)
        val b = orders.binding
        waitUntil { orders.data.size == 3 }
        val newest = ViewholderOrderItemBinding.bind(row(b.rcvOrders, 0))
        assertEquals(listOf("银 - 订单号", "购买中", "30,000.00", "88 天"),
            listOf(newest.orderType, newest.orderStatus, newest.investMoney, newest.periodDays).map { it.text.toString() })

        // the header icon toggles the search bar
        b.headView.binding.right.performClick()
        assertTrue(b.llSearch.isShown)
        b.headView.binding.right.performClick()
        assertFalse(b.llSearch.isShown)
        b.headView.binding.right.performClick()
        b.search.setText("商票")
        b.search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { orders.data.size == 1 }
        assertEquals("兑付成功", ViewholderOrderItemBinding.bind(row(b.rcvOrders, 0)).orderStatus.text.toString())

        // refresh drops the search
        settled(b.srOrders)
        assertTrue(b.srOrders.autoRefresh())
        settled(b.srOrders)
        assertEquals(3, orders.data.size)
        assertEquals("", b.search.text.toString())
        assertFalse(b.llSearch.isShown)

        row(b.rcvOrders, 2).performClick()
        assertEquals(orders.data[2].id, waitForStart(OrderDetailActivity::class.java).getIntExtra("orderId", 0))
    }

    @Test
    fun orderDetailShowsTheContractOrTheTransferAndClosesOnABadId() {
        fun detail(id: Int): OrderDetailActivity = open(OrderDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity::class.java).putExtra("orderId", id))
        val paid = detail(101)
        val b = paid.binding
        waitUntil { b.orderId.text.isNotEmpty() }
        val ordid = b.orderId.text.toString()
        assertEquals(listOf("50,000.00 \n (服务费：50.00元，代持费：25.00元)", "约为50%", "银-银行", "102100100000", "中国工商银行",
            "102,000.00", "无", "是"), listOf(b.billBuyMoney, b.accounted, b.loanType, b.bankNo, b.acceptor, b.paperMoney,
            b.ismortgage, b.iscg).map { it.text.toString() })
        assertFalse(b.checkZzInfo.isShown)
        b.checkHt.performClick()
        val contract = waitForStart(WebActivity::class.java)
        assertEquals(1, contract.getIntExtra("what", 0))
        assertEquals("/upload/contract/$ordid.pdf", contract.getStringExtra("url"))

        // an order paid by transfer shows its transfer info instead of the contract
        val transfer = detail(103).binding
        waitUntil { transfer.checkZzInfo.isShown }
        assertFalse(transfer.hetong.isShown)
        assertEquals("约为3%", transfer.accounted.text.toString())
        transfer.checkZzInfo.performClick()
        assertEquals("QYZZ103", (waitForStart(RechargeActivity::class.java).getSerializableExtra("info") as ShowZZBean).iid)

        val bad = detail(999)
        waitUntil { bad.isFinishing }
        assertEquals("订单不存在", toast())
    }

    @Test
    fun withdrawalChecksTheInputAndCashesOutFromTheChosenChannel() {
        val w = open(RechargeWithdrawalActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RechargeWithdrawalActivity::class.java).putExtra("type", 2))
        val b = w.binding
        waitUntil { w.channels.size == 2 }
        assertEquals("450,000.00", b.amount.text.toString())

        // the amount field: no leading 0 before a digit, a leading "." gets a 0, two decimals at most
        for ((typed, kept) in listOf("05" to "", "." to "0.", ".5" to "0.5", "12.345" to "12.34")) {
            b.money.setText(typed)
            assertEquals(kept, b.money.text.toString())
        }
        // the checks: an amount, then a channel
        b.money.setText("")
        b.complete.performClick()
        assertEquals("提现金额不正确", toast())
        b.money.setText("100")
        b.complete.performClick()
        assertEquals("请选择提现渠道", toast())

        // single choice: each channel shows its balance and its card
        for ((i, expected) in listOf(1 to listOf("可用余额￥150000.0元", "中国建设银行(7890)"),
            0 to listOf("可用余额￥300000.0元", "中国工商银行(0123)"))) {
            row(b.channelRcv, i).performClick()
            waitUntil { b.swithBank.text.toString() == expected[1] }
            assertEquals(expected[0], b.withdrawableBalance.text.toString())
            assertEquals(listOf(i == 0, i == 1), w.channels.map { it.isChecked })
        }
        assertEquals("300000.0", ViewholderFreeAmountChannelItemBinding.bind(row(b.channelRcv, 0)).channelTotleAmount.text.toString())
        b.allin.performClick()
        assertEquals("300000.0", b.money.text.toString())

        // the stub refuses more than the channel's disposable balance
        b.money.setText("300000.01")
        b.complete.performClick()
        waitUntil { toast() == "提现金额超过可提现余额" }
        b.money.setText("1000")
        b.complete.performClick()
        waitUntil { w.isFinishing }
        assertEquals("提现申请已成功，到账时间约为T+1。", toast())
        assertEquals(299000.0, stub.disposable(StubServer.SEED_USER, 1), 0.001)
        assertEquals(13, stub.fundCount(StubServer.SEED_USER))
    }
}
