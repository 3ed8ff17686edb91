/*
 * Immutable record of string fields, made Serializable so it can be written through Java object
 * serialization.
 */
package cn.calromex.qyunbill.bean

import java.io.Serializable

/**
 * Only the six nullable fields default to null and may be omitted; all other fields must be passed
 * non-null.
 */
data class IrResult(
    val bankName: String? = null,
    val accOpenLic: String,
    val bankId: String? = null,
    val bankNo: String? = null,
    val cemial: String,
    val cname: String,
    val cnapsCode: String,
    val cnapsValidFrom: String,
    val cnapsValidUntil: String,
    val cnapscode: String,
    val code: String,
    val datumurl: String,
    val endTime: String,
    val name: String,
    val phone: String? = null,
    val regTime: String,
    val ucertIdIsImgUrl: String? = null,
    val ucertIdTheImgUrl: String? = null
) : Serializable
