package cn.calromex.qyunbill.bean

import java.io.Serializable

/**轻易云提供的查看bean
 */
data class ShowZZBean(
        val eName: String,
        val bankNo: String,
        val bankName: String,
        val province: String,
        val bankBranch: String,
        val iid: String,
        var msg: String?) : Serializable
