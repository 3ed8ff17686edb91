/*
 * Builds the home screen: init wires up the news list, the guide button, the "check all" link,
 * pull-to-refresh and the image banner, and loadNet fills in the notice line, the news list and
 * the first loan card from one index request. The news list and its adapter are created once in
 * initRcv and shared with loadNet, which changes the list's contents in place and then notifies
 * the adapter. Both lateinit fields must be set by init before loadNet runs, or reading them
 * throws. The banner and the guide button both open the same guide screen with an image size,
 * image and title.
 */
package cn.calromex.qyunbill.fragment

import android.graphics.Color
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.activity.BillDetailsActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.NewGuidelinesActivity
import cn.calromex.qyunbill.activity.NewsDetailActivity
import cn.calromex.qyunbill.adapter.NewsAdapter
import cn.calromex.qyunbill.adapter.banner.HomeBannerAdapter
import cn.calromex.qyunbill.bean.HomeBannerBean
import cn.calromex.qyunbill.bean.IndexResult
import cn.calromex.qyunbill.bean.NewsBean
import cn.calromex.qyunbill.databinding.FragmentHomeBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.utils.SystemArgumentsUtil
import cn.calromex.qyunbill.view.RecyclerViewSpacesItemDecoration
import com.zalmetro.exj.YzBaseFragment
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.RectangleIndicator

class HomeFragment : YzBaseFragment<FragmentHomeBinding>() {
    /**
     * Same instance that NewsAdapter is built with, so loadNet must clear and refill it rather
     * than assign a new list, or the adapter would keep showing the old one.
     */
    lateinit var newsList: ArrayList<NewsBean>
    lateinit var newsAdapter: NewsAdapter
    override fun init() {
        initRcv()
        initNewGuideLines()
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException on click.
        binding.checkAllNews.setOnClickListener {
            (activity as MainActivity).onTabSelected(2)
        }
        // Each pull reloads everything; loadNet ends the refresh animation on both success and
        // failure.
        binding.srHome.setOnRefreshListener {
            loadNet()
        }
        initBanner(SystemArgumentsUtil.getScreenWidth(requireContext()))
    }
    private fun initNewGuideLines(){
        // Button height keeps a fixed ratio to the usable width: if width is 728 px, scale is 2.0
        // and height is (2.0 * 93.5).toInt() = 187 px.
        val width = getScreenWidth() - DimensionUtil.dp2px(context!!, 12f)
        val scale = width / 364.0
        binding.btnNewGuidelines.layoutParams.height =  (scale * 93.5).toInt()
        binding.btnNewGuidelines.setOnClickListener{
            // Same bundle keys and values as the third banner entry, so the button and that banner
            // open the same guide page.
            startActivity(NewGuidelinesActivity::class.java, bundleOf("x" to 1500, "y" to 13646, "imageRes" to R.mipmap.banner_three_details, "title" to "新手指引"))
        }
    }
    private fun initRcv(){
        newsList = ArrayList()
        binding.rcvNews.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        // Adds the spacing only when none is present, so running init again on the same view does
        // not stack decorations and double the gap.
        if (binding.rcvNews.itemDecorationCount == 0){
            binding.rcvNews.addItemDecoration(RecyclerViewSpacesItemDecoration(HashMap<String,Any>()
                .apply {
                    put("bottom_decoration",DimensionUtil.dp2px(context!!, 1f))
                }))
        }
        newsAdapter = NewsAdapter(newsList)
        // The adapter reports only the clicked item's id, which is forwarded as newsId.
        newsAdapter.setOnNewsItemClickListener(object : NewsAdapter.OnNewsItemClickListener{
            override fun onNewsItemClick(id: Int) {
                startActivity(NewsDetailActivity::class.java, bundleOf("newsId" to id))
            }
        })
        binding.rcvNews.adapter = newsAdapter
    }
    private fun getScreenWidth(): Int{
        return SystemArgumentsUtil.getScreenWidth(context!!)
    }
    /**
     * 初始化广告
     */
    private fun initBanner(screenWidth : Int) {
        binding.homeBanner
            .setIndicator(RectangleIndicator(context))
            .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
            .setIndicatorNormalColor(Color.parseColor("#FFFFFF"))
            .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
            .setIndicatorWidth(5,12)
            .setIndicatorHeight(4)
        binding.homeBanner.setBannerGalleryEffect(10, 10)
        // Banner height scales with width: if width is 720 px, scale is 2.0 and height is 300 px.
        val width = screenWidth - DimensionUtil.dp2px(context!!, 16f)
        val scale = width / 360.0
        binding.homeBanner.layoutParams.height = (150 * scale).toInt()
        val homeBannerBeanList = ArrayList<HomeBannerBean>()
        // Each entry holds thumbnail, detail image, the x and y values for the guide screen, and a
        // title.
        homeBannerBeanList.add(HomeBannerBean(R.mipmap.banner_one,R.mipmap.banner_one_details,900,2949,"安全"))
        homeBannerBeanList.add(HomeBannerBean(R.mipmap.banner_two,R.mipmap.banner_two_details,900,1500,"便捷"))
        homeBannerBeanList.add(HomeBannerBean(R.mipmap.banner_three,R.mipmap.banner_three_details,1500,13646,"新手指引"))
        homeBannerBeanList.add(HomeBannerBean(R.mipmap.banner_four,R.mipmap.banner_four_details,900,1500,"高效"))
        val adapter = HomeBannerAdapter(homeBannerBeanList)
        // Banner items are HomeBannerBean, and their image size, image and title are passed to the
        // guide screen.
        adapter.setOnBannerListener { data, position -> data.let {
            startActivity(NewGuidelinesActivity::class.java,bundleOf(
                "x" to it.imageWidth,
                "y" to it.imageHeight,
                "imageRes" to it.image,
                "title" to it.title
            ))
        } }
        binding.homeBanner.setAdapter(adapter)
    }

    override fun loadNet() {
        // One index request feeds the notice, news and loan sections; each section is skipped when
        // its part of the result is null.
        BaseRetrofit.retrofit<IndexResult>(this, activity) {
            api = BaseRetrofit.retrofit.index()
            onSuccess { result ->
                run {
                    // Checked so the spinner is only finished when a pull started it.
                    if (binding.srHome.isRefreshing){
                        binding.srHome.finishRefresh()
                    }
                    // Only the first notice is shown; an empty list leaves the previous text and
                    // click target.
                    result?.notices?.let { notices ->
                        if (notices.isNotEmpty()) {
                            binding.notic.text = notices[0].biaot
                            binding.notic.setOnClickListener {
                                startActivity(NewsDetailActivity::class.java,bundleOf("newsId" to notices[0].id))
                            }
                        }
                    }
                    result?.medias?.let { medias ->
                        if (medias.size != 0){
                            newsList.clear()
                            newsList.addAll(medias)
                            newsAdapter.notifyDataSetChanged()
                        }
                    }
                    result?.loaninfos?.let { loaninfos ->
                        if (loaninfos.size == 0 ){
                            binding.billLl.visibility = View.GONE
                        }else{
                            binding.billLl.visibility = View.VISIBLE
                            // Only the first loan fills the card.
                            val bean = loaninfos[0]
                            binding.billTitle.text = bean.ltitle
                            binding.billMoney.text = StringUtil.formatMoney(bean.lmoney)
                            binding.billAllMoney.text = StringUtil.formatMoney(bean.lmoney)
                            // Any mortgagetype other than "0", "1" or "2" leaves the label's
                            // previous text.
                            when(bean.mortgagetype){
                                "0" ->{
                                    binding.billLastMoney.text = "银票"
                                }
                                "1" ->{
                                    binding.billLastMoney.text = "商票"
                                }
                                "2" ->{
                                    binding.billLastMoney.text = "财票"
                                }
                            }
                            binding.periodDays.text = "${bean.lperiod}天"
                            // The listener captures this bean, so a later refresh replaces it with
                            // the new first loan's id.
                            binding.buyBill.setOnClickListener {
                                startActivity(BillDetailsActivity::class.java, bundleOf("loanId" to bean.id))
                            }
                        }
                    }
                }
            }
            onFail { msg, code ->
                run {
                    if (binding.srHome.isRefreshing){
                        binding.srHome.finishRefresh()
                    }
                    // The failure message is shown as given; the code argument is not used.
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun widgetClick(view: View) {
    }

}
