package cn.calromex.qyunbill.bean

/**
 * 第三方支付中获取的第三方列表
 */
data class ThirdPay(val thirdId: Int, val utIsOpen: Int, val thirdname: String)
