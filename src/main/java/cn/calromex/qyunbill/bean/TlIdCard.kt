package cn.calromex.qyunbill.bean

/**身份证验证的信息
 */
data class TlIdCard(
        var name: String? = null,
        var code: String? = null
)
