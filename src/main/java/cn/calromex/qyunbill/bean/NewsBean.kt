/*
 * Holds one news record as an immutable data class, nesting exactly one NewsPages and one NewsText
 * object.
 */
package cn.calromex.qyunbill.bean

data class NewsBean(
    val bianjsj: Long,
    val biaoq: Any,
    val biaot: String,
    val chuangjyhid: Int,
    val description: String,
    val fabrq: Long,
    val fubt: String,
    val id: Int,
    val keyword: String,
    val newsPages: NewsPages,
    val newsSort: Int,
    val newsText: NewsText,
    val newsTreeNode: Int,
    val zuof: String
)
