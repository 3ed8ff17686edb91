/*
 * Bundles a loanlist of LoanInfoBean entries with a UserInfo and integer fields such as count,
 * limit and start.
 */
package cn.calromex.qyunbill.bean

data class MarketResult(
    val cidor: Int,
    val count: Int,
    val dv: Int,
    val keywords: String,
    val limit: Int,
    val loanlist: List<LoanInfoBean>,
    val lstate: Int,
    val mortgagetype: Any,
    val p: Int,
    val start: Int,
    val userinfo: UserInfo,
    val va: Int
)
