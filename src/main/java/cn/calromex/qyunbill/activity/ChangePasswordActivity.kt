/*
 * Shows a change-password screen whose only behaviour is set in initView: the header's back button
 * calls finish() and the status bar takes the header's background colour. widgetClick and
 * doBusiness are empty, so nothing is submitted from here.
 */
package cn.calromex.qyunbill.activity

import android.view.View
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityChangePasswordBinding
import cn.calromex.qyunbill.view.HeadView

/**
 * @ClassName: cn.calromex.qyunbill.activity.ChangePasswordActivity
 * @Description: 修改密码
 */
class ChangePasswordActivity: YzBaseActivity<ActivityChangePasswordBinding>() {
    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        window.statusBarColor = binding.headView.headViewBg
    }

    override fun widgetClick(v: View?) {

    }

    override fun doBusiness() {
    }
}
