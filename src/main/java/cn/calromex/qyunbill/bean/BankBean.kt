package cn.calromex.qyunbill.bean

/**
 * Unlike Bank, this class is not Serializable, and its type and state codes are unchecked Ints.
 */
data class BankBean(
    val bCardType: Int,
    val bName: String,
    val bNo: String,
    val bOrgCode: String,
    val bState: Int,
    val bType: Int,
    val id: Int
) {
    /**
     * The bank wheel shows the name.
     */
    override fun toString() = bName
}
