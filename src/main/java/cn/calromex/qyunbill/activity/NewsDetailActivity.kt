/*
 * Shows one news article in a WebView, fetched by the id passed in the launch Bundle. initParms
 * stores newsId, initView sets up the header and the WebView, and doBusiness uses newsId to
 * request the article. The WebView setup turns JavaScript on, turns caching off and blocks
 * touches. doBusiness fills the title and date and wraps the article body in a full HTML page that
 * carries its own styles and an onPlay() script. The WebViewClient set in initView calls that
 * script once the page has loaded, so the first video starts without a tap.
 */
package cn.calromex.qyunbill.activity

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import cn.calromex.qyunbill.YzBaseActivity
import cn.calromex.qyunbill.bean.NewsCenterResult
import cn.calromex.qyunbill.databinding.ActivityNewsDetailBinding
import cn.calromex.qyunbill.net.BaseRetrofit
import cn.calromex.qyunbill.net.NetConfig
import cn.calromex.qyunbill.utils.TimeUtil
import cn.calromex.qyunbill.view.HeadView

class NewsDetailActivity : YzBaseActivity<ActivityNewsDetailBinding>() {
    /**
     * This is null only when no Bundle arrives, because Bundle.getInt returns 0 for a missing key.
     */
    var newsId: Int? = null

    override fun initParms(parms: Bundle?) {
        newsId = parms?.getInt("newsId")
    }

    override fun initView() {
        binding.headView.setOnHeadViewListener(object : HeadView.OnHeadViewListener {
            override fun onHeadViewBackClicked() {
                finish()
            }

        })
        // Colours the status bar with the header's background colour.
        window.statusBarColor = binding.headView.headViewBg
        val webSettings = binding.newsCenter.settings
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.javaScriptCanOpenWindowsAutomatically = false
        webSettings.javaScriptEnabled = true  //设置js可用
        // Page scripts can reach this object as local_obj, but only showAvatar, the one method
        // marked @JavascriptInterface, can be called.
        binding.newsCenter.addJavascriptInterface(InJavaScriptLocalObj(), "local_obj");

        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = false
        // This lets the onPlay() call after loading start the video without a user gesture;
        // touches are swallowed below, so the user cannot start it by tapping.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(false)
        webSettings.domStorageEnabled = true
        // Each load fetches images and videos from the network instead of from the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //防止缓存

        // Returning true consumes every touch before the WebView sees it, so the user cannot
        // tap or zoom the page; the ScrollView around it scrolls the article.
        binding.newsCenter.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                return true
            }

        })
        binding.newsCenter.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // onPlay is defined in the script that doBusiness writes into the page; the
                // callback only logs the value the script returns.
                binding.newsCenter.evaluateJavascript("javascript:onPlay();") { Log.e(TAG, "initView: js的使用--$it") }
            }
        }

    }
    /**
     * This is a nested class, not an inner one, so it holds no reference to the activity;
     * showAvatar only writes its argument to the log.
     */
    class InJavaScriptLocalObj {
        @JavascriptInterface
        fun showAvatar(html: String) {
            Log.e("TAG", "showAvatar: $html")
        }
    }

    override fun doBusiness() {
        // If newsId is null, no request is made and the page stays empty.
        newsId?.also {
            BaseRetrofit.retrofit<NewsCenterResult>(this) {
                api = BaseRetrofit.retrofit.newsCenter(it)
                onSuccess {
                    // Each field is applied separately, so a missing title, time or body leaves
                    // only that view unchanged.
                    it?.center?.biaot?.also {biaot->
                        binding.title.text=biaot
                    }
                    it?.center?.bianjsj?.also {bianjsj->
                        binding.time.text=TimeUtil.timeStampToDate(bianjsj,"yyyy-MM-dd")
                    }
                    it?.center?.newsText?.text?.also {text->
                        val txt=text.replace("/upload/","${NetConfig.BASE_IMAGE_URL}/upload/")
                            .replace("<video","<video poster='${NetConfig.BASE_IMAGE_URL}/upload/image/20230621/1687335226913036636.jpg' ")
                        val sb=StringBuilder().apply {
                            append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">")
                            append("<html xmlns=\"http://www.w3.org/1999/xhtml\">")
                            append("<head>")
                            append("<title>title</title>")
                            // Images and videos are scaled to the screen width while keeping their
                            // aspect ratio, and paragraphs lose their top margin.
                            append("<style type=\"text/css\">\nimg{\nwidth:100%;\nheight:auto;\n}\nvideo{\nwidth:100%;\nheight:auto;\n" +
                                    "style=\"object-fit:cover;\"}\np{\nmargin-top:0px;\n}\n</style>\n")
                            append("<script>\nfunction onPlay() {\n       const video = document.getElementsByClassName('edui-upload-video  vjs-default-skin video-js')[0];\n        video.play()\n}\n" +
                                    "function test() {\nvar video01 = document.getElementsByClassName('edui-upload-video  vjs-default-skin video-js')[0];\nvideo01.play();\n" +
                                    "}\n</script>")
                            append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>")
                            append("<meta name=\"viewport\" content=\"width=device-width,user-scalable=no\"/>")
                            append("</head>")
                            append("<body style=\"margin: 0; padding: 0 ; background-color:#FFFFFF\" >")
                            append(txt)
                            append("</body>")
                            append("</html>")
                        }
                        Log.e(TAG, "doBusiness: $sb",)
                        // With a null base URL, only the absolute links built above can load.
                        binding.newsCenter.loadDataWithBaseURL(null,sb.toString(),"text/html","UTF-8","")
                    }
                }
                // On failure the user only sees a toast; the screen stays open with empty views.
                onFail { msg, _ -> Toast.makeText(this@NewsDetailActivity, msg, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    override fun widgetClick(v: View) {

    }
}
