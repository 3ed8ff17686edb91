/*
 * Static screen whose only behaviour is a header back button that closes the activity and a status
 * bar tinted with the header's background colour; doBusiness and widgetClick are empty.
 */
package cn.calromex.qyunbill.activity

import android.view.View

import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityContactUsBinding
import cn.calromex.qyunbill.view.HeadView

class ContactUsActivity : YzBaseActivity<ActivityContactUsBinding>() {
    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        // Uses whatever colour the header reports at this point in initView.
        window.statusBarColor = binding.headView.getHeadViewBg()
    }

    override fun doBusiness() {

    }

    override fun widgetClick(v: View) {

    }
}
