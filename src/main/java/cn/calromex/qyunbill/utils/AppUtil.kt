package cn.calromex.qyunbill.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.io.File

object AppUtil {

    fun getPackageInfo(context: Context): PackageInfo? = try {
        context.packageManager.getPackageInfo(context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun hasPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun hasAllPermissionsGranted(grantResults: IntArray): Boolean =
        grantResults.all { it == PackageManager.PERMISSION_GRANTED }

    /**
     * True when every permission is already granted; otherwise asks for the missing ones and
     * returns false.
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        val missing = permissions.filter { !hasPermission(activity, it) }
        if (missing.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, missing.toTypedArray(), requestCode)
        return false
    }

    fun showActionCall(context: Context, phone: String) {
        context.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phone")))
    }

    /**
     * Hands the downloaded package to the system installer through the FileProvider.
     */
    fun installApk(context: Context, file: File) =
        DocumentTool.viewFile(context, file, "application/vnd.android.package-archive")
}
