/*
 * Holds an id, a newsId typed Any, and two strings, text and zuof.
 */
package cn.calromex.qyunbill.bean

data class NewsText(
    val id: Int,
    val newsId: Any,
    val text: String,
    val zuof: String
)
