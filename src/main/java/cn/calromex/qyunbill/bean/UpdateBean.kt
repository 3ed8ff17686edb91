package cn.calromex.qyunbill.bean

/**版本更新相关的bean
 */
data class UpdateBean (
    val limit: Int,
    val start: Int,
    val system: String,
    val version: Version
)
