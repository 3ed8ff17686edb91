/*
 * Immutable holder for one paper record's fields; as a data class, its equality, hashing and copy
 * cover every constructor property.
 */
package cn.calromex.qyunbill.bean

/**
 * Six properties are typed Any, so readers must check or cast them before using type-specific
 * members.
 */
data class LoanPaperBean(
    val aCapital: Any,
    val dateString: Any,
    val imgList: Any,
    val pAcceptorBank: String,
    val pAcceptorBankNo: String,
    val pAcceptorName: String,
    val pBank: String,
    val pDrawerName: Any,
    val pEtime: Long,
    val pId: Int,
    val pIszr: Int,
    val pLid: Int,
    val pMoney: Double,
    val pName: String,
    val pNo: String,
    val pPath: Any,
    val pReceiveBank: String,
    val pStime: Long,
    val pTransferNumber: Int,
    val stimeString: Any
)
