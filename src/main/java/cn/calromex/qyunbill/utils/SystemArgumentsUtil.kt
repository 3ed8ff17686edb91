/*
 * Reads screen metrics in pixels: the status bar height from the platform dimension resource, and
 * the screen size from the default display.
 */
package cn.calromex.qyunbill.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object SystemArgumentsUtil {

    /**
     * 状态栏高度
     */
    fun getStatusHeight(cxt: Context): Int {
        var statusH = 0
        val resourceId = cxt.applicationContext.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        // getIdentifier returns 0 when the resource is not found, so the height then stays 0.
        if (resourceId > 0) {
            statusH = cxt.applicationContext.resources.getDimensionPixelSize(resourceId)
        }

        return statusH
    }

    /**
     * 屏幕宽度
     */
    fun getScreenWidth(cxt: Context): Int {
        val wm = cxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outSize = Point()
        // getSize reports the size available to the app, which may leave out system decorations
        // such as the navigation bar.
        wm.defaultDisplay.getSize(outSize)

        return outSize.x
    }

    /**
     * 屏幕高度
     */
    fun getScreenHeight(cxt: Context): Int {
        val wm = cxt.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outSize = Point()
        wm.defaultDisplay.getSize(outSize)

        return outSize.y
    }

}
