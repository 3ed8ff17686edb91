/*
 * Holds a UserThird and pay id, with optional mutable TlIdCard and IrResult; Gson reads irResult
 * from the "IrResult" key.
 */
package cn.calromex.qyunbill.bean

import com.google.gson.annotations.SerializedName

data class CreateZbResult(
    val userThird: UserThird,
    val utThirdPayId: Int,
    var tlIDCard: TlIdCard? = null,
    @SerializedName("IrResult") var irResult: IrResult? = null
)
