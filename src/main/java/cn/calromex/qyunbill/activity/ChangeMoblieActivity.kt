/*
 * Shows the change-phone-number screen: initView wires the header's back button to finish() and
 * tints the status bar with the header's background colour. widgetClick and doBusiness are empty,
 * so the screen takes no actions of its own.
 */
package cn.calromex.qyunbill.activity

import android.view.View
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityChangeMoblieBinding
import cn.calromex.qyunbill.view.HeadView

/**
 * @ClassName: cn.calromex.qyunbill.activity.ChangeMoblieActivity
 * @Description: 更换手机号码
 */
class ChangeMoblieActivity : YzBaseActivity<ActivityChangeMoblieBinding>() {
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
