/*
 * Holds one upload result: file name, bill and file types, and optional face and back parts.
 */
package cn.calromex.qyunbill.bean

data class ZbUploadResponseBean(
    val fName: String,
    val bill_type: String,
    val file_type: String,
    var face: Face?=null,
    var back: Back?=null,
)
