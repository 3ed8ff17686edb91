/*
 * Holds one account record in read-only properties, with equality, hashing, toString and copy
 * generated by the data class, and can be written through Java serialization.
 */
package cn.calromex.qyunbill.bean

import java.io.Serializable

/**
 * All properties are Any except accounttype, id and rtime, so callers must check or cast the rest;
 * serializing fails unless each value stored in them is Serializable.
 */
data class Enterpriseinfo(
    val accountid: Any,
    val accounttype: String,
    val auId: Any,
    val caddress: Any,
    val certIdIsImgUrl: Any,
    val certIdTheImgUrl: Any,
    val cname: Any,
    val cnapscode: Any,
    val cphone: Any,
    val cstate: Any,
    val datumurl: Any,
    val effective: Any,
    val einfo: Any,
    val guaexabid: Any,
    val guaexacert: Any,
    val guaexaent: Any,
    val guaexaentId: Any,
    val guaexaentNote: Any,
    val guaexaentTime: Any,
    val icon: Any,
    val id: Int,
    val imgList: Any,
    val isVip: Any,
    val legalcertid: Any,
    val legalname: Any,
    val legalperson: Any,
    val loginname: Any,
    val nickname: Any,
    val pass: Any,
    val pubphotos: Any,
    val rtime: Long,
    val tlbizuserid: Any,
    val type: Any,
    val uid: Any,
    val userinfo: Any,
    val verifi: Any
) : Serializable
