/*
 * Robolectric tests of the signed-in account screens, run against a stub server: the settings
 * list, logout, account deletion, the in-app password change, the fixed web pages and the screens
 * that only show a header. Each test signs in through TestSupport where a session is needed. It
 * then builds the activity with Robolectric, clicks views by their visible text, and checks the
 * started intents, toasts, stored token and the stub's user records. The waitForStart and
 * toastAfter helpers let each step wait for the app's background calls before the assertions read
 * their results.
 */
package cn.calromex.qyunbill

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import cn.calromex.qyunbill.TestSupport.click
import cn.calromex.qyunbill.TestSupport.dialogView
import cn.calromex.qyunbill.TestSupport.toastAfter
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.activity.AddBankActivity
import cn.calromex.qyunbill.activity.BanksActivity
import cn.calromex.qyunbill.activity.ChangeMoblieActivity
import cn.calromex.qyunbill.activity.ChangePasswordActivity
import cn.calromex.qyunbill.activity.ChangePasswordInnerActivity
import cn.calromex.qyunbill.activity.ContactUsActivity
import cn.calromex.qyunbill.activity.EnterpriseAuthenticationActivity
import cn.calromex.qyunbill.activity.FundDetailActivity
import cn.calromex.qyunbill.activity.SettingActivity
import cn.calromex.qyunbill.activity.WebActivity
import cn.calromex.qyunbill.activity.WelcomeActivity
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.SharedUtil
import cn.calromex.qyunbill.view.HeadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J17 fixed web pages, J18 settings, J19 change password, J28 static screens. */
class AccountTest : StubTest() {

    /**
     * Runs SettingActivity through setup(), so its binding and click listeners exist before a test
     * clicks; callers sign in before calling it.
     */
    private fun startSetting() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /** Cleared by logout and account deletion, restarting at WelcomeActivity. */
    private fun assertClearedToWelcome() {
        // The next started screen must be WelcomeActivity with CLEAR_TASK set, which shows the
        // back stack was dropped rather than a screen being pushed on top.
        val welcome = waitForStart(WelcomeActivity::class.java)
        assertTrue(welcome.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // An empty stored token is how the test sees that the session was wiped.
        assertEquals("", SharedUtil.getString("token"))
    }

    @Test
    fun settingsOpenTheirPagesAndLogoutClears() {
        // Signs in as the default seeded user; each settings entry below must start its own
        // screen, checked in the order of the clicks.
        TestSupport.signIn(stub)
        val setting = startSetting()
        val root = setting.binding.root
        click(root, "银行账户")
        waitForStart(BanksActivity::class.java)
        click(root, "修改密码")
        waitForStart(ChangePasswordInnerActivity::class.java)
        click(root, "青云票据服务平台协议")
        // Both agreement entries open WebActivity and differ only in the what extra, 0 and 3,
        // whose titles and pages are checked in webPagesShowTheirTitleAndFixedPage.
        assertEquals(0, waitForStart(WebActivity::class.java).getIntExtra("what", -1))
        click(root, "青云票据隐私政策")
        assertEquals(3, waitForStart(WebActivity::class.java).getIntExtra("what", -1))

        // Logout asks first in the dialog fragment tagged dialog; only after 确定 is the session
        // cleared and the settings screen finished.
        click(root, "退出登录")
        click(dialogView(setting, "dialog"), "确定")
        assertClearedToWelcome()
        assertTrue(setting.isFinishing)
    }

    @Test
    fun deleteAccountNeedsTheRightPassword() {
        // Uses FRESH_USER, whose password is SEED_PASS as the last attempt shows, so deleting it
        // leaves SEED_USER for the other tests.
        TestSupport.signIn(stub, StubServer.FRESH_USER)
        val setting = startSetting()
        click(setting.binding.root, "注销账户")
        val view = dialogView(setting, "accountDialog")
        // The first tap, with the field empty, only toasts; the second, with a wrong password,
        // gets 密码错误.
        assertEquals("请输入支付密码", toastAfter { click(view, "确认注销") })
        view.findViewById<EditText>(R.id.pwdEt).setText("wrong-pass")
        assertEquals("密码错误", toastAfter { click(view, "确认注销") })
        // After both failures the user still exists on the stub and the token is kept, so a wrong
        // password deletes nothing.
        assertTrue(stub.userExists(StubServer.FRESH_USER) && SharedUtil.getString("token").isNotEmpty())

        // The dialog is opened again and its view looked up anew before the correct password is
        // entered.
        click(setting.binding.root, "注销账户")
        val again = dialogView(setting, "accountDialog")
        again.findViewById<EditText>(R.id.pwdEt).setText(StubServer.SEED_PASS)
        click(again, "确认注销")
        assertClearedToWelcome()
        assertFalse(stub.userExists(StubServer.FRESH_USER))
    }

    @Test
    fun changePasswordChecksThenOnlyTheNewOneLogsIn() {
        TestSupport.signIn(stub)
        // The screen shows the phone from MyApplication.userInfo, so the test loads it from the
        // stub first, as a login would.
        MyApplication.userInfo = BaseRetrofit.retrofit.getNewUserInfo().execute().body()!!.data
        val change = Robolectric.buildActivity(ChangePasswordInnerActivity::class.java).setup().get()
        val b = change.binding
        assertEquals(StubServer.SEED_PHONE, b.phone.text.toString())
        // The checks run in a fixed order: old password, new password, matching confirmation, then
        // the old password against the stub; each step fills just enough to reach the next toast.
        assertEquals("旧密码不能为空", toastAfter { b.confirmButton.performClick() })
        b.oldPassword.setText("wrong-pass")
        assertEquals("新密码不能为空", toastAfter { b.confirmButton.performClick() })
        b.newPassword.setText("newpass9")
        b.confirmPassword.setText("newpass8")
        assertEquals("二次密码不一致", toastAfter { b.confirmButton.performClick() })
        b.confirmPassword.setText("newpass9")
        // With newpass9 in both new fields every local check passes, so only the stub's check of
        // the wrong old password is left to fail.
        assertEquals("原密码错误", toastAfter { b.confirmButton.performClick() })
        b.oldPassword.setText(StubServer.SEED_PASS)
        assertEquals("密码修改成功", toastAfter { b.confirmButton.performClick() })
        // A successful change finishes the screen.
        assertTrue(change.isFinishing)

        // Logs in through the same Retrofit service and returns respCode; 500 for the old password
        // and 200 for newpass9 show the stub really replaced it.
        fun login(pass: String) = BaseRetrofit.retrofit.login(StubServer.SEED_USER, pass).execute().body()!!.respCode
        assertEquals(500, login(StubServer.SEED_PASS))
        assertEquals(200, login("newpass9"))
    }

    @Test
    fun webPagesShowTheirTitleAndFixedPage() {
        // Each triple holds the what extra, the expected header title and the URL the WebView must
        // have loaded.
        listOf(
            Triple(0, "星河票据服务平台协议", "https://www.app-host.example/reqAgreement.shtml"),
            Triple(2, "企业文化", "https://www.app-host.example/introduce.shtml"),
            Triple(3, "星河用户隐私政策", "https://app-host.example/privacy.html"),
        ).forEach { (what, title, url) ->
            val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("what", what)
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            assertEquals(title, web.binding.headView.binding.tvCentreTitle.text.toString())
            // The WebView shadow records the last URL passed to it, so the check needs no network.
            assertEquals(url, shadowOf(web.binding.web.view as android.webkit.WebView).lastLoadedUrl)
        }
    }

    @Test
    fun staticScreensShowTheirHeaderAndCloseOnBack() {
        // Screens that need no data: each must show its title in the shared HeadView and finish
        // when its back button is clicked.
        listOf<Pair<Class<out Activity>, String>>(
            ChangePasswordActivity::class.java to "忘记密码",
            ChangeMoblieActivity::class.java to "更换手机号",
            AddBankActivity::class.java to "添加银行卡",
            ContactUsActivity::class.java to "联系我们",
            EnterpriseAuthenticationActivity::class.java to "企业认证",
            FundDetailActivity::class.java to "资金详情",
        ).forEach { (screen, title) ->
            val activity = Robolectric.buildActivity(screen).setup().get()
            val head = activity.findViewById<HeadView>(R.id.head_view)
            assertEquals(title, head.binding.tvCentreTitle.text.toString())
            head.binding.btnBack.performClick()
            // The screen's simple class name is the failure message, so a failing assertion names
            // the screen.
            assertTrue(screen.simpleName, activity.isFinishing)
        }
    }
}
