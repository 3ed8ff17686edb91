/*
 * Shows the channels screen; the only behaviour set up here is the header's back button closing
 * the activity.
 */
package cn.calromex.qyunbill.activity

import android.view.View
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityChannelsBinding
import cn.calromex.qyunbill.view.HeadView

/**
 * @ClassName: cn.calromex.qyunbill.activity.ChannelsActivity
 */
class ChannelsActivity :YzBaseActivity<ActivityChannelsBinding>() {
    override fun initView() {
        // Back in the header finishes the activity; unlike the sibling screens, the status bar
        // colour is not changed.
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
    }

    override fun doBusiness() {
            TODO("Not yet implemented")
    }

    override fun widgetClick(v: View?) {
            TODO("Not yet implemented")
    }
}
