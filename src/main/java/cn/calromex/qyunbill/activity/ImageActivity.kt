/*
 * Shows one image chosen through launch extras, given either as a URL or as a resource id.
 * initParms stores both values, and doBusiness then starts a Glide load for each one that is set.
 * If both are set, the resource load is issued second into the same view, and Glide replaces the
 * earlier request on that target, so the resource is the one shown.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.view.View

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityImageBinding
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.view.HeadView

import com.bumptech.glide.Glide

class ImageActivity : YzBaseActivity<ActivityImageBinding>() {
    private var imageRes: Int? = null
    private var imageUrl: String? = null
    override fun initParms(parms: Bundle?) {
        parms?.let {
            imageUrl = it.getString("imageUrl")
            // getInt returns 0 when the key is absent, so after this line imageRes is 0 rather
            // than null whenever a bundle exists; that is why doBusiness also checks for 0.
            imageRes = it.getInt("imageRes")
        }
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        window.statusBarColor = binding.headView.getHeadViewBg()
    }

    override fun doBusiness() {
        imageUrl?.let {
            // The URL is passed through StringUtil.toFullUrl first, and icon_non_data is shown
            // until the image loads.
            Glide.with(this).load(StringUtil.toFullUrl(it))
                .placeholder(R.drawable.icon_non_data).into(binding.image)
        }
        if (imageRes != null && imageRes != 0) {
            imageRes?.let {
                Glide.with(this).load(it)
                    .placeholder(R.drawable.icon_non_data).into(binding.image)
            }
        }
    }

    override fun widgetClick(v: View) {

    }
}
