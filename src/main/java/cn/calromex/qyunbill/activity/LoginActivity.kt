/*
 * Runs the login screen, which has a password mode and a text-message code mode that share one
 * account field and are switched by a toggle button. Edits to the account, password and code
 * fields all feed one watcher that enables the login button only when the current mode's two
 * fields hold non-blank text. Login and code requests go through the `retrofit` block helper,
 * which sets `api` and registers success and failure callbacks. A returned token is saved before
 * the user profile is fetched, and only then is the main screen opened as a fresh task.
 */
package cn.calromex.qyunbill.activity

import android.content.Intent
import android.os.CountDownTimer
import android.text.InputType
import android.text.TextWatcher
import android.text.Editable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.AppConfig
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.Token
import cn.calromex.qyunbill.bean.UserInfoBean
import cn.calromex.qyunbill.databinding.ActivityLoginBinding
import cn.calromex.qyunbill.net.BaseRetrofit.retrofit
import cn.calromex.qyunbill.utils.SharedUtil
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.view.HeadView

/**
 * One watcher instance serves the phone field and the password and code fields, so any edit
 * re-evaluates the login button against the fields of the current mode.
 */
class LoginActivity : YzBaseActivity<ActivityLoginBinding>(), TextWatcher {

    /**
     * Holds the resend countdown started after a code is sent, so `onDestroy` can cancel it.
     */
    private var codeTimer: CountDownTimer? = null

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Reads `isPasswordLogin` on each edit to pick the second field. For example, in code mode
        // with a phone number typed and an empty code field, the button stays disabled even if a
        // password is still in the hidden password field.
        binding.loginBtn.isEnabled =
            binding.userMoblie.text.toString().trim().isNotBlank() && (if (isPasswordLogin) binding.etLoginPassword else binding.verifyCode).text.toString()
                .trim().isNotBlank()
    }

    override fun widgetClick(v: View) {

    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        binding.loginBtn.isEnabled = false
        // Gives the status bar the header's background color.
        window.statusBarColor = binding.headView.headViewBg
        binding.btnSwitchLoginType.setOnClickListener {
            // The flag is flipped before the account field is cleared below. The clear fires
            // `afterTextChanged`, which therefore checks the new mode's fields and disables the
            // button because the account is now empty.
            isPasswordLogin = !isPasswordLogin
            if (isPasswordLogin){
                binding.btnSwitchLoginType.text = resources.getText(R.string.login_with_code)
                binding.etLoginPassword.visibility = View.VISIBLE
                binding.llLoginWithCode.visibility = View.GONE
                binding.userMoblie.text.clear()
                binding.userMoblie.hint = "请输入用户名"
                // Accepts free text for a username, using the visible-password variation so the
                // text is shown unmasked.
                binding.userMoblie.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            }else{
                binding.btnSwitchLoginType.text = resources.getText(R.string.login_with_password)
                binding.etLoginPassword.visibility = View.GONE
                binding.llLoginWithCode.visibility = View.VISIBLE
                binding.userMoblie.text.clear()
                binding.userMoblie.hint = "请输入手机号"
                // Code mode takes a phone number, so the field switches to the phone keypad.
                binding.userMoblie.inputType = InputType.TYPE_CLASS_PHONE
            }
        }
        // The same watcher is attached to all three fields, so the button state follows whichever
        // field changes.
        binding.userMoblie.addTextChangedListener(this)
        binding.verifyCode.addTextChangedListener(this)
        binding.etLoginPassword.addTextChangedListener(this)
        val agreementText = StringUtil.clickableString(
            "我已阅读并同意《青云票据服务平台协议》", "《青云票据服务平台协议》", "#1D2C5A",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(WebActivity::class.java, bundleOf("what" to 0))
                }
            })
        val privacyText = StringUtil.clickableString(
            "和《青云票据隐私政策》", "《青云票据隐私政策》", "#1D2C5A",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(WebActivity::class.java, bundleOf("what" to 3))
                }
            })

        // Joins the two clickable fragments into one label; each fragment opens the web screen
        // with its own "what" value.
        binding.btnPrivacyPolicy.text = agreementText?.append(privacyText)
        // `ClickableSpan` only receives taps when the text view has a link movement method.
        binding.btnPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        binding.loginBtn.setOnClickListener {
            // 跳转到首页
            startActivity(MainActivity::class.java)
        }
        binding.btnForgetPassword.setOnClickListener {
            // 跳转到忘记密码页面
            startActivity(ChangePasswordActivity::class.java)
        }
        val registerText = StringUtil.clickableString(
            "无账号？立即注册", "立即注册", "#1D2C5A",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 跳转页面
                    startActivity(RegisterActivity::class.java)
                }
            })
        // Falls back to an empty label if `clickableString` returns null.
        binding.btnRegister.text = registerText ?: ""
        binding.btnRegister.movementMethod = LinkMovementMethod.getInstance()

        //登录按钮
        binding.loginBtn.setOnClickListener {
            // Dispatches on the mode flag at click time, not on the mode the screen was in when
            // built.
            if(isPasswordLogin) loginWithPassword() else loginWithVerificationCode()
        }

        binding.getVerificationCode.setOnClickListener {
            getVerificationCode()
        }
    }

    override fun doBusiness() {

    }

    private fun getVerificationCode(){
        // The agreement checkbox must be ticked before a code is requested; otherwise only a toast
        // is shown and no request is made.
        if (!binding.cbIsReadPrivacyPolicy.isChecked){
            Toast.makeText(this,"请认真阅读并同意《青云票据服务平台协议》&《青云票据隐私政策》",Toast.LENGTH_SHORT).show()
        }else {
            retrofit<Any>(this, this) {
                val mobile = binding.userMoblie.text.trim().toString()
                // An empty number leaves the block before `api` is assigned.
                if (mobile.isEmpty()) {
                    Toast.makeText(this@LoginActivity, "手机号不能为空", Toast.LENGTH_SHORT).show()
                    return@retrofit
                }
                api = retrofit.getVerificationCode(
                    mobile,
                    AppConfig.VERIFICATION_CODE_LOGIN
                )

                onSuccess {
                    Toast.makeText(this@LoginActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                    // Counts down 60 s in 1 s ticks. The label shows whole seconds by integer
                    // division, so 45300 ms left shows 45. The button stays disabled until
                    // `onFinish` re-enables it with the resend text.
                    codeTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            binding.getVerificationCode.text = "${millisUntilFinished / 1000} 秒"
                            binding.getVerificationCode.isEnabled = false
                        }

                        override fun onFinish() {
                            binding.getVerificationCode.text = "重新发送"
                            binding.getVerificationCode.isEnabled = true
                        }
                    }.start()

                }
                onFail { msg, code ->
                    Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
    private fun loginWithVerificationCode(){
        // Code login requires the agreement checkbox, just as the code request does.
        if (!binding.cbIsReadPrivacyPolicy.isChecked){
            Toast.makeText(this,"请认真阅读并同意《青云票据服务平台协议》&《青云票据隐私政策》",Toast.LENGTH_SHORT).show()
        }else {
            retrofit<Token>(this, this) {

                val mobile = binding.userMoblie.text.trim().toString()
                val verificationCode = binding.verifyCode.text.trim().toString()
                // Both values are trimmed, so whitespace-only input counts as empty and stops the
                // request.
                if (mobile.isEmpty() || verificationCode.isEmpty()) {
                    Toast.makeText(this@LoginActivity, "请完善登录信息后重试", Toast.LENGTH_SHORT).show()
                    return@retrofit
                }

                api = retrofit.loginWithVerify(
                    mobile,
                    verificationCode
                )

                // The token goes to `openMainActivity`, which validates it before anything is
                // stored.
                onSuccess { openMainActivity(it) }
                onFail { msg, code ->
                    Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
                }

            }
        }
    }
    private fun loginWithPassword(){
        // Password login sends the trimmed account text and password with no agreement-checkbox
        // check.
        retrofit<Token>(this, this) {
            val mobile = binding.userMoblie.text.trim().toString()
            val password = binding.etLoginPassword.text.trim().toString()
            if (mobile.isEmpty() || password.isEmpty()) {
                Toast.makeText(this@LoginActivity, "请完善登录信息后重试", Toast.LENGTH_SHORT).show()
                return@retrofit
            }

            api = retrofit.login(
                mobile,
                password
            )

            onSuccess { openMainActivity(it) }
            onFail { msg, code ->
                Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
    /**
     * Starts in password mode; the switch button flips it and reconfigures the fields.
     */
    var isPasswordLogin = true
    /**
     * Rejects a null token or a null or empty token string with a toast and stays on this screen.
     */
    fun openMainActivity(token: Token?) {

        if (null == token) {
            Toast.makeText(this@LoginActivity, "数据错误", Toast.LENGTH_SHORT).show()
            return
        }
        if (token.token.isNullOrEmpty()) {
            Toast.makeText(this@LoginActivity, "数据错误", Toast.LENGTH_SHORT).show()
            return
        }

        // The token is saved before the user-info request is made, so it is stored even if that
        // request later fails.
        SharedUtil.putString("token", token.token)

        retrofit<UserInfoBean>(this, this) {
            api = retrofit.getNewUserInfo()
            onSuccess {
                // A null profile leaves `MyApplication.userInfo` unchanged, but navigation still
                // goes ahead.
                if (null != it)
                    MyApplication.userInfo = it
                val intent = Intent()
                // `FLAG_ACTIVITY_CLEAR_TASK` with `FLAG_ACTIVITY_NEW_TASK` clears the existing
                // task, so Back from the main screen does not return to login.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setClass(this@LoginActivity, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
            // On failure the token stays saved while the user remains on the login screen.
            onFail { msg, code ->
                Toast.makeText(this@LoginActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        // The countdown would go on updating this screen's views after it is gone.
        codeTimer?.cancel()
        // The timer is cancelled before the base class tears down the activity.
        super.onDestroy()
    }
}
