/*
 * Shows bank account details in a horizontally swiped gallery banner, with the text fields below
 * following whichever card is selected or tapped. initView sets up the header back action, the
 * status bar colour and the banner. doBusiness then either binds a preset Bank or fetches the
 * withdrawal bank list into the shared bankBeans list. Every display path ends in bindBankData,
 * which copies five Bank fields into the views.
 */
package cn.calromex.qyunbill.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.adapter.banner.BankBannerAdapter
import cn.calromex.qyunbill.bean.Bank
import cn.calromex.qyunbill.bean.WithdrawalBankBean
import cn.calromex.qyunbill.databinding.ActivityBanksBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.utils.SystemArgumentsUtil
import cn.calromex.qyunbill.view.HeadView
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.listener.OnPageChangeListener

class BanksActivity : YzBaseActivity<ActivityBanksBinding>() {

    /**
     * Built in initBanner around bankBeans; its click listener routes the tapped Bank to
     * bindBankData.
     */
    lateinit var bankBannerAdapter: BankBannerAdapter
    /**
     * When non-null, doBusiness shows this bank directly and makes no network request.
     */
    var bankBean: Bank? = null
    /**
     * Reading this before initBanner assigns it throws UninitializedPropertyAccessException, so
     * the banner must be set up before doBusiness or a page change uses it.
     */
    lateinit var bankBeans: ArrayList<Bank>

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        // Tints the status bar with the header's background colour.
        window.statusBarColor = binding.headView.headViewBg

        initBanner(SystemArgumentsUtil.getScreenWidth(this))
    }

    private fun initBanner(screenWidth: Int) {
        // The page listener reads this list; the banner adapter copies it. doBusiness refills it
        // in place and never replaces it.
        bankBeans = ArrayList()

        val layoutParams: ViewGroup.LayoutParams = binding.bankBanner.layoutParams
        layoutParams.width = screenWidth
        // Height is about 0.533 of the width, so a 1080 px wide screen gives roughly 576 px; toInt
        // drops any fraction.
        layoutParams.height = (screenWidth * 0.5333333333333333).toInt()
        binding.bankBanner.layoutParams = layoutParams

        // Gallery mode leaves neighbouring cards partly visible at the sides.
        binding.bankBanner.setBannerGalleryEffect(10, 10)
        binding.bankBanner.setOrientation(Banner.HORIZONTAL)

        bankBannerAdapter = BankBannerAdapter(bankBeans)
        // Tapping a card binds its bank, the same result as swiping to it.
        bankBannerAdapter.setOnBannerListener { data, _ ->
            bindBankData(data)
        }
        binding.bankBanner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // position indexes bankBeans, which holds the same items that setDatas gave the
                // banner.
                bindBankData(bankBeans[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })


        binding.bankBanner.setAdapter(bankBannerAdapter)

        binding.bankBanner
                .setIndicator(binding.bankBannerIndicator, false)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
        // Indicator sizes and margins are converted from dp to px so they scale with screen
        // density.
        binding.bankBanner
                .setIndicatorWidth(DimensionUtil.dp2px(this, 4.0f),
                        DimensionUtil.dp2px(this, 5.0f))
                .setIndicatorMargins(IndicatorConfig.Margins(0, 0,
                        DimensionUtil.dp2px(this, 37.0f),
                        DimensionUtil.dp2px(this, 7.0f)))
                .setIndicatorNormalColor(Color.GRAY)
                .setIndicatorSelectedColor(Color.BLACK)
    }

    override fun initParms(bundle: Bundle?) {

    }

    override fun doBusiness() {
        if (bankBean == null) {
            BaseRetrofit.retrofit<WithdrawalBankBean>(this, this) {
                setApi(BaseRetrofit.retrofit.withdrawal())
                onSuccess { data ->
                    data?.run {
                        // The list is cleared and refilled rather than reassigned, so the page
                        // listener keeps seeing the same instance; the adapter keeps its own copy.
                        bankBeans.clear()
                        bankBeans.addAll(data.bankList)
                        // Hands the refilled list to the banner so its pages redraw.
                        binding.bankBanner.setDatas(bankBeans)

                        // Fills the fields with the first bank before any swipe; an empty list
                        // leaves them unchanged.
                        if (data.bankList.isNotEmpty()) {
                            bindBankData(data.bankList[0])
                        }
                    }
                }

                // On failure the message is shown and the screen closes, since it has no bank to
                // show.
                onFail { msg, code ->
                    Toast.makeText(this@BanksActivity, msg, Toast.LENGTH_SHORT).show()
                    this@BanksActivity.finish()
                }
            }

        } else {
            bindBankData(bankBean!!)
        }
    }

    override fun widgetClick(v: View?) {
    }

    /**
     * The parameter shadows the bankBean property; only the text views change, not the property.
     */
    fun bindBankData(bankBean: Bank) {
        binding.bankName2.text = bankBean.bankname
        binding.bankNo2.text = bankBean.bankno
        binding.userMoblie.text = bankBean.phone
        binding.bankCode.text = bankBean.branchno
        binding.verifyTime.text = bankBean.rtime
    }
}
