/*
 * Mutable amount record for one channel; every property has a default, so a no-argument
 * constructor exists and absent values stay null.
 */
package cn.calromex.qyunbill.bean

data class ChannelAmount(
    var id: Int = 0,
    var code: String? = null,
    var message: String? = null,
    var channel: String? = null,
    var thirdLog: String? = null,
    var totalAmount: Double? = null,
    var availableAmt: Double? = null,
    var disposableAmt: Double? = null,
    var freezeAmt: Double? = null,
    var isChecked: Boolean = false,
    var isEnable: Boolean = false,
    var isZz: Boolean = false
)
