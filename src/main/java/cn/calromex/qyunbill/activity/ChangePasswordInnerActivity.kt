/*
 * Lets the user change their password. initView shows the stored phone number and wires the
 * confirm button to changePassword. That method trims the three inputs and stops at the first
 * failed check with a toast. Only then does it send the old, new and confirmation passwords to the
 * server; success closes the screen, and failure keeps it open with the server's message.
 */
package cn.calromex.qyunbill.activity

import android.view.View
import android.widget.Toast
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityChangePasswordInnerBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.view.HeadView

/**
 * @ClassName: cn.calromex.qyunbill.activity.ChangePasswordInnerActivity
 * @Description: 修改密码
 */
class ChangePasswordInnerActivity : YzBaseActivity<ActivityChangePasswordInnerBinding>() {
    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        window.statusBarColor = binding.headView.headViewBg

        // If any link in the userInfo chain is null, the phone view keeps its layout text.
        MyApplication.userInfo?.userinfo?.uphone?.run{
            binding.phone.text = this
        }

        binding.confirmButton.setOnClickListener { changePassword() }
    }

    private fun changePassword() {
        // Trimming makes an input of only spaces count as empty.
        val oldPass = binding.oldPassword.text.trim().toString()
        val newPass = binding.newPassword.text.trim().toString()
        val confirmPass = binding.confirmPassword.text.trim().toString()

        if (oldPass.isEmpty()) {
            Toast.makeText(this, "旧密码不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        if (newPass.isEmpty()) {
            Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show()
            return
        }
        // Rejects a blank confirmation and any mismatch, for example new "abc" against confirm
        // "abd".
        if (confirmPass.isEmpty() || confirmPass != newPass) {
            Toast.makeText(this, "二次密码不一致", Toast.LENGTH_SHORT).show()
            return
        }

        BaseRetrofit.retrofit<Any>(this, this) {
            setApi(BaseRetrofit.retrofit.changePassword(oldPass, newPass, confirmPass))
            onSuccess {
                Toast.makeText(this@ChangePasswordInnerActivity, "密码修改成功", Toast.LENGTH_SHORT).show()
                finish()
            }

            // The screen stays open so the user can correct the input and retry.
            onFail { msg, _ ->
                Toast.makeText(this@ChangePasswordInnerActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun widgetClick(v: View?) {

    }

    override fun doBusiness() {
    }

}
