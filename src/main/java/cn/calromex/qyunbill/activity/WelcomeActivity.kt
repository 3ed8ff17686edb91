/*
 * Runs the start-up sequence: a version check, then an update dialog or the privacy consent
 * dialog, then a user-info fetch that opens the next screen. Each step calls the next from its
 * callback, so the order is fixed: doBusiness, showUpdateDialog or showPrivacyPolicyDialog,
 * checkUserLogin, jumpToWhere. Consent and first-run state persist through SharedUtil under
 * "isAgree" and "isGuide", so later launches skip those prompts. The fetched user is stored in
 * MyApplication.userInfo, and this screen finishes after handing off to another activity or when
 * the user declines.
 */
package cn.calromex.qyunbill.activity

import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.UpdateBean
import cn.calromex.qyunbill.bean.UserInfoBean
import cn.calromex.qyunbill.databinding.ActivityWelcomeBinding
import cn.calromex.qyunbill.dialog.MessageDialog
import cn.calromex.qyunbill.dialog.UpdateDialog
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.AppUtil
import cn.calromex.qyunbill.utils.SharedUtil
import cn.calromex.qyunbill.utils.StringUtil

class WelcomeActivity : YzBaseActivity<ActivityWelcomeBinding>(), UpdateDialog.OnUpdateAppListener {

    override fun initView() {}

    override fun widgetClick(v: View) {}

    override fun doBusiness() {
        // Asks the server for the latest "android" version; the result decides whether the update
        // dialog appears.
        BaseRetrofit.retrofit(this) {
            setApi(BaseRetrofit.retrofit.checkAppVersion("android"))
            onSuccess {
                // A null response or an unreadable versionName goes on to the privacy check, as an
                // equal version does.
                if (it != null) //检查应用版本更新
                    AppUtil.getPackageInfo(this@WelcomeActivity)?.versionName?.let { name ->
                        val newParts = it.version.vVersionno.split(".")
                        val thisParts = name.split(".")
                        // The major part is joined with the formatted minor and patch parts into
                        // one string, which is parsed to an Int so versions compare as numbers.
                        val newVersion = (newParts[0] + StringUtil.formatVersion(newParts[1]) + StringUtil.formatVersion(newParts[2])).toInt()
                        val thisVersion = (thisParts[0] + StringUtil.formatVersion(thisParts[1]) + StringUtil.formatVersion(thisParts[2])).toInt()
                        Log.e(TAG, "doBusiness: $newVersion ===== $thisVersion")
                        // Only a strictly newer server version shows the update dialog.
                        if (newVersion > thisVersion)
                            showUpdateDialog(it)
                        else showPrivacyPolicyDialog()
                    } ?: showPrivacyPolicyDialog()
                else showPrivacyPolicyDialog()
            }
            // A failed version check skips the privacy dialog and goes straight to the user-info
            // request.
            onFail { msg, _ ->
                Toast.makeText(this@WelcomeActivity, msg, Toast.LENGTH_SHORT).show()
                checkUserLogin()
            }
        }
    }

    override fun onUpdateClick(downloadUrl: String) {}

    /**
     * A mandatory update cannot be declined, so cancelling closes this screen. An optional one
     * continues to the privacy check, as an equal version does.
     */
    override fun onCancelUpdateClick(isMust: Boolean) {
        if (isMust)
            finish()
        else showPrivacyPolicyDialog()
    }

    /**
     * 显示隐私协议窗口
     */
    private fun showPrivacyPolicyDialog() {
        // Once consent is stored, later launches go directly to the login check.
        if (SharedUtil.getBoolean("isAgree", false)) {
            checkUserLogin()
        } else {
            // Builds the consent text from two parts that each have their own link; because of the
            // safe call, the message is null if the first part is null.
            val message = StringUtil.clickableString(
                "请先阅读并同意《青云票据服务平台协议》",
                "《青云票据服务平台协议》", "#F12836",
                clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // "what" selects the page WebActivity shows: 0 for the platform agreement
                        // here and 3 for the privacy policy below.
                        startActivity(WebActivity::class.java, bundleOf("what" to 0))
                    }
                })?.append(
                StringUtil.clickableString(
                    "和《青云票据隐私政策》",
                    "《青云票据隐私政策》", "#F12836",
                    clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            startActivity(WebActivity::class.java, bundleOf("what" to 3))
                        }
                    }
                )
            )
            MessageDialog.Builder().setMessage(message).setCancel("拒绝", onCancelClick = object :
                MessageDialog.OnCancelClick {
                override fun onCancelClick() {
                    // Rejecting closes the screen without saving consent, so the dialog returns on
                    // the next launch.
                    finish()
                }
            }).setPositive("同意", onPositiveClick = object : MessageDialog.OnPositiveClick {
                override fun onPositiveClick() {
                    // Consent is saved before moving on, so it persists even if the next request
                    // fails.
                    SharedUtil.putBoolean("isAgree", true)
                    checkUserLogin()
                }
            }).build(this).show()
        }
    }

    /**
     * 显示更新App窗口
     */
    private fun showUpdateDialog(data: UpdateBean) {
        val updateDialog = UpdateDialog(data)
        // Routes the dialog's buttons back to onUpdateClick and onCancelUpdateClick on this
        // activity.
        updateDialog.setOnUpdateAppListener(this)
        updateDialog.show(supportFragmentManager, "dialog")
    }

    /**
     * 验证用户信息
     */
    private fun checkUserLogin() {
        BaseRetrofit.retrofit(this) {
            setApi(BaseRetrofit.retrofit.getNewUserInfo())
            onSuccess { bean ->
                if (!SharedUtil.getBoolean("isGuide", false)) {
                    binding.textView.visibility = View.VISIBLE
                    binding.textView.setOnClickListener {
                        SharedUtil.putBoolean("isGuide", true)
                        jumpToWhere(bean)
                        finish()
                    }
                } else {
                    jumpToWhere(bean)
                    finish()
                }
            }
            onFail { msg, _ ->
                Toast.makeText(this@WelcomeActivity, msg, Toast.LENGTH_SHORT).show()
                // Any failure to load user info sends the user to login.
                startActivity(LoginActivity::class.java)
                finish()
            }
        }
    }

    /**
     * 加载用户信息成功后进行跳转页面 ，判断跳转首页或登陆页面
     */
    fun jumpToWhere(userInfoBean: UserInfoBean?) {
        // A non-null bean is stored globally before MainActivity opens, so that screen can read
        // it; a null bean leads to login.
        userInfoBean?.also {
            MyApplication.userInfo = it
            startActivity(MainActivity::class.java)
        } ?: startActivity(LoginActivity::class.java)
    }
}
