package cn.calromex.qyunbill.bean

/**
 * Nullable vars start null; equals and hashCode include them once set.
 */
data class CreateZbResult(
    val userThird: UserThird,
    val utThirdPayId: Int,
    var tlIDCard: TlIdCard? = null,
    var IrResult: IrResult? = null
)
