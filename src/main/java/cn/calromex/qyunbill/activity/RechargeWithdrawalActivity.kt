/*
 * Shows a recharge or withdrawal form, depending on the "type" extra, and lets the user pick a
 * funding channel and enter an amount. The confirm button submits that amount through cashOut.
 * doBusiness loads the fund information, which fills the channel list and the total balance.
 * Tapping a channel records its id in thirdId, offers its available balance to the "allin" button
 * and loads the bank card bound to it. onTextChanged keeps the amount field in a money format, and
 * shiShiQuXian checks the amount and thirdId before submitting.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.adapter.FreeAmountChannelAdapter
import cn.calromex.qyunbill.bean.AmountChannelBean
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.bean.WithdrawalBankBean
import cn.calromex.qyunbill.databinding.ActivityRechargeWithdrawalBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.view.HeadView
import java.math.BigDecimal

class RechargeWithdrawalActivity : YzBaseActivity<ActivityRechargeWithdrawalBinding>(), TextWatcher {

    /**
     * The value 1 selects the recharge labels and any other value selects the withdrawal labels;
     * initParms overwrites this default of 2.
     */
    var type = 2
    var bankBean: WithdrawalBankBean? = null
    var bankId: Int? = null

    /**
     * Id of the tapped channel. It is null until a channel is chosen, and while it is null
     * shiShiQuXian refuses to submit.
     */
    var thirdId: Int? = null

    /**
     * Text that the "allin" button copies into the amount field. It stays empty until a channel is
     * tapped.
     */
    var allinAmount = ""

    lateinit var channels: ArrayList<ChannelAmount>
    lateinit var channelAdapter: FreeAmountChannelAdapter

    override fun widgetClick(v: View?) {
    }

    override fun initParms(bundle: Bundle?) {
        // If the bundle is null or has no Int under "type", this cast throws.
        type = bundle?.get("type") as Int
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        window.statusBarColor = binding.headView.headViewBg
        if (type == 1) {//充值
            binding.headView.setCentreTitle("充值")
            binding.typeMessage.text = "充值金额"
            binding.money.hint = "请输入充值金额"
            binding.allin.visibility = View.GONE
            binding.complete.text = "确认充值"
        } else {//提现
            binding.headView.setCentreTitle("提现")
            binding.typeMessage.text = "提现金额"
            binding.money.hint = "请输入提现金额"
            binding.allin.visibility = View.VISIBLE
            binding.complete.text = "确认提现"
            binding.withdrawableBalance.visibility = View.GONE
        }
        // The bank row stays hidden until getBank answers for a chosen channel.
        binding.swithBankLayout.visibility = View.GONE
        binding.allin.setOnClickListener {
            binding.money.setText(allinAmount)
            binding.money.setSelection(binding.money.text.toString().trim().length)
        }
        binding.complete.setOnClickListener {
            shiShiQuXian()
        }
        binding.money.addTextChangedListener(this)
        initRcv()
    }

    private fun initRcv() {

        channels = arrayListOf()
        channelAdapter = FreeAmountChannelAdapter(channels)
        // Selection is single-choice: every channel is unchecked first, then only the tapped one
        // is checked, and notifyDataSetChanged redraws the rows.
        channelAdapter.setOnClick {
            channels.forEach { channel ->
                channel.isChecked = false
            }


            binding.withdrawableBalance.text = "可用余额￥" + it.disposableAmt + "元"
            it.isChecked = true
            binding.withdrawableBalance.visibility = View.VISIBLE
            // If the channel has no disposableAmt, "allin" fills in "0.0".
            allinAmount = it.disposableAmt?.toString() ?: "0.0"
            channelAdapter.notifyDataSetChanged()
            thirdId = it.id
            getBank(it.id)
        }
        // 垂直显示

        binding.channelRcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // 设置渠道列表的适配器

        binding.channelRcv.adapter = channelAdapter
    }

    /**
     * Shows the bank bound to the channel as name plus last four digits; for example, a bankno
     * ending in 5678 under name X shows "X(5678)". On failure the row is still shown with whatever
     * text it had before.
     */
    private fun getBank(id: Int) {
        BaseRetrofit.retrofit(this, this) {
            setApi(BaseRetrofit.retrofit.getTheBankWithChannel(id))
            onSuccess {
                binding.swithBankLayout.visibility = View.VISIBLE
                val bankno = it?.userBank?.bankno
                val bankname = it?.userBank?.bankname
                val lastFour = bankno?.substring((bankno.length - 4), bankno.length)
                binding.swithBank.text = "$bankname($lastFour)"
            }
            onFail { msg, code ->
                Toast.makeText(this@RechargeWithdrawalActivity, msg, Toast.LENGTH_SHORT).show()
                binding.swithBankLayout.visibility = View.VISIBLE

            }
        }
    }

    private fun shiShiQuXian() {
        // Blank or non-numeric input gives null, and zero or negative amounts are rejected as
        // well.
        val amount = binding.money.text.toString().trim().toBigDecimalOrNull()
        if (amount == null || amount.toDouble() <= 0) {
            Toast.makeText(
                this,
                "提现金额不正确", Toast.LENGTH_SHORT
            ).show()
            return
        }
        if (thirdId == null) {
            Toast.makeText(this, "请选择提现渠道", Toast.LENGTH_SHORT).show()
            return
        }

        BaseRetrofit.retrofit(this, this) {
            setApi(
                BaseRetrofit.retrofit.cashOut(
                    thirdId!!,
                    amount.toString()
                )
            )
            onSuccess {
                Toast.makeText(
                    this@RechargeWithdrawalActivity,
                    "提现申请已成功，到账时间约为T+1。",
                    Toast.LENGTH_SHORT
                ).show()
                finish()
            }
            onFail { msg, code ->
                Toast.makeText(this@RechargeWithdrawalActivity, msg, Toast.LENGTH_SHORT).show()

            }
        }

    }

    override fun doBusiness() {

        BaseRetrofit.retrofit(this, this) {

            setApi(BaseRetrofit.retrofit.getFundInformation())
            onSuccess {
                // A null body changes nothing, and a null amtList leaves the channel list as it
                // was.
                if (it == null) return@onSuccess
                it.amtList?.let { amtList -> notifyAdapter(amtList) }
                bindData(it)
            }
            onFail { msg, code ->

            }
        }
    }

    /**
     * Clears and refills the list object that initRcv passed to the adapter rather than assigning
     * a new list, so initRcv must have run before this is called.
     */
    internal fun notifyAdapter(amtlist: ArrayList<ChannelAmount>) {
        channels.clear()
        channels.addAll(amtlist)
        channelAdapter.notifyDataSetChanged()

    }

    internal fun bindData(bean: AmountChannelBean) {
        binding.amount.text = StringUtil.formatMoney(bean.alldisposableAmt)
    }


    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    /**
     * Each setText below fires this watcher again, which is why every rewrite returns at once. A
     * leading zero followed by a digit empties the field ("05" becomes ""), while "0." passes
     * through.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val text = binding.money.text.toString().trim()
        if (text.startsWith("0") && text.length > 1 && text[1].toString() != ".") {
            binding.money.setText("")
            return
        }
        if (text.startsWith(".")) {
            // A "0" goes before a leading ".": ".5" becomes "0.5", with the cursor at its end.
            binding.money.setText("0$text")
            binding.money.setSelection(text.length + 1)
            return
        }
        // Input ending in "." is left alone while the user is still typing. Otherwise the decimals
        // are cut to two: "12.345" becomes "12.34", with the cursor moved to the end.
        if (text.contains(".") && text[text.length - 1].toString() != ".") {
            val split: List<String> = text.split(".")
            if (split[1].length > 2) {
                binding.money.setText(split[0] + "." + split[1].substring(0, 2))
                binding.money.setSelection(binding.money.text.toString().trim().length)
                return
            }
        }

    }
}
