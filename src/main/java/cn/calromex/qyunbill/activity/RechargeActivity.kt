/*
 * Shows transfer account details passed in through the launching bundle and lets the user copy
 * each field, or all of them at once, to the clipboard. initParms sets info from the bundle, and
 * initView fills the text views from it. Each single-field copy button takes its text from the
 * matching view, while the copy-all button builds its text from the bean itself.
 */
package cn.calromex.qyunbill.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.ShowZZBean
import cn.calromex.qyunbill.databinding.ActivityRechargeBinding
import cn.calromex.qyunbill.view.HeadView

class RechargeActivity: YzBaseActivity<ActivityRechargeBinding>() {

    /**
     * Stays null when no bundle is given; every view assignment below uses safe calls, so in that
     * case the fields are left empty.
     */
    var info: ShowZZBean? = null

    override fun initParms(bundle: Bundle?) {
        if (bundle != null) {
            // Read from the "info" key of the launching bundle.
            info = bundle.getSerializable("info") as ShowZZBean
            if (info == null) {
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show()
                this@RechargeActivity.finish()
            }
        }
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })

        // 设置所填的数据
        binding.msg.text = info?.msg
        binding.iid.text = info?.iid
        binding.accountName.text = info?.eName
        binding.bankNo.text = info?.bankNo
        binding.bankName.text = info?.bankName
        binding.provice.text = info?.province
        binding.bankBranch.text = info?.bankBranch

        window.statusBarColor = binding.headView.headViewBg

        // One clipboard manager is shared by all the copy listeners below.
        val clipboard = this@RechargeActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 单独复制
        binding.copyAccountName.setOnClickListener {
            if (resources != null) {
                // Copies the text the view currently shows, so the clipboard matches what the user
                // sees.
                clipboard.text = binding.accountName.text
                Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyIid.setOnClickListener {
            if (resources != null) {
                clipboard.text = binding.iid.text
                Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyBankNo.setOnClickListener {
            if (resources != null) {
                clipboard.text = binding.bankNo.text
                Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyBankName.setOnClickListener {
            if (resources != null) {
                clipboard.text = binding.bankName.text
                Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyProvice.setOnClickListener {
            if (resources != null) {
                clipboard.text = binding.provice.text
                Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyBankBranch.setOnClickListener {
            if (resources != null) {
                clipboard.text = binding.bankBranch.text
                Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
            }
        }

        binding.copyAccountInfo.setOnClickListener {
            // Joins six fields in this order with "  \n  " after each one, including the last; msg
            // is not included. A null field shows up as the text "null", because Kotlin string
            // concatenation and toString turn null into "null".
            clipboard.text = info?.iid.toString() + "  \n  " +
                    info?.eName + "  \n  " +
                    info?.bankName + "  \n  " +
                    info?.bankNo + "  \n  " +
                    info?.province + "  \n  " +
                    info?.bankBranch + "  \n  "

            Toast.makeText(this@RechargeActivity, "复制成功", Toast.LENGTH_LONG).show()
        }
    }

    override fun doBusiness() {
    }

    override fun widgetClick(v: View) {
    }
}
