/*
 * Mutable data class pairing an integer id with a text string, both reassignable.
 */
package cn.calromex.qyunbill.bean

data class NewsType(var id: Int, var text: String)
