/*
 * Settings screen that maps each row to navigation or an account action. Banks and change-password
 * open their own activities, while both policy rows open WebActivity and differ only by the "what"
 * extra, 0 or 3. Logging out after confirmation and deleting the account after a successful
 * request end the same way: stored SharedUtil data is cleared and WelcomeActivity starts in a
 * fresh task. Deletion gets the password from CancelYourAccountDialog and only leaves the screen
 * if the server call succeeds.
 */
package cn.calromex.qyunbill.activity

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivitySettingBinding
import cn.calromex.qyunbill.dialog.CancelYourAccountDialog
import cn.calromex.qyunbill.dialog.MessageDialog
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.SharedUtil
import cn.calromex.qyunbill.view.HeadView

class SettingActivity : YzBaseActivity<ActivitySettingBinding>() {
    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        // Colors the status bar with the header's background so the two read as one bar.
        window.statusBarColor = binding.headView.headViewBg

        binding.banks.setOnClickListener {
            startActivity(BanksActivity::class.java)
        }

        binding.changeUserPassword.setOnClickListener {
            startActivity(ChangePasswordInnerActivity::class.java)
        }

        binding.PrivacyPolicy.setOnClickListener {
            //隐私政策
            startActivity(WebActivity::class.java, bundleOf("what" to 0))
        }

        binding.Privacy.setOnClickListener {
            startActivity(WebActivity::class.java, bundleOf("what" to 3))
        }

        binding.logoutBtn.setOnClickListener {
            MessageDialog.Builder()
                .setMessageText("您确定要退出登录吗？")
                .setCancel("取消", null)
                .setPositive("确定", object : MessageDialog.OnPositiveClick {
                    override fun onPositiveClick() {
                        SharedUtil.clearShared()
                        val intent = Intent()
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back
                        // cannot return to screens of the logged-out user.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.setClass(this@SettingActivity, WelcomeActivity::class.java)
                        startActivity(intent)
                        finish()
                    }
                })
                .build(this).show()
        }

        binding.deleteAccount.setOnClickListener {
            val dialog = CancelYourAccountDialog()
            dialog.setOnCancelYourAccountListener(object: CancelYourAccountDialog.OnCancelYourAccountListener {
                override fun onCancelYourAccountComplete(pwd: String) {
                    deleteAccount(pwd)
                }
            })
            // The tag lets the fragment manager identify this dialog instance.
            dialog.show(supportFragmentManager, "accountDialog")
        }
    }

    private fun deleteAccount(pwd: String) {
        BaseRetrofit.retrofit(this,this) {
            // The password from the dialog is sent unchanged.
            setApi(BaseRetrofit.retrofit.deleteAccount(pwd))
            onSuccess {
                SharedUtil.clearShared()
                val intent = Intent()
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.setClass(this@SettingActivity, WelcomeActivity::class.java)
                startActivity(intent)
                finish()
            }
            // On failure the user stays here and sees the message as a toast.
            onFail { msg, _ ->
                Toast.makeText(this@SettingActivity,msg,Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Nothing is loaded here, since all behaviour is wired in initView.
     */
    override fun doBusiness() {
    }

    override fun widgetClick(v: View) {
    }

}
