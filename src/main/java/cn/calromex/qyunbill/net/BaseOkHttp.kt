/*
 * Builds a new OkHttpClient on each call. In debug builds it adds body logging and a profiler,
 * then always adds a token header, connection retry and equal connect, write and read timeouts.
 */
package cn.calromex.qyunbill.net

import cn.calromex.qyunbill.utils.SharedUtil

import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object BaseOkHttp {
    fun instance(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        if (NetConfig.IS_DEBUG) {
            val loggingInterceptor = HttpLoggingInterceptor()
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(loggingInterceptor)
            builder.addInterceptor(OkHttpProfilerInterceptor())
        }
        val headerInterceptorBuilder = HttpCommonInterceptor.Builder()
        // The token is read from SharedUtil once, while the client is being built. A client built
        // before the token is stored or changed keeps sending the old value until instance() is
        // called again.
        headerInterceptorBuilder.addHeaderParams("token", SharedUtil.getString("token"))
        builder.addInterceptor(headerInterceptorBuilder.build())
        builder.retryOnConnectionFailure(true)
        builder.connectTimeout(NetConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.writeTimeout(NetConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
        builder.readTimeout(NetConfig.TIME_OUT.toLong(), TimeUnit.SECONDS)
        return builder.build()
    }
}
