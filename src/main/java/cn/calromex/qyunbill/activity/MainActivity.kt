/*
 * Hosts the app's four-page main screen and, when it starts, checks whether the user's third-party
 * payment channels are authenticated. initView fills the ViewPager with four fragments and links
 * it to the TabLayout, whose custom tab views switch icons between selected and normal. doBusiness
 * asks for the channel status and shows AuthenticationChannelDialog when any channel is not open.
 * That dialog's callbacks lead to account creation, ThirdAccountActivity or logout. Returning from
 * ThirdAccountActivity with RESULT_OK under request code 1000 runs the status query again, so the
 * dialog can reappear.
 */
package cn.calromex.qyunbill.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.FragmentPagerAdapter

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.adapter.FragmentAdapter
import cn.calromex.qyunbill.bean.ChannelQueryResult
import cn.calromex.qyunbill.bean.CreateZbResult
import cn.calromex.qyunbill.databinding.ActivityMainBinding
import cn.calromex.qyunbill.dialog.AuthenticationChannelDialog
import cn.calromex.qyunbill.fragment.BillMarketFragment
import cn.calromex.qyunbill.fragment.HomeFragment
import cn.calromex.qyunbill.fragment.MineFragment
import cn.calromex.qyunbill.fragment.NewsFragment
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.SharedUtil

import com.google.android.material.tabs.TabLayout

class MainActivity : YzBaseActivity<ActivityMainBinding>(), AuthenticationChannelDialog.OnAuthenticationSelectedListener{
    override fun initView() {
        initViewpager()
    }

    /**
     * The flag starts true and is cleared by any entry whose utIsOpen is not 1. For example,
     * values [1, 0] show the dialog and [1, 1] do not. An empty thirdPays list or a null result
     * shows nothing.
     */
    override fun doBusiness() {
        with(BaseRetrofit) {
            retrofit<ChannelQueryResult>(this@MainActivity) {
                setApi(BaseRetrofit.retrofit.zbAuthenticationStatusQuery())
                onSuccess {
                    if (it != null) {
                        var isAllAuthentication = true
                        it.thirdPays.forEach { pay ->
                            if (pay.utIsOpen != 1) isAllAuthentication = false
                        }
                        if (!isAllAuthentication){
                            val authenticationChannelDialog = AuthenticationChannelDialog(it)
                            authenticationChannelDialog.setOnAuthenticationSelectedListener(this@MainActivity)
                            authenticationChannelDialog.show(supportFragmentManager,"AuthenticationDialog")
                        }
                    }
                }
                onFail { msg, _ ->
                    Toast.makeText(this@MainActivity, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun widgetClick(v: View) {}

    /**
     * Builds the bundle for ThirdAccountActivity in priority order: the serialized irResult under
     * "user", then the tlIDCard name and code, then empty strings. It starts that activity with
     * request code 1000 so onActivityResult can recheck the status. On failure it runs doBusiness
     * again, which may reopen the dialog, and shows the message.
     */
    private fun createZbAccount(){
        with(BaseRetrofit) {
            retrofit<CreateZbResult> {
                setApi(BaseRetrofit.retrofit.bindZBThirdPartyAccount())
                onSuccess {
                    Log.e(TAG, "doBusiness: $it")
                    if (it != null){
                        var bundle : Bundle? = null
                        it.irResult?.let { user ->
                            bundle = Bundle().apply {
                                putSerializable("user",user)
                            }
                        }
                        // This is reached only when irResult was null, so irResult wins when both
                        // are present. tlIDCard is used only if its name is non-null; the code may
                        // still be null.
                        if (bundle == null){
                            it.tlIDCard?.name?.let { name ->
                                bundle = Bundle().apply {
                                    putString("name",name)
                                    putString("code",it.tlIDCard?.code)
                                }
                            }
                        }
                        // This fallback guarantees a non-null bundle holding empty name and code.
                        if (bundle == null){
                            bundle = Bundle().apply {
                                putString("name","")
                                putString("code","")
                            }
                        }
                        startActivityForResult(ThirdAccountActivity::class.java,bundle,1000)
                    }
                }
                onFail { msg, _ ->
                    doBusiness()
                    Toast.makeText(this@MainActivity, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Code 1000 matches the one used by createZbAccount and tl. Only a RESULT_OK return triggers a
     * fresh status check.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK){
            doBusiness()
        }
    }

    /**
     * Titles are indexed by tab position and must follow the fragment order in initViewpager.
     */
    val tabTitles : ArrayList<String> = arrayListOf("首页", "大厅",
        "速览", "我的")

    private fun initViewpager() {
        val list = arrayListOf(HomeFragment(),BillMarketFragment(), NewsFragment(), MineFragment())
        binding.vpMain.adapter = FragmentAdapter(list,supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // A limit of 4 with four pages keeps every page created.
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT still resumes only the visible one.
        binding.vpMain.offscreenPageLimit = 4
        // This creates the tabs from the adapter, so initTablayout has to run after it.
        binding.tablayoutMain.setupWithViewPager(binding.vpMain)
        initTablayout()
    }

    /**
     * Tab 0 is selected before the listener is attached, so its selected icon is set by hand here.
     * Later icon changes come only from the listener, keyed on positions 0 to 3.
     */
    private fun initTablayout(){
        for (i in 0 until  binding.tablayoutMain.tabCount){
            val tab = binding.tablayoutMain.getTabAt(i)
            val customView = View.inflate(this,R.layout.layout_main_tab_item,null)
            val customIv = customView.findViewById<ImageView>(R.id.iv_main_tabitem)
            val customTv = customView.findViewById<TextView>(R.id.tv_main_tabitem)
            when(i){
                0 -> {
                    tab!!.select()
                    customIv.setImageResource(R.mipmap.tab_item_home_selected)
                }
                1 -> {
                    customIv.setImageResource(R.mipmap.tab_item_bill_market_normal)
                }
                2 -> {
                    customIv.setImageResource(R.mipmap.tab_item_news_normal)
                }
                3 -> {
                    customIv.setImageResource(R.mipmap.tab_item_mine_normal)
                }
            }
            customTv.text = tabTitles[i]
            tab!!.customView = customView
        }
        // Each position maps to one icon pair: home, bill market, news, mine. A position above 3
        // changes nothing.
        binding.tablayoutMain.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                when(tab!!.position){
                    0 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_home_normal)
                    }
                    1 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_bill_market_normal)
                    }
                    2 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_news_normal)
                    }
                    3 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_mine_normal)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(tab!!.position){
                    0 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_home_selected)
                    }
                    1 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_bill_market_selected)
                    }
                    2 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_news_selected)
                    }
                    3 -> {
                        tab.customView!!.findViewById<ImageView>(R.id.iv_main_tabitem).setImageResource(R.mipmap.tab_item_mine_selected)
                    }
                }
            }

        })
    }

    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    var exitTime: Long = 0
    // A second back press within 3 s closes the activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.action == KeyEvent.ACTION_DOWN)) {
            // With a toast at t, a press at t+2000 gives 2000 and finishes the activity. A press
            // at t+3500 shows the toast again and resets the time.
            if (System.currentTimeMillis() - exitTime > 3000) {
                Toast.makeText(this, "再次返回退出青云", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Switches pages by index. setupWithViewPager keeps the selected tab, and so its icon, in step
     * with the page.
     */
    fun onTabSelected(position: Int){
        binding.vpMain.currentItem = position
    }

    /**
     * Clears the shared preferences, then starts LoginActivity with NEW_TASK and CLEAR_TASK. This
     * empties the current task so back cannot return to this screen.
     */
    override fun onExitAppClick() {
        SharedUtil.clearShared()
        val intent = Intent()
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        intent.setClass(this, LoginActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun zb() {
        createZbAccount()
    }

    /**
     * Opens account binding with no bundle under the same request code, so success leads to a
     * status recheck.
     */
    override fun tl() {
        startActivityForResult(ThirdAccountActivity::class.java,null,1000)
    }
}
