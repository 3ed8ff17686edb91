package cn.calromex.qyunbill.bean

/**
 * 登录返回的令牌
 */
data class Token(var token: String?)
