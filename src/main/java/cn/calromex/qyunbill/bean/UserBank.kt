/*
 * Immutable record pairing a card number with its bank's name.
 */
package cn.calromex.qyunbill.bean

/**
 * Equality and hashCode compare both strings.
 */
data class UserBank(
    // 卡号
    val bankno: String,

    // 银行所属
    val bankname: String
)
