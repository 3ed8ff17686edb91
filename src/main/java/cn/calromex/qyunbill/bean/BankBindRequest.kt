/*
 * Immutable value holding bank, phone and org_ fields; every property is required, with no
 * defaults.
 */
package cn.calromex.qyunbill.bean

data class BankBindRequest(
    val bankId: String,
    val bankNo: String,
    val contert: String,
    val istate: Int,
    val org_processing_code: String,
    val org_req_trace_num: String,
    val org_trans_date: String,
    val phone: String
)
