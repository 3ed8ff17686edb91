/*
 * Shows a bottom-anchored wheel picker of banks and reports the chosen one. The constructor seeds
 * the selection with the first bank. Scrolling the wheel replaces it, and the confirm button
 * closes the dialog before passing the current selection to the listener.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.bean.BankBean
import cn.calromex.qyunbill.databinding.DialogBankIdsBinding
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

/**
 * The list is handed to the wheel unchanged. It may be null, in which case the initial selection
 * is null.
 */
class BankIdsDialog constructor(var mData: List<BankBean>?) : DialogFragment() {

    fun interface OnBankIdSelectListener {
        fun onBankIdSelected(bank: BankBean?)
    }

    /**
     * Holds the most recently settled wheel value. It is read only when confirm is tapped.
     */
    var item: BankBean? =
        null

    /**
     * Must be set before confirm is tapped, since the lateinit property is read without a check.
     */
    private lateinit var onBankIdSelectListener: OnBankIdSelectListener

    fun setOnBankIdSelectListener(onBankIdSelectListener: OnBankIdSelectListener) {
        this.onBankIdSelectListener = onBankIdSelectListener
    }

    lateinit var binding: DialogBankIdsBinding
    init {
        // Defaults to the first entry, so confirming without scrolling still returns a bank. A
        // null or empty list gives null.
        item = mData?.firstOrNull()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // onCreateView is called directly here, which also assigns binding as a side effect.
        dialog.setContentView(onCreateView(LayoutInflater.from(context), null, null))
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = SystemArgumentsUtil.getScreenWidth(context!!)
            it.attributes = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBankIdsBinding.inflate(inflater)

        binding.bankIds.setDataList(mData)
        // Falls back to the application context when the fragment has none. Both text sizes are
        // converted from sp to pixels.
        binding.bankIds.setTextSize(DimensionUtil.sp2px(context ?: MyApplication.context!!, 12f))
        binding.bankIds.setSelectedItemTextSize(
            DimensionUtil.sp2px(
                (context
                    ?: MyApplication.context!!), 14f
            )
        )
        binding.bankIds.setHalfVisibleItemCount(2)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        // The dialog is dismissed first, then the listener receives whatever item holds at tap
        // time.
        binding.btnDecide.setOnClickListener {
            dismiss()
            onBankIdSelectListener.onBankIdSelected(item)
        }

        // Each wheel change casts the new value to BankBean and stores it as the pending
        // selection.
        binding.bankIds.setOnWheelChangeListener { o, _ ->
            item = o as BankBean
        }


        return binding.root
    }

}
