/*
 * Exercises LoginActivity in both its password and SMS code modes, and RegisterActivity. It checks
 * the toast each refusal shows and what a success leaves behind: a stored token,
 * MyApplication.userInfo and a started MainActivity. Codes are read back from the stub server by
 * phone number and purpose ("login" or "reg"), so the tests type only codes the stub really
 * issued. The register tests depend on the order of the screen's checks, since fixing one field
 * uncovers the next refusal.
 */
package cn.calromex.qyunbill

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import cn.calromex.qyunbill.TestSupport.toastAfter
import cn.calromex.qyunbill.TestSupport.waitForStart
import cn.calromex.qyunbill.activity.ChangePasswordActivity
import cn.calromex.qyunbill.activity.LoginActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.RegisterActivity
import cn.calromex.qyunbill.stub.StubServer
import cn.calromex.qyunbill.utils.SharedUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** J4 login (password and SMS code) and J5 register. */
class SignInTest : StubTest() {

    /**
     * setup() runs the activity through create, start and resume, so its bindings and listeners
     * are live.
     */
    private fun startLogin() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /** Taps the link span that covers text, as a finger on the link would. */
    private fun clickSpan(view: TextView, text: String) {
        val spanned = view.text as Spanned
        val at = spanned.indexOf(text)
        // single() fails unless exactly one link span overlaps the text. Calling onClick on it
        // stands in for a touch, which Robolectric would not route to a span.
        spanned.getSpans(at, at + text.length, ClickableSpan::class.java).single().onClick(view)
    }

    @Test
    fun passwordLoginStoresTokenAndOpensMain() {
        val b = startLogin().binding
        // The forgotten-password screen starts, but the login screen stays in use for the rest of
        // the test.
        b.btnForgetPassword.performClick()
        waitForStart(ChangePasswordActivity::class.java)

        b.userMoblie.setText(StubServer.SEED_USER)
        // The login button stays disabled until both the account and the password field hold text.
        assertFalse(b.loginBtn.isEnabled)
        b.etLoginPassword.setText("wrong-pass")
        assertTrue(b.loginBtn.isEnabled)
        // A wrong password only toasts, so no token is stored.
        assertEquals("用户名或密码错误", toastAfter { b.loginBtn.performClick() })
        assertEquals("", SharedUtil.getString("token"))

        b.etLoginPassword.setText(StubServer.SEED_PASS)
        b.loginBtn.performClick()
        waitForStart(MainActivity::class.java)
        assertTrue(SharedUtil.getString("token").isNotEmpty())
        // A successful login fills MyApplication.userInfo with the account's details.
        assertEquals(StubServer.SEED_PHONE, MyApplication.userInfo!!.userinfo.uphone)
    }

    @Test
    fun codeLoginNeedsConsentAndPhone() {
        val login = startLogin()
        val b = login.binding
        val consent = "请认真阅读并同意《青云票据服务平台协议》&《青云票据隐私政策》"
        val phone = StubServer.FRESH_PHONE
        // Switching modes relabels the button to offer the password mode back, and swaps the
        // password field for the code field.
        b.btnSwitchLoginType.performClick()
        assertEquals(login.getString(R.string.login_with_password), b.btnSwitchLoginType.text.toString())
        assertTrue(b.verifyCode.isShown && !b.etLoginPassword.isShown)

        b.userMoblie.setText(phone)
        // Consent is checked before the phone number, and the stub records no code, so nothing was
        // sent.
        assertEquals(consent, toastAfter { b.getVerificationCode.performClick() })
        assertNull(stub.lastCode(phone, "login"))
        b.cbIsReadPrivacyPolicy.isChecked = true
        b.userMoblie.setText("")
        // Once consent is given, an empty phone number is the next refusal.
        assertEquals("手机号不能为空", toastAfter { b.getVerificationCode.performClick() })
        b.userMoblie.setText(phone)
        assertEquals("验证码已发送", toastAfter { b.getVerificationCode.performClick() })

        // The code the stub issued for this phone under the login purpose.
        b.verifyCode.setText(stub.lastCode(phone, "login"))
        assertTrue(b.loginBtn.isEnabled)
        b.cbIsReadPrivacyPolicy.isChecked = false
        // Refused here without a request; a sent one would use the code up.
        assertEquals(consent, toastAfter { b.loginBtn.performClick() })
        b.cbIsReadPrivacyPolicy.isChecked = true
        b.loginBtn.performClick()
        waitForStart(MainActivity::class.java)
        assertEquals(phone, MyApplication.userInfo!!.userinfo.uphone)
    }

    @Test
    fun registerThenLoginWithTheNewAccount() {
        val login = startLogin()
        clickSpan(login.binding.btnRegister, "立即注册")
        // Robolectric only records the started intent, so the register screen is built from it by
        // hand.
        val register = Robolectric.buildActivity(RegisterActivity::class.java,
            waitForStart(RegisterActivity::class.java)).setup().get()
        val b = register.binding
        b.userName.setText("newuser01")
        b.userMoblie.setText("13900000009")
        b.userPassword.setText("newpass1")
        b.cbIsReadPrivacyPolicy.isChecked = true
        assertEquals("验证码已发送", toastAfter { b.getVerificationCode.performClick() })
        // Register codes are kept under "reg", apart from login codes.
        b.verifyCode.setText(stub.lastCode("13900000009", "reg"))
        assertEquals("注册成功", toastAfter { b.userRegister.performClick() })
        // Registering closes the register screen; the login screen built earlier is reused below.
        assertTrue(register.isFinishing)

        // The new account logs in by user name, and its phone number comes back in userInfo.
        login.binding.userMoblie.setText("newuser01")
        login.binding.etLoginPassword.setText("newpass1")
        login.binding.loginBtn.performClick()
        waitForStart(MainActivity::class.java)
        assertEquals("13900000009", MyApplication.userInfo!!.userinfo.uphone)
    }

    @Test
    fun registerChecksRunInOrderAndTakenOrWrongIsRefused() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        val b = register.binding
        // Disabled while all four fields are empty.
        assertFalse(b.userRegister.isEnabled)
        b.userName.setText("short")
        b.userMoblie.setText(StubServer.SEED_PHONE)
        b.verifyCode.setText("12345")
        b.userPassword.setText("12345")
        // Filled fields are enough to enable the button; their content is checked only on the
        // click.
        assertTrue(b.userRegister.isEnabled)
        // This screen's consent toast splits the names over lines, unlike the login screen's.
        assertEquals("请认真阅读并同意\n《青云票据服务平台协议》\n&\n《青云票据隐私政策》",
            toastAfter { b.userRegister.performClick() })
        b.cbIsReadPrivacyPolicy.isChecked = true
        // The user name and password lengths are checked in that order, each needing at least 6
        // characters; "short" has 5.
        assertEquals("用户名不能小于6位", toastAfter { b.userRegister.performClick() })
        b.userName.setText(StubServer.SEED_USER)
        assertEquals("用户密码不能小于6位", toastAfter { b.userRegister.performClick() })
        b.userPassword.setText("123456")
        // An existing user name is refused on registering.
        assertEquals("用户名已存在", toastAfter { b.userRegister.performClick() })
        b.userName.setText("newuser02")
        // An existing phone number is refused already when a code is requested.
        assertEquals("该手机号已注册", toastAfter { b.getVerificationCode.performClick() })

        b.userMoblie.setText("13900000008")
        assertEquals("验证码已发送", toastAfter { b.getVerificationCode.performClick() })
        // The typed code 12345 is not the one the stub issued, so registration is refused.
        assertEquals("验证码错误或已失效", toastAfter { b.userRegister.performClick() })
        // No account was created and the screen stays open.
        assertFalse(register.isFinishing || stub.userExists("newuser02"))
    }
}
