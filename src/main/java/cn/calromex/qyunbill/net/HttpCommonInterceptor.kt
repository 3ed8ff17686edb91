package cn.calromex.qyunbill.net

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common header parameters (the login token) to every request.
 */
class HttpCommonInterceptor private constructor(private val headerParams: Map<String, String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        headerParams.forEach { (key, value) -> builder.header(key, value) }
        return chain.proceed(builder.build())
    }

    class Builder {
        private val headerParams = LinkedHashMap<String, String>()

        fun addHeaderParams(key: String, value: String): Builder {
            headerParams[key] = value
            return this
        }

        fun build() = HttpCommonInterceptor(headerParams)
    }
}
