/*
 * Holds a user's account amounts, with the nested UserInfo filled from the JSON key "Userinfo"
 * through Gson's SerializedName.
 */
package cn.calromex.qyunbill.bean

import com.google.gson.annotations.SerializedName

data class UserInfoBean(
        @SerializedName("Userinfo") val userinfo: UserInfo,
        val availableAmt: String,
        val freezeAmt: String,
        val investCount: String,
        val totalAmount: String,
        val money: Double,
        val benjin: Double
)
