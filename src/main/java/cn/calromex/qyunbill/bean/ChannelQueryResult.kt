package cn.calromex.qyunbill.bean

import java.util.ArrayList

/**
 * thirdPays is required and is a mutable ArrayList; the other three fields default to null.
 */
data class ChannelQueryResult(
    val thirdPays: ArrayList<ThirdPay>,
    val IResult: String? = null,
    val tlStatus: Int? = null,
    val zbStatus: Int? = null
)
