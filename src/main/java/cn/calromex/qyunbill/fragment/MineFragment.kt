/*
 * Builds the account page: it wires buttons to other screens, sets up a channel list and fills
 * names, balances and channel amounts from two network requests. init registers the click handlers
 * and the pull-to-refresh listener, then creates the list and its adapter. loadNet sends two
 * independent requests: user info fills the name and balance fields, and fund information fills
 * the channel list, the invest button and the total. The expand or collapse state of the channel
 * list is held only in the toggle label's text. A pull-to-refresh simply runs loadNet again.
 */
package cn.calromex.qyunbill.fragment

import android.Manifest
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calromex.qyunbill.AppConfig
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.activity.BanksActivity
import cn.calromex.qyunbill.activity.CompanyCultureActivity
import cn.calromex.qyunbill.activity.FundsActivity
import cn.calromex.qyunbill.activity.MainActivity
import cn.calromex.qyunbill.activity.NewGuidelinesActivity
import cn.calromex.qyunbill.activity.OrdersActivity
import cn.calromex.qyunbill.activity.RechargeWithdrawalActivity
import cn.calromex.qyunbill.activity.SettingActivity
import cn.calromex.qyunbill.activity.ZbRechargeActivity
import cn.calromex.qyunbill.adapter.AmountChannelAdapter
import cn.calromex.qyunbill.bean.AmountChannelBean
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.bean.UserInfoBean
import cn.calromex.qyunbill.bean.ZbRechargeBean
import cn.calromex.qyunbill.databinding.FragmentMineBinding
import cn.calromex.qyunbill.dialog.MessageDialog
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.AppUtil
import cn.calromex.qyunbill.utils.StringUtil
import com.zalmetro.exj.YzBaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MineFragment : YzBaseFragment<FragmentMineBinding>(), OnRefreshListener {

    /**
     * notifyAdapter clears and refills this same list object instead of assigning a new one,
     * because this is the instance passed to the adapter in initRcv.
     */
    lateinit var channels: ArrayList<ChannelAmount>
    lateinit var channelAdapter: AmountChannelAdapter

    override fun init() {
        // changeShowchannelText flips the label and returns the new state, so this first call
        // inverts the layout's starting label. For example, a label containing 详情 becomes 收起↑ and
        // the list is shown.
        changeRcvState(changeShowchannelText())

        binding.settingBtn.setOnClickListener { startActivity(SettingActivity::class.java) }

        binding.checkOrders.setOnClickListener { startActivity(OrdersActivity::class.java) }

        binding.checkFund.setOnClickListener { startActivity(FundsActivity::class.java) }

        binding.thirdAccount.setOnClickListener { startActivity(BanksActivity::class.java) }

        binding.invest.setOnClickListener { onZbRecharge() }

        binding.withdrawal.setOnClickListener { startActivity(RechargeWithdrawalActivity::class.java, bundleOf("type" to 2)) }

        binding.newGuideline.setOnClickListener {
            startActivity(
                NewGuidelinesActivity::class.java,
                bundleOf("x" to 1500, "y" to 13646, "imageRes" to R.mipmap.banner_three_details, "title" to "新手指引")
            )
        }

        binding.company.setOnClickListener { startActivity(CompanyCultureActivity::class.java) }

        // This cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException when the button is clicked.
        binding.notic.setOnClickListener { (activity as MainActivity).onTabSelected(2) }

        binding.showChannelAmount.setOnClickListener { changeRcvState(changeShowchannelText()) }

        binding.callUs.setOnClickListener {
            MessageDialog.Builder()
                .setTitleText("联系方式")
                .setMessageText(" 服务时间：8:30 - 20:00 \n 客服热线：${mContext.resources.getString(R.string.service_phone)}")
                .setIsCancelTouchOutSide(true)
                .setCancel("复制", MessageDialog.OnCancelClick {
                    val cmb: ClipboardManager = mContext.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies the same phone resource that the dialog message shows.
                    cmb.text = mContext.resources.getString(R.string.service_phone)
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_LONG).show()
                })
                .setPositive("拨打") {
                    // The call is placed only when requestPermissions returns true; otherwise this
                    // handler does nothing more. The activity!! throws if the fragment is
                    // detached.
                    if (AppUtil.requestPermissions(
                            activity!!,
                            arrayOf(Manifest.permission.CALL_PHONE),
                            AppConfig.REQUEST_PERMISSON_CODE
                        )
                    ) {
                        AppUtil.showActionCall(mContext, mContext.resources.getString(R.string.service_phone))
                    }
                }
                .build(activity)
                .show()
        }

        // After this, a pull gesture reaches onRefresh, which reruns both requests in loadNet.
        binding.srMine.setOnRefreshListener(this)

        // channels and channelAdapter are lateinit, so this must run before notifyAdapter is
        // reached, or reading them throws.
        initRcv()
    }

    private fun initRcv() {
        channels = ArrayList()
        channelAdapter = AmountChannelAdapter(channels)
        binding.channelRcv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.channelRcv.adapter = channelAdapter
    }

    private fun changeRcvState(isShow: Boolean) {
        binding.channelRcv.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * The label text is the only record of the state. A label containing 详情 means collapsed, so it
     * switches to the expanded label and returns true; any other text switches back and returns
     * false.
     */
    private fun changeShowchannelText(): Boolean {
        return if (binding.showChannelAmount.text.contains("详情")) {
            binding.showChannelAmount.text = "收起↑"
            true
        } else {
            binding.showChannelAmount.text = "详情↓"
            false
        }
    }

    override fun widgetClick(view: View) {

    }

    override fun loadNet() {
        // Only this request stops the refresh indicator, on both success and failure. The
        // indicator can therefore stop before the channel request finishes.
        BaseRetrofit.retrofit<UserInfoBean>(this, activity) {
            api = BaseRetrofit.retrofit.getNewUserInfo()

            onSuccess { data ->
                if (binding.srMine.isRefreshing) {
                    binding.srMine.finishRefresh()
                }

                if (data != null) {
                    MyApplication.userInfo = data

                    // Falls back to the phone number when lname is null.
                    binding.userName.text = if (data.userinfo.lname == null) data.userinfo.uphone else data.userinfo.lname
                    binding.freezeMoney.text = StringUtil.formatMoney(data.money)
                    binding.holdPortion.text = StringUtil.formatMoney(data.benjin)
                }
            }

            onFail { msg, errorCode ->
                if (binding.srMine.isRefreshing) {
                    binding.srMine.finishRefresh()
                }

                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }

        // This request runs independently of the user-info request. Its failure handler is empty,
        // so errors leave the list and total unchanged.
        BaseRetrofit.retrofit<AmountChannelBean>(this) {
            api = BaseRetrofit.retrofit.getFundInformation()

            onSuccess { data ->
                if (data != null) {
                    data.amtList?.let {
                        notifyAdapter(it)
                    } ?: run {
                        binding.showChannelAmount.text = ""
                        binding.showChannelAmount.isEnabled = false
                    }

                    // Runs whether or not amtList is present; bindData handles a null list itself.
                    bindData(data)
                }
            }

            onFail { msg, errorCode -> }
        }
    }

    private fun notifyAdapter(amtlist: ArrayList<ChannelAmount>) {
        channels.clear()
        channels.addAll(amtlist)
        // Redraws every row, because the whole contents were replaced.
        channelAdapter.notifyDataSetChanged()
    }

    private fun bindData(bean: AmountChannelBean) {
        binding.invest.visibility = View.GONE
        bean.amtList?.let {
            for (amt in it) {
                // The invest button shows only while a channel has id 1; each load hides it first.
                if (amt.id == 1) {
                    binding.invest.visibility = View.VISIBLE
                }
            }
        }

        // The total comes from allavailableAmt as sent by the server, not from summing the channel
        // rows.
        binding.totalMoney.text = StringUtil.formatMoney(bean.allavailableAmt)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadNet()
    }

    /**
     * The recharge screen opens only after this request succeeds with data, which is passed under
     * "zbInfo". A null result opens nothing, and a failure shows the message in a toast.
     */
    fun onZbRecharge() {
        BaseRetrofit.retrofit<ZbRechargeBean>(this) {
            api = BaseRetrofit.retrofit.zbRecharge()

            onSuccess { data ->
                data?.let {
                    startActivity(ZbRechargeActivity::class.java, bundleOf("zbInfo" to data))
                }
            }

            onFail { msg, errorCode ->
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
