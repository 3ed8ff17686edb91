/*
 * Confirms a purchase with a code sent to the user's phone. Once the view exists, it asks for a
 * code for iAmount. The confirm button then submits the code together with the amount, lid,
 * radiotype and optional thirdId. A successful reply goes to the listener as a ShowZZBean and a
 * failure triggers onInvestFailed; in both cases a toast is shown and the dialog closes. The
 * dialog is also a CoroutineScope on the main dispatcher.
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

import cn.calromex.qyunbill.AppConfig
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.bean.ShowZZBean
import cn.calromex.qyunbill.databinding.DialogInvestVerifyBinding
import cn.calromex.qyunbill.net.BaseRetrofit.retrofit
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class InvestVerifyDialog(
    id: Int,
    amount: Double,
    val radiotype: Int,
    val thirdId: Int?
) :
    DialogFragment(), CoroutineScope {

    /**
     * Copied into vars from the constructor arguments; both values go into the code request and
     * the purchase map.
     */
    var iAmount = amount
    var lid = id

    private var onInvestSucessListener: OnInvestSucessListener? = null

    fun setOnInvestSucessListener(onInvestSucessListener: OnInvestSucessListener) {
        this.onInvestSucessListener = onInvestSucessListener
    }

    lateinit var binding: DialogInvestVerifyBinding

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInvestVerifyBinding.inflate(inflater)
        binding.investConfim.setOnClickListener {
            investConfrim()
        }
        return binding.root
    }

    /**
     * Runs once, for the view the dialog shows: asks for the purchase code sent to the user's phone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user info loaded, the phone is an empty string and the code request is still
        // sent with it.
        val phone = MyApplication.userInfo?.userinfo?.uphone ?: ""
        retrofit<Any> {
            setApi(retrofit.getInvestVerificationCode(phone, AppConfig.VERIFICATION_CODE_INVEST, iAmount))
            onSuccess { binding.investMessage.text = "验证码已发送至 $phone" }
            // On failure the failure message replaces the prompt text, so the user sees why no
            // code arrived.
            onFail { msg, _ -> binding.investMessage.text = msg }
        }
    }

    private fun investConfrim() {
        val phoneCode = binding.verifyCode.text.trim().toString()
        // An empty or whitespace-only code does nothing: no request and no toast.
        if (phoneCode.isNotEmpty()) {
            // Disabled when the request is sent so repeated taps cannot send the same purchase twice.
            binding.investConfim.isEnabled = false
            retrofit<ShowZZBean> {
                setApi(retrofit.investV3(HashMap<String, Any>().apply {
                    put("phoneCode", phoneCode)
                    put("iAmount", iAmount)
                    put("lid", lid)
                    put("radiotype", radiotype)
                    // thirdId goes into the body only when set; a null thirdId leaves the key out
                    // rather than sending null.
                    this@InvestVerifyDialog.thirdId?.let { put("thirdId", it) }
                }))
                onSuccess {
                    Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT).show()
                    onInvestSucessListener?.onInvestSucessed(it)
                    // Both outcomes dismiss, so the button disabled above is never re-enabled
                    // within this dialog instance.
                    dismiss()
                }
                onFail { msg, _ ->
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    onInvestSucessListener?.onInvestFailed()
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val context = requireContext()
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val inflater = LayoutInflater.from(context)
        // Calling onCreateView here creates binding and the click handler before the content is
        // set on this hand-built dialog.
        val contentView = onCreateView(inflater, null, null)
        dialog.setContentView(contentView!!)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val dialogWindow = dialog.window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = SystemArgumentsUtil.getScreenWidth(context)
            dialogWindow.attributes = lp
        }
        return dialog

    }

    interface OnInvestSucessListener {
        fun onInvestSucessed(showZZBean: ShowZZBean?)

        fun onInvestFailed()
    }

}
