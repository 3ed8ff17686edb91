/*
 * Wraps a reassignable list of NewsType entries in one mutable field.
 */
package cn.calromex.qyunbill.bean

data class NewsTypeResult(var list: List<NewsType>)
