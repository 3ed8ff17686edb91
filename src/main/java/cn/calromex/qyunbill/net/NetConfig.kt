package cn.calromex.qyunbill.net

/**
 * Server settings. BASE_URL points at this machine's server; the system property
 * "qyunbill.server" (e.g. http://127.0.0.1:8880/) overrides the default, and tests set it directly.
 */
object NetConfig {
    var BASE_URL: String = System.getProperty("qyunbill.server") ?: "http://127.0.0.1:8880/"

    /**
     * Prefix for the image and file paths the server answers, BASE_URL without its trailing slash.
     */
    val BASE_IMAGE_URL: String
        get() = BASE_URL.trimEnd('/')

    const val PAGE_LIMIT = 10
    const val IS_DEBUG = false
    const val TIME_OUT = 30
    const val SUCCESS_CODE = 200
    const val NEED_LOGIN_CODE = 401
}
