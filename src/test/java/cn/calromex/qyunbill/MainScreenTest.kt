/*
 * Drives MainActivity under Robolectric against the stub server. It covers the channel status
 * dialog raised after sign-in, the bottom tabs with their double back-press exit, the mine tab's
 * account figures and entry buttons, and the three picture screens. Most tests sign a stub user in
 * through TestSupport, act on view bindings directly and then check toasts, SharedUtil values and
 * the intents the screens start. Started intents are read in order with nextStarted or
 * waitForStart, so the assertions rely on reading each one in the order the clicks produced them.
 * Asynchronous loads are awaited with waitUntil, often with tick inside so the main looper runs
 * between polls.
 */
package cn.calromex.qyunbill

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.TestSupport.click
import cn.calromex.qyunbill.TestSupport.nextStarted
import cn.calromex.qyunbill.TestSupport.openMain
import cn.calromex.qyunbill.TestSupport.tick
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.TestSupport.waitUntil
import cn.calromex.qyunbill.activity.BanksActivity
import cn.calromex.qyunbill.activity.CompanyCultureActivity
import cn.calromex.qyunbill.activity.FundsActivity
import cn.calromex.qyunbill.activity.ImageActivity
import cn.calromex.qyunbill.activity.LoginActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.NewGuidelinesActivity
import cn.calromex.qyunbill.activity.OrdersActivity
import cn.calromex.qyunbill.activity.RechargeWithdrawalActivity
import cn.calromex.qyunbill.activity.SettingActivity
import cn.calromex.qyunbill.activity.ZbRechargeActivity
import cn.calromex.qyunbill.bean.ZbRechargeBean
import cn.calromex.qyunbill.dialog.AuthenticationChannelDialog
import cn.calromex.qyunbill.dialog.MarketFilterDialog
import cn.calromex.qyunbill.dialog.MessageDialog
import cn.calromex.qyunbill.fragment.BillMarketFragment
import cn.calromex.qyunbill.fragment.MineFragment
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.SharedUtil
import cn.calromex.qyunbill.utils.StringUtil
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** MainActivity (tabs, back, channel status dialog), the mine tab and the picture screens. */
class MainScreenTest : StubTest() {

    /**
     * Waits until the fragment tagged AuthenticationDialog has a showing dialog, because the
     * channel query raises it later, then casts it; the cast fails if that tag holds another
     * dialog type.
     */
    private fun channelDialog(main: MainActivity): AuthenticationChannelDialog {
        waitUntil { TestSupport.dialog(main, "AuthenticationDialog")?.dialog?.isShowing == true }
        return TestSupport.dialog(main, "AuthenticationDialog") as AuthenticationChannelDialog
    }

    @Test
    fun channelDialogShowsEachStateAndExitOrContinue() {
        // 认证中 and failed: no channel open, so the only way on is to leave
        stub.setChannelState(StubServer.FRESH_USER, 1, 2, null)
        // As the assertions below show, the second argument picks the channel (1 for 众邦, 2 for 通联)
        // and the third its status; here 众邦 is under review and 通联 failed with a reason, so
        // neither channel can be used.
        stub.setChannelState(StubServer.FRESH_USER, 2, 3, "身份证已过期")
        var main = openMain(stub, StubServer.FRESH_USER)
        var d = channelDialog(main).binding
        assertEquals("众邦支付认证中...", d.zbAuthentication.text.toString())
        assertFalse(d.zbAuthentication.isEnabled)
        assertEquals("重新认证", d.tlAuthentication.text.toString())
        assertTrue(d.tlAuthentication.isEnabled)
        assertEquals(View.GONE, d.companyAuthentication.visibility)
        // 退出应用 signs the user out: the token is emptied and the consent flag reset, and
        // LoginActivity takes the place of this screen.
        click(d.root, "退出应用")
        assertEquals("", SharedUtil.getString("token"))
        assertFalse(SharedUtil.getBoolean("isAgree", false))
        waitForStart(LoginActivity::class.java)
        assertTrue(main.isFinishing)

        // one channel open: 继续使用 closes the dialog
        stub.setChannelState(StubServer.FRESH_USER, 1, 0, null)
        // 通联 is open with status 1 while 众邦 is not; the 通联 button shows the done text and is
        // disabled.
        stub.setChannelState(StubServer.FRESH_USER, 2, 1, null)
        main = openMain(stub, StubServer.FRESH_USER)
        d = channelDialog(main).binding
        assertEquals("已认证通联支付", d.tlAuthentication.text.toString())
        assertFalse(d.tlAuthentication.isEnabled)
        click(d.root, "继续使用")
        // Dismissing removes the fragment, so the tag lookup finds nothing rather than a hidden
        // dialog.
        assertNull(TestSupport.dialog(main, "AuthenticationDialog"))
        assertFalse(main.isFinishing)
        // with 通联 alone the mine tab lists it but offers no 充值 (a 众邦 thing)
        main.binding.tablayoutMain.getTabAt(3)!!.view.performClick()
        // Tab 3 is 我的; clicking its view brings MineFragment into the pager, and its binding is
        // taken from the fragment manager.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding
        // The channel list fills only after the account query returns, so the test waits for the
        // single 通联 row.
        waitUntil { mine.channelRcv.adapter!!.itemCount == 1 }
        assertEquals(View.GONE, mine.invest.visibility)

        // a company without a channel is sent to the register page
        main = openMain(stub, StubServer.COMPANY_USER)
        // COMPANY_USER has no channel here, so the dialog shows the company row and its cancel
        // button reads 退出应用.
        d = channelDialog(main).binding
        assertEquals(View.VISIBLE, d.companyAuthentication.visibility)
        assertEquals("退出应用", d.cancelAuthentication.text.toString())
        // For a company the 众邦 button opens a browser; only the view action and the https scheme
        // are checked, not the address.
        d.zbAuthentication.performClick()
        val browser = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https", browser.data!!.scheme)
    }

    @Test
    fun aScreenRebuiltWithDialogsOpenOpensItsOwnAgain() {
        // Signs in without opening MainActivity, so the screen can be built through a controller
        // that supports recreate.
        TestSupport.signIn(stub, StubServer.FRESH_USER)
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        channelDialog(screen.get())
        screen.get().binding.tablayoutMain.getTabAt(1)!!.view.performClick()
        tick()
        // The right button of the market header opens the filter dialog under the tag "dialog";
        // the tick that follows lets that fragment transaction run.
        screen.get().supportFragmentManager.fragments.filterIsInstance<BillMarketFragment>().first().binding.headView.binding.right.performClick()
        tick()
        assertTrue(TestSupport.dialog(screen.get(), "dialog") is MarketFilterDialog)
        // a rotation: no saved dialog is rebuilt, and the channel query shows its dialog again
        screen.recreate()
        // The rebuilt screen queries the channels again and raises a fresh channel dialog.
        channelDialog(screen.get())
        val shown = screen.get().supportFragmentManager.fragments
        // Counting the channel dialogs, rather than only finding one, catches a restored copy
        // sitting next to the newly queried one.
        assertEquals(1, shown.count { it is AuthenticationChannelDialog })
        assertFalse(shown.any { it is MarketFilterDialog })
    }

    @Test
    fun tabsSwapTheirIconsAndBackTwiceWithin3sExits() {
        val main = openMain(stub, StubServer.SEED_USER)
        val tabs = main.binding.tablayoutMain
        val normal = listOf(R.mipmap.tab_item_home_normal, R.mipmap.tab_item_bill_market_normal,
            R.mipmap.tab_item_news_normal, R.mipmap.tab_item_mine_normal)
        val selected = listOf(R.mipmap.tab_item_home_selected, R.mipmap.tab_item_bill_market_selected,
            R.mipmap.tab_item_news_selected, R.mipmap.tab_item_mine_selected)
        // Each tab has a custom view with a TextView and an ImageView; these helpers read the
        // label and the resource id the icon drawable was created from.
        fun tabText(i: Int) = tabs.getTabAt(i)!!.customView!!.findViewById<TextView>(R.id.tv_main_tabitem).text.toString()
        fun icons() = (0..3).map {
            shadowOf(tabs.getTabAt(it)!!.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).drawable).createdFromResId
        }
        assertEquals(listOf("首页", "大厅", "速览", "我的"), (0..3).map { tabText(it) })
        // Visits every tab and ends on the first again, so each selected icon is also seen
        // switching back to normal. After each click the pager follows, and only the chosen tab
        // shows its selected icon.
        for (i in listOf(0, 1, 2, 3, 0)) {
            tabs.getTabAt(i)!!.view.performClick()
            tick()
            assertEquals(i, main.binding.vpMain.currentItem)
            assertEquals((0..3).map { if (it == i) selected[it] else normal[it] }, icons())
        }

        // One down event is what these assertions count as one press.
        fun back() = main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        back()
        assertEquals("再次返回退出青云", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // the first press was more than 3 s ago: it only warns again
        main.exitTime -= 3100
        // exitTime holds the time of the last warning. Taking 3100 ms off ages it past the 3000 ms
        // window without waiting, and the toast reset makes the next check see a new toast.
        ShadowToast.reset()
        back()
        assertEquals("再次返回退出青云", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // This press comes right after the fresh warning, inside the window, so the activity
        // finishes.
        back()
        assertTrue(main.isFinishing)
    }

    @Test
    fun mineShowsTheAccountAndOpensEachEntry() {
        val main = openMain(stub, StubServer.SEED_USER)
        main.binding.tablayoutMain.getTabAt(3)!!.view.performClick()
        val b = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first().binding
        // seed: 众邦 500000 + 通联 200000 available, 20000 frozen, 80000 held (orders 101 and 103)
        waitUntil { b.userName.text.isNotEmpty() && b.totalMoney.text.toString() == StringUtil.formatMoney(700000.0) }
        // The total counts available money only: 500000 + 200000 = 700000, while the frozen and
        // held amounts are shown apart.
        assertEquals(StubServer.SEED_USER, b.userName.text.toString())
        assertEquals(StringUtil.formatMoney(20000.0), b.freezeMoney.text.toString())
        assertEquals(StringUtil.formatMoney(80000.0), b.holdPortion.text.toString())
        // Two channels, with 众邦 among them, so the 充值 entry is visible, unlike for the 通联-only
        // user above.
        assertEquals(2, b.channelRcv.adapter!!.itemCount)
        assertEquals(View.VISIBLE, b.invest.visibility)
        // 详情/收起 toggles the channel list
        assertEquals(View.VISIBLE, b.channelRcv.visibility)
        // The toggle starts expanded: the first click collapses the list and shows 详情↓, and the
        // second click expands it again.
        b.showChannelAmount.performClick()
        assertEquals("详情↓", b.showChannelAmount.text.toString())
        assertEquals(View.GONE, b.channelRcv.visibility)
        b.showChannelAmount.performClick()
        assertEquals("收起↑", b.showChannelAmount.text.toString())
        assertEquals(View.VISIBLE, b.channelRcv.visibility)

        // each entry opens its screen
        val entries = listOf(b.settingBtn to SettingActivity::class.java, b.checkOrders to OrdersActivity::class.java,
            b.checkFund to FundsActivity::class.java, b.thirdAccount to BanksActivity::class.java,
            b.withdrawal to RechargeWithdrawalActivity::class.java, b.newGuideline to NewGuidelinesActivity::class.java,
            b.company to CompanyCultureActivity::class.java)
        // Each click must start its screen directly. nextStarted reads started intents one by one,
        // so a missing start would shift every later pair.
        for ((view, screen) in entries) {
            view.performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
        b.withdrawal.performClick()
        // A second withdrawal click checks the extra the loop ignored: type 2.
        assertEquals(2, nextStarted()!!.getIntExtra("type", 0))
        b.invest.performClick()
        // The recharge screen is awaited rather than read at once, and it receives the account as
        // a serializable zbInfo extra whose name field is checked.
        val recharge = waitForStart(ZbRechargeActivity::class.java).getSerializableExtra("zbInfo") as ZbRechargeBean
        assertEquals("张青云", recharge.name)

        // contact: copy the number; 拨打 asks for the permission first, then calls
        val phone = main.getString(R.string.service_phone)
        // Opens the contact dialog afresh and presses one of its buttons by text. last() picks the
        // newest MessageDialog in case earlier ones are still in the fragment list.
        fun contact(button: String) {
            b.callUs.performClick()
            tick()
            val dialog = main.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().last()
            click(dialog.dialog!!.window!!.decorView, button)
        }
        contact("复制")
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 复制 puts the service number from the string resources on the clipboard.
        assertEquals(phone, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // one back press on the dialog is one 复制
        b.callUs.performClick()
        tick()
        val copied = ShadowToast.shownToastCount()
        main.supportFragmentManager.fragments.filterIsInstance<MessageDialog>().last().dialog!!.apply {
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        }
        // Down and up together form one press, so the toast count must rise by exactly one;
        // copying on both events, or on neither, fails.
        assertEquals(copied + 1, ShadowToast.shownToastCount())
        contact("拨打")
        // Without the permission, 拨打 only requests CALL_PHONE.
        assertEquals(listOf(Manifest.permission.CALL_PHONE),
            shadowOf(main).lastRequestedPermission.requestedPermissions.toList())
        // Robolectric records the permission request as a started intent, and no call intent
        // follows it.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted()!!.action)
        assertNull(nextStarted())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        // With the permission granted, the same button starts the call at once.
        contact("拨打")
        val call = nextStarted()!!
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:$phone", call.data.toString())

        // a refresh reloads: the 通联 channel closed meanwhile
        stub.setChannelState(StubServer.SEED_USER, 2, 0, null)
        // autoRefresh returns true when a refresh starts; ticking inside the wait lets the reload
        // finish and the header settle back to None.
        assertTrue(b.srMine.autoRefresh())
        waitUntil { tick(); b.srMine.state == RefreshState.None }
        // With 通联 closed only 众邦's 500000 remains, and the channel list drops to one row.
        waitUntil { b.totalMoney.text.toString() == StringUtil.formatMoney(500000.0) }
        assertEquals(1, b.channelRcv.adapter!!.itemCount)

        b.notic.performClick()
        // The notice entry jumps to tab 2, and the seed user, whose channels are open, never got
        // the channel dialog.
        assertEquals(2, main.binding.vpMain.currentItem)
        assertNull(TestSupport.dialog(main, "AuthenticationDialog"))
    }

    @Test
    fun pictureScreensShowTheirImages() {
        val app = RuntimeEnvironment.getApplication()
        val width = app.resources.displayMetrics.widthPixels
        fun loaded(view: ImageView) = view.drawable is BitmapDrawable

        // the guide: the picture fills the width, its height keeps the picture's x:y
        val guide = Robolectric.buildActivity(NewGuidelinesActivity::class.java, Intent(app, NewGuidelinesActivity::class.java)
            .putExtras(bundleOf("x" to 900, "y" to 2949, "imageRes" to R.mipmap.banner_one_details, "title" to "安全"))).setup().get()
        assertEquals("安全", guide.binding.headView.binding.tvCentreTitle.text.toString())
        assertEquals(width, guide.binding.newGuidelines.layoutParams.width)
        // Height is y × (width / x), truncated; for example a 1080 px wide screen gives 2949 × 1.2
        // = 3538.8, so 3538.
        assertEquals((2949 * (width / 900.0)).toInt(), guide.binding.newGuidelines.layoutParams.height)
        // The image loads asynchronously, so the looper is ticked until a bitmap is in the view.
        waitUntil { tick(); loaded(guide.binding.newGuidelines) }
        // without its picture it can't show anything
        val broken = Robolectric.buildActivity(NewGuidelinesActivity::class.java).setup().get()
        // Built without extras, the guide has no picture or size to use, so it toasts and closes.
        assertEquals("数据错误", ShadowToast.getTextOfLatestToast())
        assertTrue(broken.isFinishing)

        val culture = Robolectric.buildActivity(CompanyCultureActivity::class.java).setup().get()
        val images = with(culture.binding) { listOf(oneImg, twoImg, threeImg, fourImg) }
        waitUntil { tick(); images.all { loaded(it) } }
        for (image in images) {
            assertEquals(width, image.layoutParams.width)
            // Each culture image spans the screen width, and its height is the width times a fixed
            // ratio, truncated to an int.
            assertEquals((width * 0.5052083333333334).toInt(), image.layoutParams.height)
        }

        // a bill picture by its server path, as the bill details pass it
        val image = Robolectric.buildActivity(ImageActivity::class.java, Intent(app, ImageActivity::class.java)
            .putExtra("imageUrl", "/upload/image/loan-1-1.png")).setup().get()
        // The path has no host; the check only needs a bitmap to end up in the view.
        waitUntil { tick(); loaded(image.binding.image) }
    }
}
