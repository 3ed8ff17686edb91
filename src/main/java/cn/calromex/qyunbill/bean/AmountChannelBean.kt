/*
 * Holds an account's amount summary plus a per-channel amount list, with fields filled by Gson
 * from JSON.
 */
package cn.calromex.qyunbill.bean

import com.google.gson.annotations.SerializedName

data class AmountChannelBean(
    @SerializedName("AllavailableAmt") val allavailableAmt: Double,
    @SerializedName("AlldisposableAmt") val alldisposableAmt: Double,
    val AllfreezeAmt: Double,
    val AlltotalAmount: Double,
    var amtList: ArrayList<ChannelAmount>?,
    val note: String,
    val userThirds: List<UserThird>,
    val utIsOpen: Int,
    val utState: Int,
    val utUserId: Int
)
