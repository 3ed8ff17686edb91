/*
 * Holds one user's third-party payment record as ids, timestamps and state flags.
 */
package cn.calromex.qyunbill.bean

data class UserThird(
        val utCrrateTime: Int,
        val utEid: Int,
        val utId: Int,
        val utIsOpen: Int? = null,
        val utState: Int,
        val utThirdPayId: Int,
        val utUserId: Int,
        val utUsrcustid: String,
        val utZbUserId: Any
)
