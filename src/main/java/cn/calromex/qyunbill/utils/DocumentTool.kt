package cn.calromex.qyunbill.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import cn.calromex.qyunbill.AppConfig
import java.io.File

object DocumentTool {

    /**
     * True when storage may be written; otherwise asks for it and returns false.
     */
    fun verifyStoragePermissions(activity: Activity): Boolean = AppUtil.requestPermissions(
        activity,
        arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        AppConfig.REQUEST_PERMISSON_CODE
    )

    /**
     * Makes the folder (isDir) or the file's parent folder when it is missing.
     */
    fun checkFilePath(file: File, isDir: Boolean) {
        val dir = if (isDir) file else file.parentFile
        if (dir != null && !dir.exists()) dir.mkdirs()
    }

    fun isFileExists(path: String): Boolean = File(path).isFile

    /**
     * Opens the PDF with a viewer app.
     */
    fun openFile(context: Context, file: File) = viewFile(context, file, "application/pdf")

    /**
     * Hands the file, as a FileProvider content URI, to the app that views this type.
     */
    fun viewFile(context: Context, file: File, type: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        val uri = FileProvider.getUriForFile(context, AppConfig.FILE_PROVIDER_AUTHORITY, file)
        intent.setDataAndType(uri, type)
        context.startActivity(intent)
    }
}
