/*
 * Immutable value holder with one string field; equality compares only validPeriod.
 */
package cn.calromex.qyunbill.bean

data class Back(
    val validPeriod: String //到期时间
)
