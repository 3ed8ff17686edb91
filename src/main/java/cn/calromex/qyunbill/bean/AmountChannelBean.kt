package cn.calromex.qyunbill.bean

/**
 * amtList is the only mutable, nullable property here, so readers must handle null before
 * iterating it.
 */
data class AmountChannelBean(
    val AllavailableAmt: Double,
    val AlldisposableAmt: Double,
    val AllfreezeAmt: Double,
    val AlltotalAmount: Double,
    var amtList: ArrayList<ChannelAmount>?,
    val note: String,
    val userThirds: List<UserThird>,
    val utIsOpen: Int,
    val utState: Int,
    val utUserId: Int
)
