/*
 * Shows offline recharge instructions for a ZbRechargeBean passed in the start bundle under
 * "zbInfo", and lets the user copy each shown value. initParms reads the bean into info, and
 * initView then fills the text views from it and wires the copy buttons. Each single-field button
 * copies the text currently in its view, while the copy-all button rebuilds its text from info.
 */
package cn.calromex.qyunbill.activity

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.ZbRechargeBean
import cn.calromex.qyunbill.databinding.ActivityZbRechargeBinding
import cn.calromex.qyunbill.view.HeadView

class ZbRechargeActivity : YzBaseActivity<ActivityZbRechargeBinding>() {
    var info: ZbRechargeBean? = null
    override fun initParms(bundle: Bundle?) {
        // A missing "zbInfo" entry casts to null, which shows an error toast and closes the
        // screen.
        bundle?.let { info = it.getSerializable("zbInfo") as ZbRechargeBean?
            if(info==null){
                Toast.makeText(this@ZbRechargeActivity, "数据错误", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object :HeadView.OnHeadViewListener{
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        // All fields are read through safe calls, and Kotlin string concatenation renders a null
        // value as the text "null".
        binding.msg.text="使用已签约的账户"+info?.jsname+"("+info?.jsno+")于线下网银至虚拟账户(众邦支付)后完成充值！"

        binding.iid.text=info?.name
        binding.accountName.text=info?.bankinfo?.bankno
        binding.bankNo.text=info?.bankinfo?.bankname
        binding.bankName.text=info?.bankinfo?.branchno
        //状态栏颜色与标题栏背景一致
        window.statusBarColor = binding.headView.headViewBg

        // One clipboard manager is fetched here and shared by all the copy listeners below.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        binding.copyAccountName.setOnClickListener {
            if(resources!= null){
                // Copies the displayed text, so the clipboard matches exactly what the user sees.
                clipboard.setText(binding.accountName.text)
                Toast.makeText(this@ZbRechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }
        binding.copyIid.setOnClickListener {
            if(resources!= null){
                clipboard.setText(binding.iid.text)
                Toast.makeText(this@ZbRechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }
        binding.copyBankNo.setOnClickListener {
            if(resources!= null){
                clipboard.setText(binding.bankNo.text)
                Toast.makeText(this@ZbRechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }
        binding.copyBankName.setOnClickListener {
            if(resources!= null){
                clipboard.setText(binding.bankName.text)
                Toast.makeText(this@ZbRechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyAccountInfo.setOnClickListener {
            // Joins name, bankno, bankname and branchno with "  \n  ", putting each value on its
            // own line in the pasted text.
            clipboard.setText(info?.name + "  \n  " + info?.bankinfo?.bankno + "  \n  " + info?.bankinfo?.bankname + "  \n  "
                       + info?.bankinfo?.branchno)
            Toast.makeText(this@ZbRechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
        }
    }

    override fun doBusiness() {

    }

    override fun widgetClick(v: View) {

    }
}
