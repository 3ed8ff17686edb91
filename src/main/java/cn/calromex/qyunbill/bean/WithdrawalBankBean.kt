/*
 * Carries the bank list and amounts for a withdrawal, and is Java-serializable as a whole.
 */
package cn.calromex.qyunbill.bean

import java.io.Serializable

data class WithdrawalBankBean(
        val bankList: List<Bank>,
        val disposableAmt: Double,//可提现
        val istate: Int,
        val totalAmount: Double,
        val uid: Int
) : Serializable
