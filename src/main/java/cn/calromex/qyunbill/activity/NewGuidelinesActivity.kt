/*
 * Shows one drawable image scaled to the screen width, keeping the aspect ratio given by the
 * passed width and height, under a titled head view. initParms reads "x", "y", "imageRes" and
 * "title" from the bundle before initView uses them. If any of the three numbers is zero, the
 * screen shows a toast and closes.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast

import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityNewGuidelinesBinding
import cn.calromex.qyunbill.utils.SystemArgumentsUtil
import cn.calromex.qyunbill.view.HeadView

import com.bumptech.glide.Glide

class NewGuidelinesActivity : YzBaseActivity<ActivityNewGuidelinesBinding>() {

    var bitmapWidth = 0

    var bitmapHeight = 0

    var imageRes = 0

    var title : String = ""

    override fun initParms(bundle: Bundle?) {
        bundle?.let {
            bitmapWidth = it.getInt("x")
            bitmapHeight = it.getInt("y")
            imageRes = it.getInt("imageRes")
            title = it.getString("title","")
        }
    }

    override fun initView() {
        // getInt returns 0 for a missing key, so an absent value also ends up here.
        if (bitmapWidth == 0 || bitmapHeight == 0 || imageRes == 0){
            Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        binding.headView.setCentreTitle(title)
        binding.headView.setOnHeadViewListener(object  :HeadView.OnHeadViewListener{
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        // Sets the status bar color to match the head view's background.
        window.statusBarColor = binding.headView.headViewBg
        val screenWidth = SystemArgumentsUtil.getScreenWidth(this)
        // Uses Double to avoid integer division. For example, a 1080 screen over a width of 540
        // gives a scale of 2.0, so a height of 900 becomes 1800.
        val scale :Double = screenWidth.toDouble() / bitmapWidth
        val layoutParams = binding.newGuidelines.layoutParams
        layoutParams.width = screenWidth
        layoutParams.height = (bitmapHeight * scale).toInt()
        binding.newGuidelines.layoutParams = layoutParams
        Glide.with(this)
            .load(imageRes)
            .into(binding.newGuidelines)
    }

    override fun doBusiness() {
    }

    override fun widgetClick(v: View) {
    }
}
