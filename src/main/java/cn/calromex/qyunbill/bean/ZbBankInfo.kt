/*
 * Holds a bank number, name and branch number, and is Serializable so ZbRechargeBean can embed it.
 */
package cn.calromex.qyunbill.bean

import java.io.Serializable

data class ZbBankInfo(
        val bankno: String,
        val bankname: String,
        val branchno: String
):Serializable
