/*
 * Bundles a list of FundItemBean records with count, limit, start, p and status values.
 */
package cn.calromex.qyunbill.bean

data class FundResult(
    val count: Int,
    val fundslist: List<FundItemBean>,
    val keywords: Any,
    val limit: Int,
    val loginname: String,
    val p: Int,
    val start: Int,
    val status: Int,
    val type: Any,
    val usrcustId: String
)
