/*
 * Result holding a required list of ThirdPay entries plus optional status fields that default to
 * null.
 */
package cn.calromex.qyunbill.bean

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ChannelQueryResult(
    val thirdPays: ArrayList<ThirdPay>,
    @SerializedName("IResult") val iResult: String? = null,
    val tlStatus: Int? = null,
    val zbStatus: Int? = null
)
