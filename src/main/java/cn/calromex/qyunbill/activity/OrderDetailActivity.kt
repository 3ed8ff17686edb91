/*
 * Shows the details of one order, identified by the orderId in the launch Bundle. A missing or
 * zero id makes initParms show a toast and close the screen. doBusiness fetches the order and
 * fills the screen from the top-level result and its optional invest, paper and loaninfo sections;
 * a missing section leaves its views untouched. When the result carries iid, a button appears that
 * opens RechargeActivity with a ShowZZBean, and the contract view is hidden. The contract button
 * opens WebActivity on the contract path, and a failed request shows a toast and closes the
 * screen.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.OrderDetailResult
import cn.calromex.qyunbill.bean.ShowZZBean
import cn.calromex.qyunbill.databinding.ActivityOrderDetailBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.utils.TimeUtil
import cn.calromex.qyunbill.view.HeadView

class OrderDetailActivity : YzBaseActivity<ActivityOrderDetailBinding>() {
    private var lid: Int? = null

    override fun initParms(parms: Bundle?) {
        // A missing key defaults to 0, which the check below treats as an invalid order.
        lid = parms?.getInt("orderId", 0)
        if (lid == 0) {
            Toast.makeText(this, "订单参数错误", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        window.statusBarColor = binding.headView.headViewBg
    }

    override fun doBusiness() {
        BaseRetrofit.retrofit<OrderDetailResult>(this, this) {
            api = BaseRetrofit.retrofit.getOrderDetail(lid!!)
            onSuccess {
                it?.let {
                    // accounted is treated as a fraction and truncated: 0.357 gives 35.7, which
                    // becomes "约为35%".
                    binding.accounted.text = "约为${(it.accounted.toDouble() * 100).toInt()}%"
                    if (it.iid != null) {
                        binding.checkZzInfo.visibility = View.VISIBLE
                        binding.hetong.visibility = View.GONE
                        // The !! calls require every field passed here to be non-null whenever iid
                        // is set; if any one is null, this throws.
                        val bean = ShowZZBean(
                            it.eName!!,
                            it.bankNo!!,
                            it.bankName!!,
                            it.province!!,
                            it.bankBranch!!,
                            it.iid!!,
                            it.msg!!
                        )
                        // The bean is built once, here, and every click passes that same instance
                        // to showInfo.
                        binding.checkZzInfo.setOnClickListener { showInfo(bean) }
                    }
                }
                it?.invest?.let {
                    binding.orderId.text = it.ordid
                    binding.billBuyMoney.text = "${StringUtil.formatMoney(it.imoney)} \n" +
                            " (服务费：${StringUtil.formatMoney(it.fee)}元，代持费：${StringUtil.formatMoney(it.generation)}元)"
                    // This listener is set only when invest is present; it passes what=1 and that
                    // invest's htongpath to WebActivity.
                    binding.checkHt.setOnClickListener { _ ->
                        val bundle = bundleOf()
                        bundle.putInt("what", 1)
                        bundle.putString("url", it.htongpath)
                        startActivity(WebActivity::class.java, bundle)
                    }
                }
                it?.paper?.let {
                    binding.loanNo.text = it.pNo
                    binding.bankNo.text = it.pAcceptorBankNo
                    binding.acceptor.text = it.pAcceptorName
                    binding.paperMoney.text = StringUtil.formatMoney(it.pMoney)
                    binding.billCreateTime.text = TimeUtil.timeStampToDate(it.pStime, "yyyy-MM-dd")
                    binding.billEndTime.text = TimeUtil.timeStampToDate(it.pEtime, "yyyy-MM-dd")
                }
                it?.loaninfo?.let {
                    it.mortgagetype?.let {
                        // Only the codes "0", "1" and "2" have labels; any other value leaves
                        // loanType unchanged.
                        when (it) {
                            "0" -> binding.loanType.text = "银-银行"
                            "1" -> binding.loanType.text = "商-国企"
                            "2" -> binding.loanType.text = "财-上市"
                        }
                    }
                    // Only 0 shows "无"; any other value shows "是". The same rule applies to iscg.
                    binding.ismortgage.text = if (it.ismortgage == 0) "无" else "是"
                    binding.iscg.text = if (it.iscg == 0) "无" else "是"
                }
            }
            onFail {msg, _ ->
                Toast.makeText(this@OrderDetailActivity, msg, Toast.LENGTH_SHORT).show()
                // Unlike a missing section, a failed request closes the screen.
                finish()
            }
        }
    }

    fun showInfo(bean: ShowZZBean) {
        // bundleOf accepts the bean only if ShowZZBean is Parcelable or Serializable; otherwise it
        // throws IllegalArgumentException.
        startActivity(RechargeActivity::class.java, bundleOf("info" to bean))
    }

    override fun widgetClick(v: View) {

    }
}
