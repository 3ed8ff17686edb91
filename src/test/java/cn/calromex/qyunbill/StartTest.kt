/*
 * Drives WelcomeActivity against the stub server through each start-up path. The paths are the
 * privacy consent, the version check with optional, forced and failing updates, and the
 * stored-token check that leads to login or main. The screen's dialogs each sit under the tag
 * "dialog", so a test waits for the type it expects before pressing a button found by its text.
 * Consent and token live in SharedUtil and carry over between starts, which lets a second start in
 * the same test skip the consent. Stub version and package settings are made before startWelcome.
 */
package cn.calromex.qyunbill

import cn.calromex.qyunbill.TestSupport.click
import cn.calromex.qyunbill.TestSupport.dialogView
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.TestSupport.waitUntil
import cn.calromex.qyunbill.activity.LoginActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.WelcomeActivity
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.SharedUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.Manifest
import android.content.Intent
import cn.calromex.qyunbill.TestSupport.findText
import cn.calromex.qyunbill.TestSupport.startWelcome
import cn.calromex.qyunbill.dialog.MessageDialog
import cn.calromex.qyunbill.dialog.UpdateDialog
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class StartTest : StubTest() {

    @Test
    fun sameVersionShowsPrivacyAndNoTokenGoesToLogin() {
        val welcome = startWelcome()
        // The privacy dialog appears after the version check, so the test waits for it.
        waitUntil { TestSupport.dialog(welcome, "dialog") != null }
        click(dialogView(welcome, "dialog"), "同意")
        // After consent the welcome screen reveals this view, and tapping it moves on.
        waitUntil { welcome.binding.textView.isShown }
        welcome.binding.textView.performClick()
        waitForStart(LoginActivity::class.java)
        // the consent outlives the first start: the next one asks no more
        assertTrue(SharedUtil.getBoolean("isAgree", false))
        val again = startWelcome()
        waitForStart(LoginActivity::class.java)
        // A second start with consent stored raises no dialog and goes straight to login.
        assertEquals(null, TestSupport.dialog(again, "dialog"))
    }

    @Test
    fun privacyRefusalFinishes() {
        val refused = startWelcome()
        waitUntil { TestSupport.dialog(refused, "dialog") != null }
        click(dialogView(refused, "dialog"), "拒绝")
        assertTrue(refused.isFinishing)
        // Refusing leaves the consent flag unset.
        assertFalse(SharedUtil.getBoolean("isAgree", false))
    }

    @Test
    fun newerVersionDownloadsAndInstalls() {
        // As these tests use it, the second argument marks an update as optional (0) or forced
        // (1).
        stub.setVersion("2.2.0", 0)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Storage access and package install rights are granted up front so no system prompt
        // interrupts the download and install.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val welcome = startWelcome()
        waitUntil { TestSupport.dialog(welcome, "dialog") is UpdateDialog }
        val view = dialogView(welcome, "dialog")
        assertNotNull(findText(view, "现已更新至 V2.2.0"))
        click(view, "更新")
        // When the download finishes the button changes to 安装.
        waitUntil { findText(view, "安装") != null }
        click(view, "安装")
        var install: Intent? = null
        // Started intents are polled until the view intent appears, skipping any others started
        // before it.
        waitUntil { TestSupport.nextStarted()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The package is handed over through the app's FileProvider authority.
        assertEquals(AppConfig.FILE_PROVIDER_AUTHORITY, install!!.data!!.authority)
    }

    @Test
    fun failedDownloadOffersTheUpdateAgain() {
        stub.setVersion("2.2.0", 0)
        // The stub withdraws the package, so its download gets an error page instead.
        stub.withdrawPackage("2.2.0")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        val welcome = startWelcome()
        waitUntil { TestSupport.dialog(welcome, "dialog") is UpdateDialog }
        val update = findText(dialogView(welcome, "dialog"), "更新")!!
        update.performClick()
        // the server's error page is no package: 更新 comes back, not 安装
        waitUntil { update.isEnabled }
        // The same button returns to 更新 once it is enabled again.
        assertEquals("更新", update.text.toString())
    }

    @Test
    fun optionalUpdateCancelGoesOnAndForcedUpdateExits() {
        stub.setVersion("2.2.0", 0)
        val optional = startWelcome()
        waitUntil { TestSupport.dialog(optional, "dialog") is UpdateDialog }
        // 暂不更新 closes an optional update and carries on with the start.
        click(dialogView(optional, "dialog"), "暂不更新")
        // declining the update still asks for the consent first
        waitUntil { TestSupport.dialog(optional, "dialog") is MessageDialog }
        click(dialogView(optional, "dialog"), "同意")
        waitUntil { optional.binding.textView.isShown }
        optional.binding.textView.performClick()
        waitForStart(LoginActivity::class.java)

        stub.setVersion("2.3.0", 1)
        val forced = startWelcome()
        waitUntil { TestSupport.dialog(forced, "dialog") is UpdateDialog }
        // A forced update offers 退出 instead, and pressing it closes the app.
        click(dialogView(forced, "dialog"), "退出")
        assertTrue(forced.isFinishing)
    }

    @Test
    fun unknownTokenClearsStoredDataAndOpensLogin() {
        SharedUtil.putBoolean("isAgree", true)
        // Consent is stored, so start-up reaches the token check with a token the stub does not
        // know.
        SharedUtil.putString("token", "no-such-token")
        startWelcome()
        val login = waitForStart(LoginActivity::class.java)
        // Login opens with FLAG_ACTIVITY_CLEAR_TASK set, so no earlier screen stays behind it.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Both the consent and the token are wiped.
        assertFalse(SharedUtil.getBoolean("isAgree", false))
        assertEquals("", SharedUtil.getString("token"))
    }

    @Test
    fun failedVersionCheckToastsAndChecksLogin() {
        // With the stub stopped the version check fails; start-up still goes on to the login check
        // and, having no token, opens login.
        stub.stop()
        startWelcome()
        waitForStart(LoginActivity::class.java)
        assertEquals("网络连接出错", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storedTokenGoesThroughGuideToMain() {
        SharedUtil.putBoolean("isAgree", true)
        // Stores a valid token for the seed user before the start.
        TestSupport.signIn(stub)
        val welcome = startWelcome()
        waitUntil { welcome.binding.textView.isShown }
        welcome.binding.textView.performClick()
        waitForStart(MainActivity::class.java)
        assertEquals(StubServer.SEED_PHONE, MyApplication.userInfo!!.userinfo.uphone)
        // Passing the guide view leaves isGuide set.
        assertTrue(SharedUtil.getBoolean("isGuide", false))
    }
}
