package cn.calromex.qyunbill.bean

/**
 *  描述:实名身份信息
 *
 */
data class Face(
    /* 姓名 */
    val name: String,
    /* 身份证号 */
    val idNumber: String
)
