/*
 * Builds intents for taking a photo with the camera or picking one from the gallery, and decodes
 * an image Uri into a Bitmap. fromCamera creates an empty JPEG in the app cache and stores its Uri
 * in the intent as EXTRA_OUTPUT. After capture, getUri reads that Uri back from the same intent
 * and getBitmapFromUri decodes it. A content Uri picked through openAlbum's intent can go to
 * getBitmapFromUri as well.
 */
package cn.calromex.qyunbill.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import androidx.core.content.FileProvider

import cn.calromex.qyunbill.AppConfig

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date

object PhotoUtil {

    fun fromCamera(context: Context): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val imgFile = createImageFile(context)
        // If the file cannot be created, the intent is returned without EXTRA_OUTPUT.
        if (imgFile != null) {
            val uri: Uri
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                    context,
                    AppConfig.FILE_PROVIDER_AUTHORITY,
                    imgFile
                )
            } else {
                uri = Uri.fromFile(imgFile)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        }

        return intent

    }

    /**
     * Pass the intent that fromCamera returned; a null intent gives null.
     */
    fun getUri(cameraIntent: Intent?): Uri? {
        return if (cameraIntent == null) {
            null
        } else cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)

    }

    fun getBitmapFromUri(context: Context, uri: Uri): Bitmap? {
        val inputStream: InputStream?
        val bitmap: Bitmap?
        inputStream = context.contentResolver.openInputStream(uri)
        // decodeStream returns null when the data is not a decodable image.
        bitmap = BitmapFactory.decodeStream(inputStream)
        inputStream?.close()

        return bitmap

    }

    private fun createImageFile(context: Context): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"

        val storageDir = context.cacheDir

        val image: File?
        try {
            // createTempFile inserts a generated unique part between prefix and suffix, so two
            // captures in the same second still get distinct files.
            image = File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir      /* directory */
            )
        } catch (e: IOException) {
            // Error occurred while creating the File
            e.printStackTrace()
            return null
        }

        return image
    }

    /**
     * 打开相册
     */
    fun openAlbum(): Intent {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"

        return intent
    }

    /**
     * 获取实际图片路径
     */
    private fun getImagePath(context: Context, uri: Uri, selection: String?): String? {
        var path: String? = null
        // 通过Uri和selection来获取真实的图片路径
        val cursor = context.contentResolver.query(uri, null, selection, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
            }
            cursor.close()
        }
        return path
    }

}
