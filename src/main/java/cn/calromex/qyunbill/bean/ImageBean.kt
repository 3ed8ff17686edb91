/*
 * Immutable image record; dataurl, measure and uid are typed Any, so they accept any non-null
 * value.
 */
package cn.calromex.qyunbill.bean

data class ImageBean(
    val auId: Int,
    val dataurl: Any,
    val id: Int,
    val identifictype: Int,
    val istate: Int,
    val loaninfoid: Int,
    val measure: Any,
    val pid: Int,
    val remarks: String,
    val showurl: String,
    val uid: Any,
    val waytype: Int
)
