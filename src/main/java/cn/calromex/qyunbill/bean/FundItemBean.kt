/*
 * Holds one fund record as an immutable value; inmoney and outmoney are Double, and date is a
 * Long.
 */
package cn.calromex.qyunbill.bean

/**
 * The fields typed Any accept any non-null value, so none of them can hold null.
 */
data class FundItemBean(
    val beizhu: Any,
    val bid: Any,
    val date: Long,
    val fee: Int,
    val huankqs: Any,
    val id: Int,
    val inmoney: Double,
    val invest: Any,
    val lilv: Any,
    val loaninfo: Any,
    val loginname: String,
    val netsaveids: Any,
    val openacctid: Any,
    val orderid: String,
    val outloginanme: Any,
    val outmoney: Double,
    val outusrcustid: Any,
    val random: Any,
    val servfee: Int,
    val state: Any,
    val status: String,
    val type: String,
    val usrcustid: String,
    val yunorderid: String
)
