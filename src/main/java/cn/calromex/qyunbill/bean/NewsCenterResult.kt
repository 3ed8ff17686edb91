/*
 * Wraps a single NewsBean alongside two integer fields, newsId and newtext.
 */
package cn.calromex.qyunbill.bean

data class NewsCenterResult(
    val center: NewsBean,
    val newsId: Int,
    val newtext: Int
)
