/*
 * Shows one bill's details, loaded by loanId, and runs the purchase flow for it. initParms must
 * set loanId before doBusiness requests the details. bindData fills the views and then stores the
 * result in data, which the amount watcher and investClick need before they do anything. A valid
 * amount leads to a payment-channel request and ChannelSelectorDialog. That dialog calls back into
 * onYueBuy, onTLZZClick or onZbRecharge, which open InvestVerifyDialog or a recharge screen and
 * then reload the details or leave.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.AmountChannelBean
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.bean.LoanDetailBean
import cn.calromex.qyunbill.bean.ShowZZBean
import cn.calromex.qyunbill.bean.ZbRechargeBean
import cn.calromex.qyunbill.databinding.ActivityBillDetailsBinding
import cn.calromex.qyunbill.dialog.ChannelSelectorDialog
import cn.calromex.qyunbill.dialog.InvestVerifyDialog
import cn.calromex.qyunbill.dialog.ShowZhuanZhangDialog
import cn.calromex.qyunbill.net.BaseRetrofit.retrofit
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.utils.TimeUtil
import cn.calromex.qyunbill.view.HeadView
import com.bumptech.glide.Glide
import java.math.BigDecimal

class BillDetailsActivity : YzBaseActivity<ActivityBillDetailsBinding>(), TextWatcher,
    ChannelSelectorDialog.OnChannelSelectorListener {

    /**
     * Stays 0 when the bundle gives no usable id, and initParms then closes the screen.
     */
    var loanId: Int = 0
    /**
     * Null until the detail request succeeds; onYueBuy and onTLZZClick dereference it with !!
     * because the channel dialog can only open after investClick has found it set.
     */
    var data: LoanDetailBean? = null

    /**
     * A null bundle or a loanId of 0 shows an error toast and finishes the activity.
     */
    override fun initParms(parms: Bundle?) {
        parms?.apply {
            loanId = this["loanId"] as Int
        }
        if (parms == null || loanId == 0) {
            Toast.makeText(this, "系统错误", Toast.LENGTH_SHORT).show()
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
        binding.amount.addTextChangedListener(this)
        // The activity is the click listener, and the click is handled in widgetClick by view id.
        binding.investConfrim.setOnClickListener(this)
        // The span in the agreement text opens WebActivity with what=0. If clickableString returns
        // null, the checkbox text becomes empty.
        binding.cbAgreeProtocol.text = StringUtil.clickableString(
            "我已阅读并同意《青云票据服务平台协议》",
            "《青云票据服务平台协议》",
            "#F12836",
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(WebActivity::class.java, bundleOf("what" to 0))
                }
            }
        ) ?: ""
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        binding.cbAgreeProtocol.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun investClick() {
        data?.apply {
            val amtStr = binding.amount.text.toString().trim()
            if (amtStr.isEmpty()) {
                Toast.makeText(this@BillDetailsActivity, "请输入购买金额", Toast.LENGTH_SHORT).show()
                return
            }
            val amt = amtStr.toDouble()
            // The minimum applies only while the remainder exceeds it. With servicecharge 500 and
            // shengyu 2000, an amount of 300 is rejected. With shengyu 300, the watcher has
            // already forced the input to 300, and it passes here.
            if (amt < loan.servicecharge.toDouble() && shengyu > loan.servicecharge.toDouble()) {
                Toast.makeText(this@BillDetailsActivity, "购买金额不能低于最低购买额", Toast.LENGTH_SHORT).show()
                return
            }
            if (!binding.cbAgreeProtocol.isChecked) {
                Toast.makeText(this@BillDetailsActivity, "请阅读并同意《青云票据服务平台协议》", Toast.LENGTH_SHORT).show()
                return
            }
            if (amt > 0) {
                // The button stays disabled until the channel request ends; both outcomes
                // re-enable it, so repeated taps cannot start parallel requests.
                binding.investConfrim.isEnabled = false
                getChannelAndShow(amt)
            }
        }
    }

    private fun getChannelAndShow(amt: Double) {
        retrofit<AmountChannelBean>(this) {
            setApi(retrofit.getFundInformation())
            onSuccess { bean ->
                bean?.apply {
                    // A null response opens no dialog, but the button is still re-enabled below.
                    showChannelSelectorDialog(amtList, amt)
                }
                binding.investConfrim.isEnabled = true
            }
            onFail { _, _ ->
                binding.investConfrim.isEnabled = true
                Toast.makeText(this@BillDetailsActivity, "获取支付方式失败", Toast.LENGTH_SHORT).show()
            }
        }
    }


    internal fun showChannelSelectorDialog(
        amtList: ArrayList<ChannelAmount>?,
        amt: Double
    ) {
        // A null channel list is treated as a pending review, and the user gets a toast instead of
        // a dialog.
        if (amtList != null) {
            ChannelSelectorDialog(
                amtList,
                amt
            ).apply {
                setOnChannelSelectorListener(this@BillDetailsActivity)
            }.show(supportFragmentManager, "channelSelectorDialog")
        }
        if (amtList == null) {
            Toast.makeText(this, "请先等待审核结束", Toast.LENGTH_SHORT).show()
        }
    }

    private fun gotoShowInfo(showZZBean: ShowZZBean) {
        startActivity(
            RechargeActivity::class.java,
            bundleOf(
                "info" to showZZBean
            )
        )
    }

    private fun showZZDialog(showZZBean: ShowZZBean) {
        ShowZhuanZhangDialog(
            showZZBean
        ).show(supportFragmentManager, "zzDialog")
    }

    /**
     * Also called after a purchase to refresh the figures. A failed load shows the server message
     * and closes the screen.
     */
    override fun doBusiness() {
        retrofit<LoanDetailBean>(this) {
            setApi(retrofit.getLoanContent(loanId))
            onSuccess { bean ->
                bean?.apply {
                    bindData(this)
                }
            }
            onFail { msg, _ ->
                Toast.makeText(this@BillDetailsActivity, msg, Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    internal fun bindData(ldb: LoanDetailBean) {
        binding.billNo.text = ldb.loan.no
        // Codes other than "0", "1" and "2" leave the type label as the layout set it.
        when (ldb.loan.mortgagetype) {
            "0" -> {
                binding.billType.text = "银-银行"
            }
            "1" -> {
                binding.billType.text = "商-国企"
            }
            "2" -> {
                binding.billType.text = "财-上市"
            }
        }
        binding.billMoney.text = "${StringUtil.formatMoney(ldb.loan.paper.pMoney)} "
        binding.billGenerationMoney.text = "${StringUtil.formatMoney(ldb.loan.lgeneration)} "
        binding.billFeeMoney.text = "${StringUtil.formatMoney(ldb.loan.lfee)} "
        binding.billCreateTime.text = TimeUtil.timeStampToDate(ldb.loan.paper.pStime, "yyyy-MM-dd")

        // lpTerm 1 shows a fixed 180+ day label; any other value shows differDay.
        binding.billEndTime.text = if (ldb.loan.lpTerm == 1) "180+天" else "剩余${ldb.loan.differDay} 天"
        binding.billBuyMoney.text = "${StringUtil.formatMoney(ldb.loan.lmoney)} "
        binding.billLastMoney.text = "${StringUtil.formatMoney(ldb.shengyu)} "
        binding.billMinMoney.text = "${StringUtil.formatMoney(ldb.loan.servicecharge.toDouble())} "
        // ismortgage and iscg show yes for any nonzero value. pIszr is the other way round: 0
        // means transferable.
        binding.ismortgage.text = if (ldb.loan.ismortgage != 0) "是" else "无"
        binding.iscg.text = if (ldb.loan.iscg != 0) "是" else "无"
        binding.pIszr.text = if (ldb.loan.paper.pIszr == 0) "能" else "否"

        // Only positions 0 and 1 of billImgList are looked at, and PDFs still take up a position.
        // For example, [a.pdf, b.jpg] shows only imageSecond, and imageFirst stays hidden.
        var index = 0
        for (item in ldb.billImgList) {
            if (index == 0 && !item.showurl.contains(".pdf")) {
                binding.imageFirst.visibility = View.VISIBLE
                Glide.with(this)
                    .load(StringUtil.toFullUrl(item.showurl))
                    .placeholder(R.drawable.icon_non_data)
                    .into(binding.imageFirst)
                binding.imageFirst.setOnClickListener {
                    startActivity(
                        ImageActivity::class.java,
                        bundleOf(
                            "imageUrl" to item.showurl
                        )
                    )
                }
            }
            if (index == 1 && !item.showurl.contains(".pdf")) {
                binding.imageSecond.visibility = View.VISIBLE
                Glide.with(this)
                    .load(StringUtil.toFullUrl(item.showurl))
                    .placeholder(R.drawable.icon_non_data)
                    .into(binding.imageSecond)
                binding.imageSecond.setOnClickListener {
                    startActivity(
                        ImageActivity::class.java,
                        bundleOf(
                            "imageUrl" to item.showurl
                        )
                    )
                }
            }

            index += 1
        }

        // The last image of type 13 is the voucher opened by checkCon
        binding.checkCon.setOnClickListener {
            var url = ""
            for (item in ldb.billImgList) {
                if (item.identifictype == 13) {
                    url = item.showurl
                }
            }
            // If no type-13 entry exists, the url stays blank and the click does nothing.
            if (url.isNotBlank()) {
                startActivity(
                    WebActivity::class.java,
                    bundleOf(
                        "what" to 1,
                        "url" to url
                    )
                )
            }
        }

        // Set after every view is filled, so input handling only starts working once the screen
        // shows the loaded bill.
        data = ldb
    }

    override fun widgetClick(v: View?) {
        when (v?.id) {
            R.id.invest_confrim -> investClick()
        }
    }

    /**
     * Each setText below fires this watcher again, so the corrected text is checked once more.
     * Leading "0" or "." clears the field. A decimal is cut to whole yuan, so "12.5" becomes "12"
     * with the cursor at the end.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        var amountStr = binding.amount.text.toString().trim()
        if (amountStr.startsWith("0") || amountStr.startsWith(".")) {
            binding.amount.setText("")
            return
        }
        if (amountStr.contains(".")) {
            val index = amountStr.indexOf(".")
            amountStr = amountStr.substring(0, index)
            binding.amount.setText(amountStr)
            binding.amount.setSelection(amountStr.length)
            Toast.makeText(this, "最小支持单位（元）", Toast.LENGTH_SHORT).show()
        }

        if (amountStr.isNotEmpty() && amountStr.toDouble() > 0) {
            data?.apply {
                // When the remainder is below the minimum purchase, the only accepted amount is
                // the whole remainder cut to whole yuan. For example, with shengyu 300.5 and
                // servicecharge 500, typing 100 is replaced by 300.
                if (shengyu < loan.servicecharge.toDouble() && amountStr.toDouble() != shengyu.toInt().toDouble()) {
                    binding.amount.setText(shengyu.toInt().toString())
                    return
                }
                // An amount above the remainder is capped at its integer part. For example, 1500
                // with shengyu 1200.7 becomes 1200.
                if (amountStr.toDouble() > shengyu) {
                    binding.amount.setText(shengyu.toInt().toString())
                    return
                }


                // 所占面额 = 金额 / 总金额 * 票面金额
                val share = amountStr.toDouble() / loan.lmoney
                val pMoney = loan.paper.pMoney
                val multiply = BigDecimal(share).multiply(BigDecimal(pMoney))
                binding.moneyMoney.text = StringUtil.changeColor("所占面额 ${StringUtil.formatMoney(multiply.toDouble())} 元",
                    StringUtil.formatMoney(multiply.toDouble()))
                Log.e(
                    TAG,
                    "onTextChanged: 输入 $amountStr / ${loan.lmoney}后 = $share ,票面金额是 $pMoney,所占面额 = $multiply  toDouble后 = ${multiply.toDouble()}"
                )
            }

        }

    }

    override fun afterTextChanged(s: Editable?) {
        // The face-share row is shown only while the field has text.
        if (binding.amount.text.isEmpty()) binding.moneyGroup.visibility = View.GONE
        else binding.moneyGroup.visibility = View.VISIBLE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Called from ChannelSelectorDialog. It fetches recharge data and passes the bean to
     * ZbRechargeActivity; a failure only shows the server message.
     */
    override fun onZbRecharge() {
        retrofit<ZbRechargeBean> {
            setApi(retrofit.zbRecharge())
            onSuccess { bean ->
                bean?.apply {
                    startActivity(
                        ZbRechargeActivity::class.java,
                        bundleOf(
                            "zbInfo" to this
                        )
                    )
                }
            }
            onFail { msg, _ ->
                Toast.makeText(this@BillDetailsActivity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Buys through the chosen channel, passing its id. A result with msg opens RechargeActivity
     * and finishes. A result without msg reloads the details, shows success and also finishes. A
     * null result reloads and shows success while staying on this screen.
     */
    override fun onYueBuy(channelAmount: ChannelAmount, amt: Double, radioType: Int) {
        InvestVerifyDialog(
            data!!.loan.id,
            amt,
            radioType, channelAmount.id
        ).apply {
            setOnInvestSucessListener(object : InvestVerifyDialog.OnInvestSucessListener {
                override fun onInvestSucessed(showZZBean: ShowZZBean?) {
                    showZZBean?.apply {
                        if (msg != null) {
                            gotoShowInfo(this@apply)
                        } else {
                            doBusiness()
                            Toast.makeText(this@BillDetailsActivity, "购买成功", Toast.LENGTH_SHORT).show()
                        }
                        finish()
                    }
                    if (showZZBean == null) {
                        doBusiness()
                        Toast.makeText(this@BillDetailsActivity, "购买成功", Toast.LENGTH_SHORT).show()
                    }
                }

                // A failed purchase is left to the dialog; this screen does not change.
                override fun onInvestFailed() {}
            })
        }.show(supportFragmentManager, "investDialog")
    }

    /**
     * Transfer purchase with no channel id. A non-null result opens RechargeActivity with it and
     * closes this screen, while a null result only reloads the details without a toast.
     */
    override fun onTLZZClick(amt: Double, radioType: Int) {
        InvestVerifyDialog(
            data!!.loan.id,
            amt,
            radioType, null
        ).apply {
            setOnInvestSucessListener(object : InvestVerifyDialog.OnInvestSucessListener {
                override fun onInvestSucessed(showZZBean: ShowZZBean?) {
                    showZZBean?.apply {
                        gotoShowInfo(this@apply)
                        finish()
                    }
                    if (showZZBean == null) {
                        doBusiness()
                    }
                }

                override fun onInvestFailed() {}
            })
        }.show(supportFragmentManager, "investDialog")
    }
}
