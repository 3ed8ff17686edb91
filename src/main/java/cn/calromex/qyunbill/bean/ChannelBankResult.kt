/*
 * Wrapper whose single required property carries a UserBank value.
 */
package cn.calromex.qyunbill.bean

data class ChannelBankResult(
    val userBank: UserBank
)
