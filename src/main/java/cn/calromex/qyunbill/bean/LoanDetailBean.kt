/*
 * Immutable holder for one loan's detail fields, image list and nested LoanInfoBean.
 */
package cn.calromex.qyunbill.bean

data class LoanDetailBean(
    val availableAmt: Double,
    val billImgList: List<ImageBean>,
    val id: Int,
    val loan: LoanInfoBean,
    val loanForPaper: Int,
    val phone: String,
    val shengyu: Double
)
