/*
 * Shows a fixed 200dp square, centered, non-cancellable-by-outside-touch dialog whose view holds a
 * looping progress icon from an animated vector drawable. onCreateView inflates the binding and
 * starts the animation. onCreateDialog only places binding's root if it already exists, then
 * styles the window.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.databinding.DialogProgressBinding
import cn.calromex.qyunbill.utils.DimensionUtil

class ProgressDialog : DialogFragment() {
    var binding: DialogProgressBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogProgressBinding.inflate(inflater)
        val presentIcon =
            getContext()?.getResources()?.getDrawable(R.drawable.anim_show, null)
        // The cast throws if the drawable is null, for example with no attached context, or is not
        // an AnimatedVectorDrawable.
        val roundIconAnim = presentIcon as AnimatedVectorDrawable
        binding?.progressIv?.setImageDrawable(roundIconAnim)
        roundIconAnim.start()
        return binding?.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(activity!!, R.style.Theme_MaterialComponents_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // When binding is still null here, no content is set, and the dialog relies on the view
        // returned from onCreateView.
        binding?.root?.let { dialog.setContentView(it) }
        // Touches outside do not close it, so whoever shows it must dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        // A transparent window background lets only the layout's own shapes show.
        dialog.window!!.setBackgroundDrawableResource(R.color.transparent)
        val window: Window? = dialog.window
        val lp: WindowManager.LayoutParams? = if (window == null) {
            null
        } else {
            window.getAttributes()
        }
        if (lp != null) {
            lp.gravity = Gravity.CENTER
            lp.width = DimensionUtil.dp2px(getContext()!!, 200f)
            lp.height = DimensionUtil.dp2px(getContext()!!, 200f)
        }
        window?.setAttributes(lp)
        return dialog
    }
}
