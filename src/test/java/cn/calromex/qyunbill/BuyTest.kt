/*
 * Robolectric tests of buying a bill as the seeded user. BillDetailsActivity loads a bill and
 * applies its amount rules, then ChannelSelectorDialog picks a channel and InvestVerifyDialog
 * takes an SMS code; afterwards the stub's balances, remainders, order and fund counts are
 * checked. A short balance offers recharge, and the transfer entry ends at RechargeActivity, whose
 * details can be copied to the clipboard. The contract PDF test checks that WebActivity needs
 * storage permission, downloads the file only once and hands it to an external viewer. setUp signs
 * in and fills MyApplication.userInfo before each test.
 */
package cn.calromex.qyunbill

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.TestSupport.dialog
import cn.calromex.qyunbill.TestSupport.nextStarted
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.TestSupport.waitUntil
import cn.calromex.qyunbill.activity.BillDetailsActivity
import cn.calromex.qyunbill.activity.ImageActivity
import cn.calromex.qyunbill.activity.RechargeActivity
import cn.calromex.qyunbill.activity.WebActivity
import cn.calromex.qyunbill.activity.ZbRechargeActivity
import cn.calromex.qyunbill.databinding.ViewholderSelectorChannelBinding
import cn.calromex.qyunbill.dialog.ChannelSelectorDialog
import cn.calromex.qyunbill.dialog.InvestVerifyDialog
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Issue 5: bill details, buying, transfer info, the contract PDF (J14..J17). */
@Config(qualifiers = "w480dp-h800dp") // the channel sheet is as tall as the screen is wide: room for its three rows
class BuyTest : StubTest() {
    /**
     * The Robolectric application, used for intents, the clipboard and file paths.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.signIn(stub)
        // the user info a login leaves behind (the purchase code goes to its phone)
        MyApplication.userInfo = BaseRetrofit.retrofit.getNewUserInfo().execute().body()!!.data
    }

    /**
     * Starts BillDetailsActivity for a loanId and waits until its data is loaded from the stub, so
     * field assertions see the bill.
     */
    private fun openBill(loanId: Int): BillDetailsActivity {
        val intent = Intent(app, BillDetailsActivity::class.java).putExtra("loanId", loanId)
        val bill = Robolectric.buildActivity(BillDetailsActivity::class.java, intent).setup().get()
        waitUntil { bill.data != null }
        return bill
    }

    /** 立即购买; taps closer than 1 s apart are dropped by the base activity. */
    private fun tapBuy(bill: BillDetailsActivity) {
        // Sleeping 1050 ms clears the one-second window after the previous tap; waiting for the
        // button to be re-enabled lets that tap's work finish first.
        Thread.sleep(1050)
        bill.binding.investConfrim.performClick()
        waitUntil { bill.binding.investConfrim.isEnabled }
    }

    /**
     * Waits for the selector dialog and for its RecyclerView to lay out every adapter item, then
     * binds each child as a row in adapter order.
     */
    private fun channelRows(bill: BillDetailsActivity): List<ViewholderSelectorChannelBinding> {
        waitUntil { dialog(bill, "channelSelectorDialog") != null }
        val rcv: RecyclerView = (dialog(bill, "channelSelectorDialog") as ChannelSelectorDialog).binding.rcv
        waitUntil { rcv.childCount == rcv.adapter!!.itemCount }
        return (0 until rcv.childCount).map { ViewholderSelectorChannelBinding.bind(rcv.getChildAt(it)) }
    }

    /** Confirms in the selector, taps 确认购买 with no code, then enters the code the stub sent. */
    private fun confirmWithCode(bill: BillDetailsActivity) {
        (dialog(bill, "channelSelectorDialog") as ChannelSelectorDialog).binding.checked.performClick()
        // Confirming the channel opens InvestVerifyDialog, whose message names the phone the code
        // went to.
        waitUntil { dialog(bill, "investDialog") != null }
        val verify = dialog(bill, "investDialog") as InvestVerifyDialog
        waitUntil { verify.binding.investMessage.text.toString() == "验证码已发送至 ${StubServer.SEED_PHONE}" }
        // An empty code is rejected without disabling the button; the code the stub sent for
        // invest then goes through.
        verify.binding.investConfim.performClick()
        assertTrue(verify.binding.investConfim.isEnabled)
        verify.binding.verifyCode.setText(stub.lastCode(StubServer.SEED_PHONE, "invest"))
        verify.binding.investConfim.performClick()
    }

    /**
     * Text of the first item of the primary clip; fails with an exception if nothing was copied.
     */
    private fun clip(): String =
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    fun billDetailsShowTheBillAndApplyTheAmountRules() {
        val bill = openBill(1)
        val b = bill.binding
        // The number is a fixed prefix, then 20230 padded to six digits (020230), then 1007 padded
        // to sixteen (0000000000001007).
        assertEquals(String.format("13021000%06d%016d", 20230, 1007), b.billNo.text.toString())
        // Trimmed texts of the listed fields in order, with amounts shown with thousands
        // separators and two decimals.
        val shown = listOf(b.billType, b.billMoney, b.billGenerationMoney, b.billFeeMoney, b.billEndTime, b.billBuyMoney,
            b.billLastMoney, b.billMinMoney, b.ismortgage, b.iscg, b.pIszr).map { it.text.toString().trim() }
        assertEquals(listOf("银-银行", "102,000.00", "50.00", "100.00", "剩余25 天", "100,000.00", "100,000.00",
            "10,000.00", "无", "是", "能"), shown)
        assertTrue(b.billCreateTime.text.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))

        // images open the image screen; the voucher (identifictype 13) opens the contract view
        b.imageSecond.performClick()
        // Image and voucher taps start their screens with the stored relative paths.
        assertEquals("/upload/image/loan-1-2.png", waitForStart(ImageActivity::class.java).getStringExtra("imageUrl"))
        b.checkCon.performClick()
        val voucher = waitForStart(WebActivity::class.java)
        assertEquals(1, voucher.getIntExtra("what", 0))
        assertEquals("/upload/voucher/loan-1.pdf", voucher.getStringExtra("url"))

        // the amount field: no leading 0 or ".", whole yuan, clamped to the remainder, the share line
        b.amount.setText("05")
        assertEquals("", b.amount.text.toString())
        assertEquals(View.GONE, b.moneyGroup.visibility)
        b.amount.setText(".5")
        assertEquals("", b.amount.text.toString())
        // 123.7 is cut to 123 with a toast; the share 125.46 matches 123 × 102,000 / 100,000 = 123
        // × 1.02.
        b.amount.setText("123.7")
        assertEquals("123", b.amount.text.toString())
        assertEquals("最小支持单位（元）", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, b.moneyGroup.visibility)
        assertEquals("所占面额 125.46 元", b.moneyMoney.text.toString())
        // Only the number is coloured: exactly one ForegroundColorSpan, covering 125.46.
        val share = b.moneyMoney.text as Spanned
        val red = share.getSpans(0, share.length, ForegroundColorSpan::class.java).single()
        assertEquals("125.46", share.substring(share.getSpanStart(red), share.getSpanEnd(red)))
        // Above the remainder the amount is clamped to 100000, and the share becomes the full
        // 102,000.00.
        b.amount.setText("200000")
        assertEquals("100000", b.amount.text.toString())
        assertEquals("所占面额 102,000.00 元", b.moneyMoney.text.toString())

        // the checks before buying: an amount, the minimum, the agreement
        b.amount.setText("")
        tapBuy(bill)
        assertEquals("请输入购买金额", ShadowToast.getTextOfLatestToast())
        b.amount.setText("5000")
        tapBuy(bill)
        assertEquals("购买金额不能低于最低购买额", ShadowToast.getTextOfLatestToast())
        b.amount.setText("50000")
        tapBuy(bill)
        assertEquals("请阅读并同意《青云票据服务平台协议》", ShadowToast.getTextOfLatestToast())
        assertNull(dialog(bill, "channelSelectorDialog"))

        // a remainder (5000.5) below the minimum (50000) is the only amount accepted, in whole yuan
        val rest = openBill(11)
        rest.binding.amount.setText("100")
        assertEquals("5000", rest.binding.amount.text.toString())
    }

    @Test
    fun balanceBuyLowersTheBalanceAndTheRemainder() {
        // Buys 50000 of bill 1 with the agreement checked, so every check before the selector
        // passes.
        val bill = openBill(1)
        bill.binding.amount.setText("50000")
        bill.binding.cbAgreeProtocol.isChecked = true
        tapBuy(bill)
        val rows = channelRows(bill)
        // both balances cover 50000; the transfer entry is a copy of channel 2
        assertEquals(listOf("众邦支付", "通联支付", "通联支付"), rows.map { it.channelName.text.toString() })
        assertTrue(rows.all { it.root.isEnabled })
        assertEquals("选择当前渠道，前往转账购买！", rows[2].textView4.text.toString())
        // Row 0 is channel 1; the buy lowers its balance to 450000 and bill 1's remainder from
        // 100000 to 50000.
        rows[0].root.performClick()
        confirmWithCode(bill)
        waitUntil { bill.binding.billLastMoney.text.toString().trim() == "50,000.00" }
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertEquals(450000.0, stub.balance(StubServer.SEED_USER, 1), 0.001)
        assertEquals(50000.0, stub.remainder(1), 0.001)
        // These counts are absolute, so changing the stub's seeded orders or funds changes them.
        assertEquals(4, stub.orderCount(StubServer.SEED_USER))
        assertEquals(13, stub.fundCount(StubServer.SEED_USER))
        // A balance buy stays on the details screen, unlike the transfer buy below.
        assertFalse(bill.isFinishing)
    }

    @Test
    fun shortBalanceOffersRechargeAndTransferBuyShowsTheTransferInfo() {
        // 600000 of bill 19 exceeds both balances, so only the transfer row is enabled.
        val bill = openBill(19)
        bill.binding.amount.setText("600000")
        bill.binding.cbAgreeProtocol.isChecked = true
        tapBuy(bill)
        var rows = channelRows(bill)
        assertEquals(listOf(false, false, true), rows.map { it.root.isEnabled })
        // Channel 2's row shows a warning with no recharge button, while channel 1's row offers
        // 去充值.
        assertTrue(rows[1].waringTitle.isShown)
        assertFalse(rows[1].submit.isShown)

        // 去充值 on channel 1 -> user/recharge -> the recharge info, each field copied
        assertTrue(rows[0].submit.isShown)
        rows[0].submit.performClick()
        val zb = Robolectric.buildActivity(ZbRechargeActivity::class.java, waitForStart(ZbRechargeActivity::class.java))
            .setup().get().binding
        // Each copy button puts one field on the clipboard; copyAccountInfo joins the fields with
        // two spaces, a newline and two spaces.
        assertEquals("使用已签约的账户中国工商银行(6222021234567890123)于线下网银至虚拟账户(众邦支付)后完成充值！", zb.msg.text.toString())
        val zbCopies = mapOf(zb.copyIid to "张青云", zb.copyAccountName to "8888012000012345", zb.copyBankNo to "众邦银行",
            zb.copyBankName to "323584000888",
            zb.copyAccountInfo to "张青云  \n  8888012000012345  \n  众邦银行  \n  323584000888")
        for ((button, text) in zbCopies) {
            button.performClick()
            assertEquals(text, clip())
        }

        // the transfer entry buys with radiotype 1 and answers the transfer info
        tapBuy(bill)
        rows = channelRows(bill)
        rows[2].root.performClick()
        confirmWithCode(bill)
        val info = waitForStart(RechargeActivity::class.java)
        // The transfer buy finishes the bill screen and leaves bill 19 with 400000, while channel
        // 1's balance stays at 500000.
        assertTrue(bill.isFinishing)
        assertEquals(400000.0, stub.remainder(19), 0.001)
        assertEquals(500000.0, stub.balance(StubServer.SEED_USER, 1), 0.001)
        val r = Robolectric.buildActivity(RechargeActivity::class.java, info).setup().get().binding
        val iid = r.iid.text.toString()
        // The transfer reference starts with QYZZ and appears in the message as the 附言 text.
        assertTrue(iid.startsWith("QYZZ"))
        assertEquals("请于24小时内转账 600000.00 元至以下账户，转账附言填写 $iid", r.msg.text.toString())
        // The account-info copy ends with a separator after the branch name.
        val copies = mapOf(r.copyIid to iid, r.copyAccountName to "青云票据服务有限公司", r.copyBankNo to "310066726018800012345",
            r.copyBankName to "交通银行", r.copyProvice to "上海市", r.copyBankBranch to "交通银行上海浦东分行",
            r.copyAccountInfo to "$iid  \n  青云票据服务有限公司  \n  交通银行  \n  310066726018800012345  \n  上海市  \n  交通银行上海浦东分行  \n  ")
        for ((button, text) in copies) {
            button.performClick()
            assertEquals(text, clip())
        }
    }

    @Test
    fun contractPdfNeedsPermissionDownloadsOnceAndOpensInAViewer() {
        // what 1 with a relative url is the contract view that the voucher tap opens in the bill
        // details test.
        val intent = Intent(app, WebActivity::class.java).putExtra("what", 1).putExtra("url", "/upload/voucher/loan-1.pdf")
        // The expected download path: a named folder under the external files dir, keeping the
        // PDF's file name.
        val file = File(app.getExternalFilesDir(null), "星河合同/loan-1.pdf")
        fun open(): WebActivity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        fun loaded(web: WebActivity) = shadowOf(web.binding.web.view as WebView).lastLoadedUrl

        // without storage permission nothing loads
        val denied = open()
        waitUntil { true }
        // Without storage permission no page loads, the screen stays open and no file is written.
        assertNull(loaded(denied))
        assertFalse(denied.isFinishing)
        assertFalse(file.exists())

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Pass 1 downloads the PDF, whose bytes start with %PDF; the file is then overwritten with
        // kept, so finding kept on pass 2 shows the file was reused rather than downloaded again.
        for (pass in 1..2) {
            val web = open()
            waitUntil { web.isFinishing }
            assertTrue(String(file.readBytes()).startsWith(if (pass == 1) "%PDF" else "kept"))
            // The local file's URL is passed as the query of the bundled pdf.html asset.
            assertEquals("file:///android_asset/pdf.html?${file.toURI().toURL()}", loaded(web))
            // Skips other started intents up to the ACTION_VIEW one, which must share the file as
            // application/pdf through the app's FileProvider authority.
            val viewer = generateSequence { nextStarted() }.first { it.action == Intent.ACTION_VIEW }
            assertEquals("application/pdf", viewer.type)
            assertEquals(AppConfig.FILE_PROVIDER_AUTHORITY, viewer.data!!.authority)
            assertTrue(viewer.data!!.path!!.endsWith("/loan-1.pdf"))
            // a second open reuses the file on disk
            file.writeText("kept")
        }
    }
}
