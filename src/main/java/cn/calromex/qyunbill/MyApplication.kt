/*
 * Application subclass that keeps the application context and the current user in companion fields
 * for global access. Its companion also registers SmartRefreshLayout's default header and footer
 * creators when the class loads, before onCreate runs.
 */
package cn.calromex.qyunbill

import android.app.Application
import android.content.Context

import cn.calromex.qyunbill.bean.UserInfoBean

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MyApplication : Application() {
    companion object {
        var context: Context? = null
        var userInfo: UserInfoBean? = null

        /**
         * Registered once in a static initializer, so every SmartRefreshLayout made after that
         * gets a ClassicsHeader using the white and blue color resources.
         */
        val smartRefreshLayout = SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.qy_blue_text_color)//全局设置主题颜色
            return@setDefaultRefreshHeaderCreator ClassicsHeader(context)
        }

        val smartLoadingLayout = SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.white, R.color.qy_blue_text_color)//全局设置主题颜色
            return@setDefaultRefreshFooterCreator ClassicsFooter(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The application context lives for the whole process, so holding it statically is fine;
        // context stays null until this line runs.
        context = applicationContext
    }
}
