/*
 * Screen for adding a bank card; its view setup only makes the header's back button close the
 * activity and gives the status bar the header's background color.
 */
package cn.calromex.qyunbill.activity

import android.view.View

import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityAddBankBinding
import cn.calromex.qyunbill.view.HeadView

/**
 * 添加银行卡
 **/
class AddBankActivity : YzBaseActivity<ActivityAddBankBinding>() {

    override fun doBusiness() {
    }

    override fun widgetClick(v: View) {
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        window.statusBarColor = binding.headView.headViewBg
    }
}
