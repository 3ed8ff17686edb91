package cn.calromex.qyunbill.bean

/**
 * The three amount fields are Strings while money and benjin are Doubles, so convert before any
 * arithmetic.
 */
data class UserInfoBean(
        val Userinfo: UserInfo,
        val availableAmt: String,
        val freezeAmt: String,
        val investCount: String,
        val totalAmount: String,
        val money: Double,
        val benjin: Double
)
