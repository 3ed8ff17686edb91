/*
 * Shows four bundled images stacked on one screen, each sized to the full screen width and a
 * fixed-ratio height. All the work happens in initView: the screen width is read once, and each of
 * the four Glide bitmap loads captures it in its own callback. That callback resizes its image
 * view and then sets the bitmap. The header back button closes the activity, while doBusiness and
 * widgetClick do nothing.
 */
package cn.calromex.qyunbill.activity

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityCompanyCultureBinding
import cn.calromex.qyunbill.utils.SystemArgumentsUtil
import cn.calromex.qyunbill.view.HeadView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class CompanyCultureActivity : YzBaseActivity<ActivityCompanyCultureBinding>() {
    override fun initView() {
        // Read once before any load starts, so all four callbacks size their views against the
        // same width.
        val screenWidth = SystemArgumentsUtil.getScreenWidth(this)
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        // Loading as a bitmap into a custom target lets the view be resized when the image
        // arrives; the bitmap's own dimensions are never used for sizing.
        Glide.with(this).asBitmap().load(R.mipmap.one)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.oneImg.layoutParams.also {
                        it.width = screenWidth
                        // The height is the width times a fixed factor, truncated to an int: a
                        // width of 1080 px gives 545.625, so 545 px.
                        it.height = (screenWidth * 0.5052083333333334).toInt()
                        // Reassigning layoutParams is what asks the view to lay out again;
                        // changing the fields on the existing object alone does not.
                        binding.oneImg.layoutParams = it
                        binding.oneImg.setImageBitmap(resource)
                    }
                }
            })
        // Same sizing as the first image, applied to twoImg.
        Glide.with(this).asBitmap().load(R.mipmap.two)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.twoImg.layoutParams.also {
                        it.width = screenWidth
                        it.height = (screenWidth * 0.5052083333333334).toInt()
                        binding.twoImg.layoutParams = it
                        binding.twoImg.setImageBitmap(resource)
                    }
                }
            })
        // Same sizing again, applied to threeImg.
        Glide.with(this).asBitmap().load(R.mipmap.three)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.threeImg.layoutParams.also {
                        it.width = screenWidth
                        it.height = (screenWidth * 0.5052083333333334).toInt()
                        binding.threeImg.layoutParams = it
                        binding.threeImg.setImageBitmap(resource)
                    }
                }
            })
        // Same sizing for the last image, fourImg.
        Glide.with(this).asBitmap().load(R.mipmap.four)
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    binding.fourImg.layoutParams.also {
                        it.width = screenWidth
                        it.height = (screenWidth * 0.5052083333333334).toInt()
                        binding.fourImg.layoutParams = it
                        binding.fourImg.setImageBitmap(resource)
                    }
                }
            })
    }

    override fun doBusiness() {}

    override fun widgetClick(v: View) {}
}
