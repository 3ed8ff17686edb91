package cn.calromex.qyunbill.net

import retrofit2.Call

/**
 * Holds one request and its callbacks for BaseRetrofit.retrofit.
 */
class RetrofitCoroutineDSL<T> {
    var api: Call<BaseResult<T>>? = null

    var onSuccess: ((T?) -> Unit)? = null
        private set
    var onFail: ((msg: String, errorCode: Int) -> Unit)? = null
        private set
    var onComplete: (() -> Unit)? = null
        private set

    @JvmName("setApiCall")
    fun setApi(call: Call<BaseResult<T>>) {
        api = call
    }

    fun onSuccess(block: (T?) -> Unit) {
        onSuccess = block
    }

    fun onFail(block: (msg: String, errorCode: Int) -> Unit) {
        onFail = block
    }

    fun onComplete(block: () -> Unit) {
        onComplete = block
    }

    fun clean() {
        onSuccess = null
        onFail = null
        onComplete = null
    }
}
