/*
 * Shrinks a bitmap whose JPEG encoding is larger than a limit in kilobytes. imageZoom measures the
 * bitmap by encoding it at full quality through getBitmapByte. It then scales both sides by the
 * same factor, so the aspect ratio is kept.
 */
package cn.calromex.qyunbill.utils

import android.graphics.Bitmap
import android.graphics.Matrix

import java.io.ByteArrayOutputStream
import java.io.IOException

import kotlin.math.sqrt

object BitmapUtil {

    /**
     * 把bitmap转换成byte[]
     */
    fun getBitmapByte(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
        try {
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return out.toByteArray()
    }


    /**
     * 压缩图片，使图片size要小于maxSize
     */
    fun imageZoom(bitmap: Bitmap, maxSize: Int = 100): Bitmap {
        //将bitmap放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        val size = getBitmapByte(bitmap).size
        // Integer division truncates to whole kilobytes before the conversion, so 409,600 bytes
        // gives 400.0.
        val bitmapKb = (size / 1024).toDouble()
        var result = bitmap
        //判断bitmap占用空间是否大于允许最大空间  如果大于则压缩 小于则不压缩
        if (bitmapKb > maxSize) {
            //获取bitmap大小是允许最大大小的多少倍
            val i = bitmapKb / maxSize
            //获取bitmap的宽与高
            val width = bitmap.width.toDouble()
            val height = bitmap.height.toDouble()
            // 开始压缩此处用到平方根 将宽带和高度压缩掉对应的平方根倍
            // （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
            val matrix = Matrix()
            // Both axes use 1/sqrt(i) because area shrinks with the square of the side length. At
            // 400 KB with maxSize 100, i is 4 and each side is halved.
            matrix.postScale(
                (width / sqrt(i) / width).toFloat(),
                (width / sqrt(i) / width).toFloat()
            )

            result = Bitmap.createBitmap(bitmap, 0, 0, width.toInt(), height.toInt(), matrix, true)
        }
        return result
    }


}
