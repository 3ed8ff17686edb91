/*
 * Immutable result pairing a list of BankBean entries with order strings and a bState code.
 */
package cn.calromex.qyunbill.bean

data class BankIdsResult(
    val bState: Int,
    val bankIdList: List<BankBean>,
    val order: String,
    val orderinfo: String
)
