/*
 * Registration screen: the register button stays disabled until the name, phone, code and password
 * fields all hold non-blank text, and a tap on it runs local checks before sending the form
 * through BaseRetrofit. The activity is its own text watcher, so it recomputes the button state
 * after each edit. A code request sends the trimmed phone number and, on success, starts a
 * 60-second countdown that locks the code button. The timer is kept in a field so onDestroy can
 * cancel it.
 */
package cn.calromex.qyunbill.activity

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.AppConfig
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityRegisterBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.StringUtil

class RegisterActivity : YzBaseActivity<ActivityRegisterBinding>(), TextWatcher {

    /**
     * Null until the first code request succeeds, then holds the running or finished countdown.
     */
    private var codeTimer: CountDownTimer? = null

    override fun initView() {
        // Starts disabled because every field is empty; afterTextChanged turns it on once all four
        // required fields have text.
        binding.userRegister.isEnabled = false

        binding.loginNow.text = StringUtil.clickableString("已有账号，立即登录", "立即登录",
            "#1D2C5A", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    finish()
                }
            }
        )
        // Without LinkMovementMethod the ClickableSpan in this text would not receive taps.
        binding.loginNow.movementMethod = LinkMovementMethod.getInstance()

        binding.btnPrivacyPolicy.text = StringUtil.clickableString("我已阅读并同意《青云票据服务平台协议》",
            "《青云票据服务平台协议》", "#1D2C5A", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(WebActivity::class.java, bundleOf("what" to 0))
                }
            })?.append(StringUtil.clickableString("和《青云票据隐私政策》",
            "《青云票据隐私政策》", "#1D2C5A", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(WebActivity::class.java, bundleOf("what" to 3))
                }
            }))
        binding.btnPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()

        binding.getVerificationCode.setOnClickListener {
            getVerificationCode()
        }

        binding.userRegister.setOnClickListener {
            verificationRegisterInfo()
        }

        // 输入框监听
        binding.userName.addTextChangedListener(this)
        // The referrer field tjr is not watched, so it never affects whether the button is
        // enabled.
        binding.userMoblie.addTextChangedListener(this)
        binding.userPassword.addTextChangedListener(this)
        binding.verifyCode.addTextChangedListener(this)
    }

    override fun widgetClick(v: View?) {
    }

    override fun doBusiness() {
    }

    /**
     * Checks run in a fixed order: policy checkbox, name, phone, code, password. The first failure
     * shows a toast and stops. Lengths are measured after trimming, so "  abc12  " counts as 5
     * characters and fails the 6-character minimum. The phone is only checked for being non-empty.
     */
    private fun verificationRegisterInfo() {
        if (!binding.cbIsReadPrivacyPolicy.isChecked) {
            Toast.makeText(
                this,
                "请认真阅读并同意\n《青云票据服务平台协议》\n&\n《青云票据隐私政策》",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val lname = binding.userName.text.toString().trim()
        if (lname.isEmpty()) {
            Toast.makeText(this, "请设置用户名", Toast.LENGTH_SHORT).show()
            return
        }
        if (lname.length < 6) {
            Toast.makeText(this, "用户名不能小于6位", Toast.LENGTH_SHORT).show()
            return
        }
        val uphone = binding.userMoblie.text.toString().trim()
        if (uphone.isEmpty()) {
            Toast.makeText(this, "请设置手机号", Toast.LENGTH_SHORT).show()
            return
        }
        val verifyCode = binding.verifyCode.text.toString().trim()
        if (verifyCode.isEmpty()) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
            return
        }
        val password = binding.userPassword.text.toString().trim()
        if (password.isEmpty()) {
            Toast.makeText(this, "请设置登录密码", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.length < 6) {
            Toast.makeText(this, "用户密码不能小于6位", Toast.LENGTH_SHORT).show()
            return
        }
        // The referrer is optional and is passed on as superior even when blank.
        val tjr = binding.tjr.text.toString().trim()
        userRegister(lname, password, uphone, verifyCode, tjr)
    }

    private fun userRegister(lname: String, pass: String, uphone: String,
                             verify: String, tjr: String) {
        BaseRetrofit.retrofit(this, this) {
            val data = HashMap<String, Any>()
            data["lname"] = lname
            data["pass"] = pass
            data["uphone"] = uphone
            data["verify"] = verify
            data["superior"] = tjr
            setApi(BaseRetrofit.retrofit.register(data))
            // On success the screen closes and returns to the screen that opened it, the same as
            // the login link does.
            onSuccess {
                Toast.makeText(this@RegisterActivity, "注册成功", Toast.LENGTH_SHORT).show()
                finish()
            }
            onFail { msg, _ ->
                Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun getVerificationCode() {
        BaseRetrofit.retrofit(this, this) {
            val uphone = binding.userMoblie.text.toString().trim()
            // This check runs inside the request block, and the return leaves it before setApi is
            // called.
            if (uphone.isEmpty()) {
                Toast.makeText(this@RegisterActivity, "手机号不能为空", Toast.LENGTH_SHORT).show()
                return@retrofit
            }
            setApi(BaseRetrofit.retrofit.getVerificationCode(uphone, AppConfig.VERIFICATION_CODE_REGISTER))
            onSuccess {
                Toast.makeText(this@RegisterActivity, "验证码已发送", Toast.LENGTH_SHORT).show()
                // 倒计时
                codeTimer = object: CountDownTimer(60 * 1000, 1000) {
                    @SuppressLint("SetTextI18n")
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division truncates, so at 59,500 ms remaining the label shows 59
                        // seconds.
                        binding.getVerificationCode.text = "重新获取(${millisUntilFinished / 1000} 秒)"
                        // The button is disabled again on every tick, which keeps a second request
                        // from starting until the countdown ends.
                        binding.getVerificationCode.isEnabled = false
                    }

                    // Re-enabling the button here is the only way it becomes usable again after a
                    // successful send.
                    override fun onFinish() {
                        binding.getVerificationCode.text = "重新发送"
                        binding.getVerificationCode.isEnabled = true
                    }

                }.start()
            }
            onFail { msg, _ ->
                Toast.makeText(this@RegisterActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // This checks all four fields, not only the one just edited. A field that contains only
        // spaces counts as blank.
        binding.userRegister.isEnabled = binding.userName.text.toString().trim().isNotBlank()
                && binding.userMoblie.text.toString().trim().isNotBlank()
                && binding.verifyCode.text.toString().trim().isNotBlank()
                && binding.userPassword.text.toString().trim().isNotBlank()
    }

    override fun onDestroy() {
        // The countdown would go on updating this screen's views after it is gone.
        codeTimer?.cancel()
        super.onDestroy()
    }
}
