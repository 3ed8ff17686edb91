/*
 * Shows whether a third-party account is bound and decides whether the user may leave. doBusiness
 * asks for the channel status and, from the thirdPays entries, sets the state label, description,
 * button text and isBack. The button then closes the screen, asks for the status again, or calls
 * createZbAccount, which requests binding and opens ThirdAccountActivity with either user or ID
 * card data. Back is blocked while isBack is false.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.ChannelQueryResult
import cn.calromex.qyunbill.bean.CreateZbResult
import cn.calromex.qyunbill.databinding.ActivityAuthViftyResultBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.net.BaseRetrofit.retrofit
import cn.calromex.qyunbill.view.HeadView

class AuthViftyResultActivity : YzBaseActivity<ActivityAuthViftyResultBinding>() {

    /**
     * Set true only for a thirdId 2 entry under review or a bound thirdId 1 entry; while false,
     * back and the back key are ignored.
     */
    var isBack = false


    /**
     * Runs again from the 查询进度 button and after a failed bind. If the list is null or no entry
     * matches, the earlier UI and isBack stay as they were.
     */
    override fun doBusiness() {
        retrofit<ChannelQueryResult>(this) {
            api = BaseRetrofit.retrofit.zbAuthenticationStatusQuery()
            onSuccess {
                it?.thirdPays?.forEach { pay ->
                    if (pay.thirdId == 2) {
                        if (pay.utIsOpen == 1) {
                            isBack = true
                            binding.stateName.text = "审核中"
                            binding.desc.text = ""
                            binding.requestJd.text = "确定"
                            return@onSuccess
                        }
                    }
                    if (pay.thirdId == 1) {
                        // For example, utIsOpen 3 shows 绑定失败 with the result's iResult or a
                        // default text. A value outside 0..3 changes nothing but still ends the
                        // loop below.
                        when (pay.utIsOpen) {
                            0 -> {
                                isBack = false
                                binding.stateName.text = "未绑定"
                                binding.desc.text = ""
                                binding.requestJd.text = "前往绑定"
                            }
                            1 -> {
                                isBack = true
                                binding.stateName.text = "绑定成功"
                                binding.desc.text = ""
                                binding.requestJd.text = "确定"
                            }
                            2 -> {
                                isBack = false
                                binding.stateName.text = "审核中"
                                binding.desc.text = ""
                                binding.requestJd.text = "查询进度"
                            }
                            3 -> {
                                isBack = false
                                binding.stateName.text = "绑定失败"
                                binding.desc.text = it.iResult ?: "绑定失败，请重新绑定"
                                binding.requestJd.text = "重新绑定"

                            }
                        }
                        // 只处理第一个 thirdId 为 1 的项
                        return@onSuccess
                    }
                }
            }
            onFail { msg, _ ->
                Toast.makeText(this@AuthViftyResultActivity, msg, Toast.LENGTH_LONG).show()
            }
        }
    }


    override fun widgetClick(v: View) {

    }

    /**
     * 绑定 ZB 第三方账号
     */
    private fun createZbAccount() {
        retrofit<CreateZbResult> {
            api = BaseRetrofit.retrofit.bindZBThirdPartyAccount()
            onSuccess {
                Log.e(TAG, "doBusiness: $it")
                // A null result ends the handler without opening any screen.
                it ?: return@onSuccess
                //有 irResult 时带上用户信息，否则带上身份证信息
                it.irResult?.let { user ->
                    val bundle = Bundle().apply {
                        putSerializable("user", user)
                    }
                    startActivityForResult(ThirdAccountActivity::class.java, bundle, 1000)
                }?: run {
                    // If tlIDCard or its name is null, the bundle is null and ThirdAccountActivity
                    // is still started with request code 1000.
                    val bundle = it.tlIDCard?.let { card ->
                        card.name?.let { name ->
                            Bundle().apply {
                                putString("name", name)
                                putString("code", card.code)
                            }
                        }
                    }

                    startActivityForResult(ThirdAccountActivity::class.java, bundle, 1000)
                }
            }
            // The status is asked for again first, so the labels show the server's current state,
            // then the error is shown.
            onFail { msg, _ ->
                doBusiness()
                Toast.makeText(this@AuthViftyResultActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun initView() {
        // With the header hidden, the way out is this button, or back once isBack is true.
        binding.headView.visibility = View.GONE
        binding.headView.setOnHeadViewRightListener(object : HeadView.OnHeadViewRightListener {
            override fun onHeadViewRightClicked() {
                finish()
            }
        })

        binding.requestJd.setOnClickListener {
            if (isBack) {
                finish()
            } else {
                // Compares against the label doBusiness sets, so both texts must change together;
                // 前往绑定 and 重新绑定 start binding.
                if (binding.requestJd.text == "查询进度") {
                    doBusiness()
                } else {
                    createZbAccount()
                }
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored until the status allows leaving.
        if (!isBack) return
        super.onBackPressed()
    }

    /**
     * The back key is caught here as well as in onBackPressed, so the block holds on either path.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is held while isBack is false; once allowed it goes through the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isBack) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
