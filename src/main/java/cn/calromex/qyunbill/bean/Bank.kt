/*
 * Describes a bank card record tied to an Enterpriseinfo, and is Serializable so it can be written
 * whole.
 */
package cn.calromex.qyunbill.bean

import java.io.Serializable

/**
 * Fields typed Any carry no declared type and must be cast before use; serialization fails unless
 * Enterpriseinfo and those values are serializable.
 */
data class Bank(
    val accounttype: Int,
    val auId: Any,
    val bankbranch: Any,//开户行
    val bankname: String,//银行名字
    val bankno: String,//银行卡号
    val branchno: String,
    val city: String,
    val thirdType: Int,
    val dtime: Any,
    val eId: Int,
    val enterpriseinfo: Enterpriseinfo,
    val id: Int,
    val istate: Int,
    val number: Any,
    val phone: String,
    val province: Any,
    val remarks: Any,
    val rtime: String,
    val ubTlbizuserid: Any,
    val uid: Int
) : Serializable
