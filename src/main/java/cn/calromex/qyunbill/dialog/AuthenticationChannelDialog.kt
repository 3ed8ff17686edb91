/*
 * Builds a bottom-anchored, screen-wide dialog that shows the authentication state of two payment
 * channels and lets the user act on them. onCreateDialog reads the channel list once and sets each
 * channel button's text and enabled state from its maintenance flag and utIsOpen value. While
 * doing so it records whether any channel is already open. That flag, together with the user's
 * utype, decides what the buttons do. They either open a registration page or call the listener,
 * and the flag also decides whether the dialog can be dismissed by back press or outside touch.
 */
package cn.calromex.qyunbill.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import androidx.fragment.app.DialogFragment
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.R
import cn.calromex.qyunbill.bean.ChannelQueryResult
import cn.calromex.qyunbill.databinding.DialogAuthenticationChannelBinding
import cn.calromex.qyunbill.utils.SystemArgumentsUtil

/**
 * The query result is only read inside onCreateDialog, so changes made to it after the dialog is
 * built are not reflected on screen.
 */
class AuthenticationChannelDialog constructor(val channelQueryResult: ChannelQueryResult) : DialogFragment() {

    /**
     * tl and zb are called only for users whose utype is not 1. onExitAppClick is called from the
     * cancel button when no channel is open.
     */
    interface OnAuthenticationSelectedListener {
        fun tl()
        fun zb()
        fun onExitAppClick()
    }

    /**
     * Stays null until set. Listener calls use a null-safe call, so clicks routed to it do nothing
     * beyond any dismiss that follows.
     */
    private var onAuthenticationSelectedListener: OnAuthenticationSelectedListener? = null

    fun setOnAuthenticationSelectedListener(onAuthenticationSelectedListener: OnAuthenticationSelectedListener) {
        this.onAuthenticationSelectedListener = onAuthenticationSelectedListener
    }

    lateinit var binding: DialogAuthenticationChannelBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached, because context and activity are
        // force-unwrapped.
        val screenW = SystemArgumentsUtil.getScreenWidth(context!!)
        // Becomes true only when a channel is open. It then allows both the back key and outside
        // touches to close the dialog.
        var cancel = false
        // Set when any channel entry has utIsOpen 1, even if that channel is under maintenance.
        var hasTran = false
        val dialog = Dialog(activity!!, R.style.Theme_MaterialComponents_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_authentication_channel, null)
        binding = DialogAuthenticationChannelBinding.bind(view)
        dialog.setContentView(view)
        // Hidden by default. It is shown only for utype 1 users with no open channel.
        binding.companyAuthentication.visibility = View.GONE

        // Entries whose thirdId is neither 1 nor 2 are ignored. If a thirdId repeats, the later
        // entry overwrites the button text.
        channelQueryResult.thirdPays.forEach {
            if (it.thirdId == 1) {
                // Maintenance takes precedence over utIsOpen for the label. return@forEach only
                // skips to the next entry, after an open channel has still been counted.
                if (channelQueryResult.zbStatus == 1) {
                    binding.zbAuthentication.text = "众邦渠道维护中"
                    binding.zbAuthentication.isEnabled = false
                    if (it.utIsOpen == 1)
                        hasTran = true
                    return@forEach
                }
                // utIsOpen maps as follows: 0 and 3 leave the button enabled, 1 and 2 disable it,
                // and only 1 marks a channel open. Any other value keeps the layout's default text
                // and enabled state.
                if (it.utIsOpen == 0) {
                    //未认证
                    binding.zbAuthentication.isEnabled = true
                    binding.zbAuthentication.text = "认证众邦支付"
                } else if (it.utIsOpen == 1) {
                    //已认证，银行交易 认证交易
                    binding.zbAuthentication.isEnabled = false
                    binding.zbAuthentication.text = "已认证众邦支付"
                    hasTran = true
                } else if (it.utIsOpen == 2) {
                    //认证中
                    binding.zbAuthentication.isEnabled = false
                    binding.zbAuthentication.text = "众邦支付认证中..."
                } else if (it.utIsOpen == 3) {
                    binding.zbAuthentication.isEnabled = true
                    binding.zbAuthentication.text = "重新认证"
                }
            }
            // Mirrors the thirdId 1 branch for the second channel button, using tlStatus as its
            // maintenance flag.
            if (it.thirdId == 2) {
                if (channelQueryResult.tlStatus == 1) {
                    binding.tlAuthentication.text = "通联渠道维护中"
                    binding.tlAuthentication.isEnabled = false
                    if (it.utIsOpen == 1)
                        hasTran = true
                    return@forEach
                }
                if (it.utIsOpen == 0) {
                    //未认证
                    binding.tlAuthentication.isEnabled = true
                    binding.tlAuthentication.text = "认证通联支付"
                } else if (it.utIsOpen == 1) {
                    //已认证，银行交易 认证交易
                    binding.tlAuthentication.isEnabled = false
                    binding.tlAuthentication.text = "已认证通联支付"
                    hasTran = true
                } else if (it.utIsOpen == 2) {
                    //认证中
                    binding.tlAuthentication.isEnabled = false
                    binding.tlAuthentication.text = "通联支付认证中..."
                } else if (it.utIsOpen == 3) {
                    binding.tlAuthentication.isEnabled = true
                    binding.tlAuthentication.text = "重新认证"
                }
            }

        }

        // A missing user or userinfo makes this false, so such users get the listener-driven
        // branch.
        if (MyApplication.userInfo?.userinfo?.utype == 1) {
            //企业认证
            if (hasTran) {
                cancel = true
                binding.tlAuthentication.setOnClickListener {
                    openUriForRegister()
                }
                binding.zbAuthentication.setOnClickListener {
                    openUriForRegister()
                }
                binding.cancelAuthentication.text = "继续使用"
                binding.cancelAuthentication.setOnClickListener {
                    this.dismiss()
                }
            } else {
                binding.tlAuthentication.setOnClickListener {
                    openUriForRegister()
                }
                binding.zbAuthentication.setOnClickListener {
                    openUriForRegister()
                }
                binding.cancelAuthentication.text = "退出应用"
                binding.cancelAuthentication.setOnClickListener {
                    onAuthenticationSelectedListener?.onExitAppClick()
                }
                binding.companyAuthentication.visibility = View.VISIBLE
                binding.companyAuthentication.setOnClickListener {
                    openUriForRegister()
                }
            }

        } else {
            // The listener is called before dismiss. For example, a tap on an enabled
            // second-channel button calls tl() and then closes the dialog.
            binding.tlAuthentication.setOnClickListener {
                onAuthenticationSelectedListener?.tl()
                dismiss()
            }
            binding.zbAuthentication.setOnClickListener {
                onAuthenticationSelectedListener?.zb()
                dismiss()
            }
            if (hasTran) {
                cancel = true
                binding.cancelAuthentication.text = "继续使用"
                binding.cancelAuthentication.setOnClickListener {
                    this.dismiss()
                }
            } else {
                binding.cancelAuthentication.text = "退出应用"
                binding.cancelAuthentication.setOnClickListener {
                    onAuthenticationSelectedListener?.onExitAppClick()
                }
            }
        }
        // Returning true consumes the key. With cancel false the back key is swallowed and the
        // dialog stays open; with cancel true it falls through to normal dismissal.
        dialog.setOnKeyListener { dialog, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_BACK && !cancel
        }

        dialog.setCanceledOnTouchOutside(cancel)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)


        // Gravity and width are set together so the dialog sits flush along the bottom edge at
        // full screen width.
        dialog.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = screenW
            it.attributes = layoutParams
        }

        return dialog
    }

    /**
     * Opens a fixed address through whatever app handles ACTION_VIEW for it.
     */
    private fun openUriForRegister() {
        val uri = Uri.parse("https://register.example")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }


}
