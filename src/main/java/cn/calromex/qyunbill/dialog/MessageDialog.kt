/*
 * Shows a centered message dialog whose title, text, button labels, callbacks and outside-touch
 * behavior all come from a Builder. Callers chain the Builder setters, call build with the host
 * activity and then call show, which adds the fragment to that activity's supportFragmentManager
 * under the tag "dialog". The fragment keeps the Builder itself and reads its fields only when the
 * view is created. Each button dismisses first and then runs its callback; the close button, the
 * cancel button and the back key all share onCancelClick.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import cn.calromex.qyunbill.databinding.DialogMessageBinding
import cn.calromex.qyunbill.utils.DimensionUtil

/**
 * 消息对话框
 */
class MessageDialog(private val builder: Builder) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogMessageBinding.inflate(inflater)
        // A null title falls back to the default 提醒 heading.
        binding.titleTv.text = builder.title ?: "提醒"
        binding.closeBtn.setOnClickListener {
            dismiss()
            builder.onCancelClick?.onCancelClick()
        }
        // When both message forms are set, the spannable one wins because it is applied second.
        // LinkMovementMethod lets clickable spans in it react to taps.
        if (builder.message != null) {
            binding.messageTv.text = builder.message ?: ""
        }
        if (builder.messageSb != null) {
            binding.messageTv.text = builder.messageSb
            binding.messageTv.movementMethod = LinkMovementMethod.getInstance()
        }
        //  取消按钮
        binding.cancelBtn.visibility = if (builder.cancelText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.cancelBtn.text = builder.cancelText
        binding.cancelBtn.setOnClickListener {
            dismiss()
            builder.onCancelClick?.onCancelClick()
        }
        //  确定
        binding.userOperateGroup.visibility = if (builder.positiveText.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.completeBtn.text = builder.positiveText
        binding.completeBtn.setOnClickListener {
            dismiss()
            builder.onPositiveClick?.onPositiveClick()
        }
        // When outside touches close the dialog, the close icon is hidden. Closing through an
        // outside touch does not call onCancelClick.
        if (builder.isCancelTouchOutSide) {
            binding.closeBtn.visibility = View.GONE
        }
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This needs the activity passed to build and throws if it was null. The width is 280dp
        // converted to pixels for the screen density; for example, it is 840px at density 3.
        val context = builder.context!!
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(onCreateView(LayoutInflater.from(this.builder.context), null, null)!!)
        // Only the release of a back press with repeatCount 0 reports a cancel, once a press.
        // Returning false leaves the default back handling in place.
        dialog.setOnKeyListener { _: DialogInterface?, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && event.repeatCount == 0) {
                this.builder.onCancelClick?.onCancelClick()
            }
            false
        }
        dialog.setCanceledOnTouchOutside(this.builder.isCancelTouchOutSide)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            layoutParams.width = DimensionUtil.dp2px(this.builder.context!!, 280f)
            it.attributes = layoutParams
        }
        return dialog
    }

    /**
     * Does nothing when build received null, but still returns the instance so calls can be
     * chained.
     */
    fun show(): MessageDialog {
        builder.context?.supportFragmentManager?.let { this.show(it, "dialog") }
        return this
    }

    /**
     * 支持构建以下对话框类型:
     * 1. 两个按钮 -- 对话框: 取消与确定
     */
    class Builder {
        var context: FragmentActivity? = null
        var title: String? = null
        var message: String? = null
        var messageSb: SpannableStringBuilder? = null
        var onCancelClick: OnCancelClick? = null
        var cancelText: String? = null
        var onPositiveClick: OnPositiveClick? = null
        var positiveText: String? = null
        var isCancelTouchOutSide = false
        /**
         * Stores a spannable message, which takes precedence over the text from setMessageText.
         */
        fun setMessage(message: SpannableStringBuilder?): Builder {
            messageSb = message
            return this
        }

        fun setTitleText(title: String?): Builder {
            this.title = title
            return this
        }

        fun setMessageText(message: String?): Builder {
            this.message = message
            return this
        }

        fun setIsCancelTouchOutSide(isCancelTouchOutSide: Boolean): Builder {
            this.isCancelTouchOutSide = isCancelTouchOutSide
            return this
        }

        fun setPositive(text: String?, onPositiveClick: OnPositiveClick?): Builder {
            positiveText = text
            this.onPositiveClick = onPositiveClick
            return this
        }

        fun setCancel(text: String?, onCancelClick: OnCancelClick?): Builder {
            cancelText = text
            this.onCancelClick = onCancelClick
            return this
        }

        /**
         * Records the activity used both to show the dialog and to create its window, then hands
         * this same Builder to the dialog without copying it.
         */
        fun build(context: FragmentActivity?): MessageDialog {
            this.context = context
            return MessageDialog(this)
        }

    }

    fun interface OnPositiveClick {
        fun onPositiveClick()
    }

    fun interface OnCancelClick {
        fun onCancelClick()
    }
}
