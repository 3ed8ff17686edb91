/*
 * Shows a full-width dialog pinned to the bottom of the screen that collects a password. Pressing
 * delete passes the trimmed text to the registered listener and closes the dialog; cancel only
 * closes it. Nothing is reported unless the text is non-empty, and without a listener the delete
 * press only dismisses the dialog.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.databinding.DialogCancelYourAccountBinding
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

class CancelYourAccountDialog : DialogFragment() {

    private val mIsShowAnimation = true
    /**
     * Null until setOnCancelYourAccountListener is called; the safe call in the delete handler
     * then turns the press into a plain dismissal.
     */
    private var onCancelYourAccountListener: OnCancelYourAccountListener? = null

    fun setOnCancelYourAccountListener(onCancelYourAccountListener: OnCancelYourAccountListener) {
        this.onCancelYourAccountListener = onCancelYourAccountListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.dialog_cancel_your_account, null)
        val binding = DialogCancelYourAccountBinding.bind(view)
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.deleteAccount.setOnClickListener {
            val pwd = binding.pwdEt.text.toString().trim()
            // Whitespace-only input trims to empty, so "   " is rejected here and the dialog stays
            // open behind the toast.
            if (pwd.isEmpty()) {
                Toast.makeText(requireContext(), "请输入支付密码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onCancelYourAccountListener?.onCancelYourAccountComplete(pwd)

            dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            // Width is the full screen width from SystemArgumentsUtil, so the sheet spans edge to
            // edge.
            lp.width = SystemArgumentsUtil.getScreenWidth(requireContext())
            dialogWindow.attributes = lp
        }

        return dialog
    }


    interface OnCancelYourAccountListener {
        fun onCancelYourAccountComplete(pwd: String)
    }

}
