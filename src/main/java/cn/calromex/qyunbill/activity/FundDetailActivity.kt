/*
 * Static screen that only wires the header's back button to finish the activity and paints the
 * status bar in the header's background colour; doBusiness and widgetClick do nothing.
 */
package cn.calromex.qyunbill.activity

import android.view.View

import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityFundDetailBinding
import cn.calromex.qyunbill.view.HeadView

class FundDetailActivity : YzBaseActivity<ActivityFundDetailBinding>() {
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
