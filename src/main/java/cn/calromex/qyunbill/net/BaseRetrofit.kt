/*
 * Sends Retrofit calls and routes each outcome to the callbacks of a RetrofitCoroutineDSL. The
 * lifecycle variant binds a MainScope to the owner's destruction, then hands off to the scope
 * extension. That extension runs the blocking call on the IO dispatcher and may show a progress
 * dialog. It picks onSuccess, a login redirect or onFail from the HTTP status and the body's
 * respCode, then runs onComplete.
 */
package cn.calromex.qyunbill.net

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.calromex.qyunbill.MyApplication
import cn.calromex.qyunbill.activity.LoginActivity
import cn.calromex.qyunbill.dialog.ProgressDialog
import cn.calromex.qyunbill.utils.SharedUtil
import java.io.IOException
import java.net.ConnectException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object BaseRetrofit {
    fun getRetrofit(): Api {
        return Retrofit.Builder()
            .baseUrl(NetConfig.BASE_URL)
            .client(BaseOkHttp.instance())
            .addConverterFactory(GsonConverterFactory.create())
            // Callbacks of enqueued calls run on the main thread, as on Android, in any host.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .create(Api::class.java)
    }

    /**
     * A new Api on each read, so the current token goes with it.
     */
    val retrofit: Api
        @JvmName("api") get() = getRetrofit()

    /**
     * Runs the request in a scope that the owner's destruction cancels; a context that is an
     * activity shows the progress dialog.
     */
    fun <T> retrofit(
        lifecycleOwner: LifecycleOwner,
        context: Context? = null,
        dsl: RetrofitCoroutineDSL<T>.() -> Unit
    ) {
        val scope = MainScope()
        // Only ON_DESTROY cancels, so events such as ON_STOP leave the request running.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        // A null context, or one that is not a FragmentActivity, gives a null activity, so no
        // dialog is shown.
        scope.retrofit(context as? FragmentActivity, dsl)
    }

    fun<T> CoroutineScope.retrofit(
        activity:FragmentActivity?=null,
        dsl: RetrofitCoroutineDSL<T>.() -> Unit
    ) {
        launch(Dispatchers.Main) {
            val myDSL = RetrofitCoroutineDSL<T>().apply(dsl)
            val dialog = ProgressDialog()
            // With no api set, the launch ends before the dialog appears, and neither onFail nor
            // onComplete runs.
            val call = myDSL.api ?: return@launch
            activity?.supportFragmentManager?.let {
                dialog.show(it,"dialog")
            }

            // The blocking execute() runs on the IO dispatcher, while this launch body stays on
            // Main, so callbacks after await run on the main thread. A network error gives null
            // and its message, which onFail gets below, on the main thread.
            var networkError = "返回为空"
            // ConnectException is an IOException, so it must be caught first or its message would
            // never be set.
            val defer = async(Dispatchers.IO) {
                try {
                    call.execute()
                } catch (e: ConnectException) {
                    networkError = "网络连接出错"
                    null
                } catch (e: IOException) {
                    networkError = "未知网络错误"
                    null
                }
            }

            // The deferred is cancelled along with the scope. Cancelling the call unblocks
            // execute(), and cleanup happens here because await then throws and the steps below
            // never run.
            defer.invokeOnCompletion {
                if (defer.isCancelled) {
                    call.cancel()
                    myDSL.clean()
                    if (dialog.isVisible) {
                        dialog.dismiss()
                    }
                }
            }

            // networkError is read only after await, so it sees the value written on the IO
            // thread.
            val response = defer.await()
            if (response != null) {
                if (response.isSuccessful) {
                    // Within a 2xx response, respCode chooses success, need-login or anything
                    // else. A null body falls to onFail with the fallback text and -1.
                    if (response.body()?.respCode == NetConfig.SUCCESS_CODE) {
                        myDSL.onSuccess?.run {
                            this(response.body()!!.data)
                        }
                        if (dialog.isVisible) {
                            // The dialog stays up one more second. delay suspends on Main rather
                            // than blocking the UI thread.
                            delay(1000)
                            dialog.dismiss()
                        }
                    }else if (response.body()?.respCode == NetConfig.NEED_LOGIN_CODE){
                        // Stored preferences are cleared and LoginActivity replaces the task;
                        // NEW_TASK is needed because the application context starts it. Neither
                        // onSuccess nor onFail is called.
                        SharedUtil.clearShared()
                        val intent = Intent()
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        intent.setClass(MyApplication.context!!, LoginActivity::class.java)
                        MyApplication.context!!.startActivity(intent)
                        if (dialog.isVisible) {
                            delay(1000)
                            dialog.dismiss()
                        }
                    } else {
                        myDSL.onFail?.run {
                            this(response.body()?.respDesc?:"返回数据为空",response.body()?.respCode ?: -1)
                        }
                        if (dialog.isVisible) {
                            delay(1000)
                            dialog.dismiss()
                        }
                    }
                } else {
                    myDSL.onFail?.run {
                        // A null error body becomes the text "null" through the template.
                        this("${response.errorBody()?.string()}",response.code())
                    }
                    if (dialog.isVisible) {
                        delay(1000)
                        dialog.dismiss()
                    }
                }
            } else {
                myDSL.onFail?.run {
                    // execute() threw here, so the code is -1 and the message is the one chosen in
                    // the catch.
                    this(networkError,-1)
                }
                if (dialog.isVisible) {
                    delay(1000)
                    dialog.dismiss()
                }
            }

            // onComplete runs after every branch above; the dialog is normally already dismissed
            // by then.
            myDSL.onComplete?.run { this() }
            if (dialog.isVisible) {
                delay(1000)
                dialog.dismiss()
            }
        }
    }
    
}
