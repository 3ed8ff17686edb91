package cn.calromex.qyunbill.bean

import java.io.Serializable

/**
 * Serializing this also writes Bankinfo, so it succeeds only while ZbBankInfo implements
 * Serializable.
 */
data class ZbRechargeBean(
        val name: String,
        val jsno: String,
        val jsname: String,
        val Bankinfo: ZbBankInfo
):Serializable
