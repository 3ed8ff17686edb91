/*
 * Shows a bottom-anchored dialog that lets the user pick a picture source: cancel, camera or
 * album. Each choice closes the dialog before it reports to the listener given through
 * setOnPictureSourceSelectListener. The window is laid out right after the content view is set.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.databinding.DialogPhotoFromChannelBinding
import cn.calromex.qyunbill.inteface.OnPictureSourceSelectListener
import cn.calromex.qyunbill.utils.DimensionUtil
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

class PhotoFromChannelDialog : DialogFragment() {
    /**
     * Stays null until a listener is set, and then the camera and album taps only close the dialog
     * and report nothing.
     */
    private var onPictureSourceSelectListener: OnPictureSourceSelectListener? = null

    private val mIsShowAnimation = true
    fun setOnPictureSourceSelectListener(onPictureSourceSelectListener: OnPictureSourceSelectListener) {
        this.onPictureSourceSelectListener = onPictureSourceSelectListener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The non-null assertion throws if the fragment is not attached to a context when the
        // dialog is built.
        val width = SystemArgumentsUtil.getScreenWidth(getContext()!!)
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_photo_from_channel, null)
        val binding = DialogPhotoFromChannelBinding.bind(view)

        binding.cancel.setOnClickListener { dismiss() }
        //从相机获取
        binding.fromCamera.setOnClickListener {
            // Closing comes first, so the listener runs after the dialog is already dismissed and
            // may open a camera or picker screen right away.
            dismiss()
            onPictureSourceSelectListener?.onPictureFromTheCamera()
        }
        //从相册中获取
        binding.fromAlbum.setOnClickListener {
            dismiss()
            onPictureSourceSelectListener?.onPictureFromTheAlbum()
        }

        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        val window: Window? = dialog.window
        // When the dialog has no window, lp stays null and the null-safe calls below skip all
        // layout changes.
        val lp: WindowManager.LayoutParams? = if (window == null) {
            null
        } else {
            window.attributes
        }
        lp?.gravity = Gravity.BOTTOM
        // The width is the full screen width less 32dp, converted to pixels through
        // DimensionUtil.dp2px, so the dialog sits narrower than the screen.
        lp?.width = width - DimensionUtil.dp2px(requireContext(), 32f)
        window?.attributes = lp
        return dialog
    }
}
