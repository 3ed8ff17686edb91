package cn.calromex.qyunbill.utils

import android.content.Context
import android.content.SharedPreferences
import cn.calromex.qyunbill.AppConfig
import cn.calromex.qyunbill.MyApplication

/**
 * The app's stored data (token, consent, guide flag) in one SharedPreferences file.
 */
object SharedUtil {
    private val shared: SharedPreferences
        get() = MyApplication.context!!.getSharedPreferences(AppConfig.SHARED_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String = shared.getString(key, "") ?: ""

    fun putString(key: String, value: String?) = shared.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = shared.getBoolean(key, default)

    fun putBoolean(key: String, value: Boolean) = shared.edit().putBoolean(key, value).apply()

    fun clearShared() = shared.edit().clear().apply()
}
