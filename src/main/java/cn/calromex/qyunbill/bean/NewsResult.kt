/*
 * Carries a list of NewsBean items plus integer fields count, limit, p, sort and start.
 */
package cn.calromex.qyunbill.bean

data class NewsResult(
    val count: Int,
    val limit: Int,
    val list:List<NewsBean>,
    val newpages: String,
    val p: Int,
    val sort: Int,
    val start: Int
)
