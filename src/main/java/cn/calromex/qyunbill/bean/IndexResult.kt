/*
 * Groups three lists: loan info, plus medias and notices, both as NewsBean.
 */
package cn.calromex.qyunbill.bean

data class IndexResult(
    val loaninfos: List<LoanInfoBean>,
    val medias: List<NewsBean>,
    val notices: List<NewsBean>
)
