package cn.calromex.qyunbill.bean

/**
 * 应还款详情的json实体
 */
data class OrderDetailResult(
    val accounted: String,
    val loaninfo: LoanInfoBean,
    val paper: LoanPaperBean,
    val invest: InvestBean,
    var eName: String?,
    var bankNo: String?,
    var bankName: String?,
    var province: String?,
    var bankBranch: String?,
    var iid: String?,
    var msg: String?
)
