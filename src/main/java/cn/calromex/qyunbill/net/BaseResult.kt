/*
 * Envelope for API replies: a response code, the typed payload, and a description text.
 */
package cn.calromex.qyunbill.net

data class BaseResult<T>(var respCode: Int, var data: T, var respDesc: String)
