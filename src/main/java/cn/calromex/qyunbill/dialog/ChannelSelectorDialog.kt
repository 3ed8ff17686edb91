/*
 * Lets the user pick how to pay an amount from a list of channels and reports the choice through a
 * listener. onCreate marks which channels can cover the amount. onCreateView binds the list to
 * SelectorChannelAdapter, which calls back onSelected, onGoInAmount or onGoZInfo. Each callback
 * stores the pick in ca and sets type, and confirm then routes by type. Those callbacks read
 * binding and mAdapter, so onCreateView must have run before the adapter fires them.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.calromex.qyunbill.adapter.SelectorChannelAdapter
import cn.calromex.qyunbill.bean.ChannelAmount
import cn.calromex.qyunbill.databinding.DialogChannelSelectorBinding
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

class ChannelSelectorDialog(val amtList: ArrayList<ChannelAmount>, val amount: Double) :
    DialogFragment(), SelectorChannelAdapter.OnSelectorChannelListener {


    /**
     * Holds the current pick and is null until the adapter reports one, which keeps the confirm
     * button disabled.
     */
    var ca: ChannelAmount? = null
    lateinit var mAdapter: SelectorChannelAdapter
    var thirdId: Int? = null
    /**
     * Set to "TL_ZZ" by onGoZInfo, "ZB_INPUT" by onGoInAmount and empty by onSelected; confirm
     * only tests for "TL_ZZ".
     */
    var type = ""
    private var onChannelSelectorListener: OnChannelSelectorListener? = null

    fun setOnChannelSelectorListener(onChannelSelectorListener: OnChannelSelectorListener) {
        this.onChannelSelectorListener = onChannelSelectorListener
    }

    interface OnChannelSelectorListener {
        fun onZbRecharge()
        fun onTLZZClick(amount: Double, radioType: Int)
        fun onYueBuy(channelAmount: ChannelAmount, amount: Double, radioType: Int)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy of the channel with id 2 is appended as the transfer entry
        var zzCa: ChannelAmount? = null
        for (ca in amtList) {
            // Equal amounts count as enough: with amount 100, an availableAmt of 100 or 150 is
            // enabled and 80 is not. availableAmt must be non-null for every channel, or the !!
            // throws.
            if (ca.availableAmt!! >= amount) {
                ca.isEnable = true
            } else {
                ca.isEnable = false
            }

            if (ca.id == 2) {
                zzCa = ca.copy()
                zzCa.isZz = true
            }
        }

        if (zzCa != null) {
            // The caller's list is changed in place, so the appended entry and the isEnable flags
            // are visible to whoever passed amtList in.
            amtList.add(zzCa)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    lateinit var binding: DialogChannelSelectorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChannelSelectorBinding.inflate(inflater)
        binding.checked.isEnabled = ca != null
        binding.rcv.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        mAdapter = SelectorChannelAdapter(amtList)
        binding.rcv.adapter = mAdapter
        mAdapter.onSelectorChannelListener = this

        binding.checked.setOnClickListener {
            if (ca == null) {
                Toast.makeText(requireContext(), "请选择购买方式", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Transfer picks report radio type 1 without the channel; every other pick reports ca
            // with radio type 0.
            if ("TL_ZZ" == type) {
                onChannelSelectorListener?.onTLZZClick(amount, 1)
                dismiss()
            } else {
                ca?.let {
                    onChannelSelectorListener?.onYueBuy(it, amount, 0)
                    dismiss()
                }
            }
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        // onCreateView is called by hand so binding, mAdapter and the confirm handler exist before
        // the content is set.
        val contentView = onCreateView(inflater, null, null)
        dialog.setContentView(contentView!!)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = SystemArgumentsUtil.getScreenWidth(context)
            lp.height = SystemArgumentsUtil.getScreenWidth(context)
            dialogWindow.attributes = lp
        }
        return dialog
    }

    override fun onSelected(c: ChannelAmount) {
        ca = c
        binding.checked.isEnabled = ca != null
        changeChannelAmountState(ca, 3)
        type = ""
    }

    override fun onGoInAmount(c: ChannelAmount) {
        ca = c
        binding.checked.isEnabled = ca != null
        changeChannelAmountState(ca, 2)
        type = "ZB_INPUT"
        onChannelSelectorListener?.onZbRecharge()
        dismiss()
    }

    override fun onGoZInfo(c: ChannelAmount) {
        ca = c
        binding.checked.isEnabled = ca != null
        type = "TL_ZZ"
        changeChannelAmountState(ca, 1)
    }

    fun changeChannelAmountState(c: ChannelAmount?, type: Int) {
        // Clearing every entry first keeps at most one channel checked; the whole list is then
        // redrawn, and thirdId follows the pick, becoming null when c is null.
        amtList.forEach {
            it.isChecked = false
        }
        c?.isChecked = true
        mAdapter.notifyDataSetChanged()
        thirdId = c?.id
    }

}
