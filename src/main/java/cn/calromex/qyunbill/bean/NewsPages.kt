/*
 * Holds an id, a newsId typed Any, and a url that may be null.
 */
package cn.calromex.qyunbill.bean

data class NewsPages(
    val id: Int,
    val newsId: Any,
    val url: String?
)
