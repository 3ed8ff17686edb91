/*
 * Holds recharge details with a nested ZbBankInfo filled from the JSON key "Bankinfo", and is
 * Serializable together with it.
 */
package cn.calromex.qyunbill.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZbRechargeBean(
        val name: String,
        val jsno: String,
        val jsname: String,
        @SerializedName("Bankinfo") val bankinfo: ZbBankInfo
):Serializable
