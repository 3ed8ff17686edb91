/*
 * Shows one of several pages in an embedded web view, chosen by an integer passed in the launch
 * bundle; type 1 instead opens a contract PDF. initParms reads the bundle first, then initView
 * sets up the header and web settings, and then doBusiness acts on the chosen type. For a
 * contract, a copy already in app-specific external storage is opened directly. Otherwise
 * downloadPdf fetches it and hands the body to writeResponseBodyToDisk before opening it. The
 * other types load a fixed remote page.
 */
package cn.calromex.qyunbill.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.databinding.ActivityWebBinding
import cn.calromex.qyunbill.dialog.ProgressDialog
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.utils.DocumentTool
import cn.calromex.qyunbill.utils.StringUtil
import cn.calromex.qyunbill.view.HeadView
import com.tencent.smtt.sdk.WebSettings
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WebActivity : YzBaseActivity<ActivityWebBinding>() {

    /**
     * Page selector read from the "what" extra: 0, 2 and 3 are fixed pages and 1 is a contract;
     * other values show nothing. It stays null only when no bundle was given.
     */
    var webShowType: Int? = null
    /**
     * Contract location, read only when webShowType is 1; for other types it stays null.
     */
    var webUrl:String? = null

    override fun initParms(bundle: Bundle?) {
        webShowType = bundle?.getInt("what")
        webShowType?.let {
            // An absent "what" key reads as 0 from getInt, so only an explicit 1 makes the URL get
            // read.
            if(webShowType==1){
                webUrl = bundle?.getString("url")
            }
        }
    }

    override fun initView() {
        // Only a missing bundle leaves this null; finish() does not return, so the setup below
        // still runs.
        if (webShowType == null) {
            Toast.makeText(this, "系统错误", Toast.LENGTH_SHORT).show()
            finish()
        }
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }
        })
        window.statusBarColor = binding.headView.headViewBg

        binding.web.settings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptCanOpenWindowsAutomatically = false
            javaScriptEnabled = true
            // File access is turned on so the local asset pdf.html and the saved contract can be
            // loaded; universal access from file URLs stays off.
            allowFileAccess = true
            setAllowFileAccessFromFileURLs(true)
            setAllowUniversalAccessFromFileURLs(false)
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            loadWithOverviewMode = true
            setAppCacheEnabled(false)
            @Suppress("DEPRECATION")
            domStorageEnabled = true
            // With no cache, each load fetches the page again, and onDestroy also clears what
            // remains.
            cacheMode = WebSettings.LOAD_NO_CACHE
            // A percentage, so text renders at twice its normal size.
            textZoom = 200//字体大小
        }
    }

    override fun doBusiness() {
        webShowType?.let {
            when(it){
                //合同
                1 -> {
                    binding.headView.setCentreTitle("详情")
                    launch {
                        if (DocumentTool.verifyStoragePermissions(this@WebActivity)){
                            // Contracts go in a fixed subfolder of the app-specific external files
                            // directory; checkFilePath is called with true before anything is
                            // looked up there.
                            val filePath = this@WebActivity.getExternalFilesDir(null).toString() + File.separator+"星河合同"
                            DocumentTool.checkFilePath(File(filePath),true)
                            binding.web.loadUrl("web")
                            //判断合同是否存在本地，如果有直接用android打开，没有就去下载
                            if (!webUrl.isNullOrEmpty()){
                                // The local name is the last URL path segment, so
                                // ".../docs/c123.pdf" is saved as "c123.pdf"; two URLs ending in
                                // the same segment share one local file.
                                val fileName = webUrl!!.split("/").last()
                                val isFileExists = DocumentTool.isFileExists(filePath + File.separator + fileName)
                                Log.e(TAG, "doBusiness: "+filePath + File.separator + fileName )
                                if (isFileExists){
                                    Log.e(TAG, "doBusiness: 存在这个文件")
                                    // The file URL is passed as the query string of the bundled
                                    // pdf.html viewer.
                                    val pdfUrl = File(filePath +  File.separator + fileName).toURI().toURL()
                                    DocumentTool.openFile(this@WebActivity, File(filePath +  File.separator + fileName))
                                    Toast.makeText(this@WebActivity, "合同已下载：${filePath +  File.separator + fileName}", Toast.LENGTH_SHORT).show()
                                    binding.web.loadUrl("file:///android_asset/pdf.html?${pdfUrl}")
                                    // The activity closes once the contract is handed to an
                                    // outside viewer.
                                    finish()
                                }else {
                                    Log.e(TAG, "doBusiness: 不存在这个文件")
                                    // The download runs asynchronously and ends the activity
                                    // itself on success.
                                    downloadPdf(webUrl!!,filePath + File.separator + fileName)
                                }
                            }else{
                                Toast.makeText(this@WebActivity, "合同出错", Toast.LENGTH_SHORT).show()
                            }

                        }

                    }
                }
                //企业文化
                2 -> {
                    binding.headView.setCentreTitle("企业文化")
                    binding.web.loadUrl("https://www.app-host.example/introduce.shtml")
                }
                //票据服务平台协议
                0 -> {
                    binding.headView.setCentreTitle("星河票据服务平台协议")
                    binding.web.loadUrl("https://www.app-host.example/reqAgreement.shtml")
                }
                3 -> {
                    binding.headView.setCentreTitle("星河用户隐私政策")
                    binding.web.loadUrl("https://app-host.example/privacy.html")
                }
            }
        }

    }


    private fun downloadPdf(fileUrl:String,path:String){
        // Builds the Retrofit call with the URL made absolute by StringUtil.toFullUrl and shows a
        // progress dialog before enqueueing; each callback branch dismisses that dialog.
        launch {
            val call: Call<ResponseBody> = BaseRetrofit.getRetrofit()
                .downHtongPdf(StringUtil.toFullUrl(fileUrl))
            val progressDialog = ProgressDialog()
            progressDialog.show(supportFragmentManager,"dialog")

            call.enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    if (response.isSuccessful) {
                        Log.d(TAG, "server contacted and has file")
                        // The body is written to the same path doBusiness checks, so the next open
                        // of this contract skips the download.
                        val writtenToDisk: Boolean = writeResponseBodyToDisk(response.body(),path)
                        if (writtenToDisk){
                            val pdfUrl = File(path).toURI().toURL()
                            Toast.makeText(this@WebActivity, "合同已下载：$path", Toast.LENGTH_SHORT).show()
                            DocumentTool.openFile(this@WebActivity, File(path))
                            binding.web.loadUrl("file:///android_asset/pdf.html?${pdfUrl}")
                            finish()
                            progressDialog.dismiss()
                        }else{
                            Log.e(TAG, "onResponse: 写入硬盘失败")
                            Toast.makeText(this@WebActivity, "加载失败", Toast.LENGTH_SHORT).show()
                            progressDialog.dismiss()
                        }
                    } else {
                        // Non-2xx responses write nothing, so no partial file is left for the
                        // existence check.
                        Toast.makeText(this@WebActivity, "加载失败", Toast.LENGTH_SHORT).show()
                        progressDialog.dismiss()

                    }
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    // Network failures show the throwable's message as the toast.
                    Toast.makeText(this@WebActivity, t.message, Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }
            })
        }
    }

     /**
      * Streams the body to path in 4096-byte chunks and returns true only when the whole stream is
      * written and flushed. For a 10000-byte body the count grows in steps of at most 4096 until
      * read returns -1.
      */
     fun writeResponseBodyToDisk(body: ResponseBody?,path:String): Boolean {
        return try {
            val file = File(path)
            var inputStream: InputStream? = null
            var outputStream: OutputStream? = null
            return try {
                val buffer = ByteArray(4096)
                // OkHttp reports -1 when the length is unknown, so this figure is only used for
                // logging.
                val fileSize = body!!.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = body.byteStream()
                outputStream = FileOutputStream(file)
                while (true) {
                    val read: Int = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(buffer, 0, read)
                    fileSizeDownloaded += read.toLong()
                    Log.d(TAG, "file download: $fileSizeDownloaded of $fileSize")
                }
                outputStream.flush()
                true
            } catch (e: IOException) {
                // A part-written file would be taken for the whole contract on the next open.
                file.delete()
                false
            } finally {
                // Both streams are closed whether or not the copy succeeded; either may still be
                // null if opening failed.
                inputStream?.close()
                outputStream?.close()
            }
        } catch (e: IOException) {
            false
        }
    }

    override fun widgetClick(v: View?) {
    }

    override fun onResultBack(requestCode: Int, data: Intent?) {
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the web view cache, including files on disk, when the activity is destroyed.
        binding.web.clearCache(true)
    }
}
