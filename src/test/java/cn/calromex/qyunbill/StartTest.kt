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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var stub: StubServer

    @Before
    fun setUp() {
        stub = TestSupport.startStub()
    }

    @After
    fun tearDown() = stub.stop()

    @Test
    fun sameVersionShowsPrivacyAndNoTokenGoesToLogin() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitUntil { TestSupport.dialog(welcome, "dialog") != null }
        click(dialogView(welcome, "dialog"), "同意")
        waitForStart(LoginActivity::class.java)
    }

    @Test
    fun storedTokenGoesThroughGuideToMain() {
        SharedUtil.putBoolean("isAgree", true)
        TestSupport.signIn(stub)
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitUntil { welcome.binding.textView.isShown }
        welcome.binding.textView.performClick()
        waitForStart(MainActivity::class.java)
        assertEquals(StubServer.SEED_PHONE, MyApplication.userInfo!!.userinfo.uphone)
        assertTrue(SharedUtil.getBoolean("isGuide", false))
    }
}
