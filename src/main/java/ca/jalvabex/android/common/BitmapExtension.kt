/*
 * Shrinks a Bitmap in two steps: first to an exact target width and height, then by area until it
 * fits a byte budget. The size step estimates one uniform scale from the larger of the
 * JPEG-encoded size and the in-memory allocation. It then scales by 0.8 per side until the JPEG
 * output fits. Inputs that are missing or not positive leave the bitmap untouched.
 */
package ca.jalvabex.android.common

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import java.io.ByteArrayOutputStream
import kotlin.math.sqrt

/**
 * Bitmap 对应的压缩算法
 * <p/>
 * 压缩图片需要两个方面，分别是对于尺寸的压缩和内存的压缩
 * <p/>
 *
 * 对于尺寸的压缩
 * - 宽高与原图一致，或者宽高没有都大于0，则直接使用原图
 * - 否则按照传入的宽高进行缩放
 *
 * 对于内存的压缩.
 * 当图片占用的内存字节数超过maxSize时进行压缩。单个像素点占用的内存大小，并非一定是4个字节。对应具体的类型，
 * 占用的内存也是不一样的。
 * <p/>
 * - [Bitmap.Config.ALPHA_8]表示8位Alpha位图
 * - [Bitmap.Config.RGB_565]表示16位RGB位图
 * - [Bitmap.Config.ARGB_4444]表示16位ARGB位位图
 * - [Bitmap.Config.ARGB_8888]表示32位ARGB位图
 * <p/>
 *
 * @param scaleWidth 对应传入的宽度
 * @param scaleHeight 对应传入的高度
 * @param maxSize 对应最大占用的内存
 */

fun Bitmap.compressBitmap(scaleWidth: Int? = null, scaleHeight: Int? = null, maxSize: Long? = null): Bitmap {
    // The dimension step runs first, so the byte check measures the already resized bitmap.
    return compressBitmapSize(compressBitmapDimens(this, scaleWidth, scaleHeight), maxSize)
}

/**
 * 压缩尺寸使用
 */
private fun compressBitmapDimens(bitmap: Bitmap, scaleWidth: Int? = null, scaleHeight: Int? = null, config: Bitmap.Config = Bitmap.Config.ARGB_8888): Bitmap {
    // A match on both sides returns the same instance, not a copy.
    if (scaleWidth == bitmap.width && scaleHeight == bitmap.height) {
        return bitmap
    }

    // Either side null or not positive falls through and returns the original. Each axis scales on
    // its own, so the aspect ratio is not kept: 200x100 to 100x100 gives scaleX 0.5 and scaleY
    // 1.0.
    if (scaleWidth != null && scaleHeight != null && scaleWidth > 0 && scaleHeight > 0) {
        val scaleX = scaleWidth * 1f / bitmap.width
        val scaleY = scaleHeight * 1f / bitmap.height

        //定义矩阵对象
        val matrix = Matrix()
        //缩放原图
        matrix.postScale(scaleX, scaleY)

        //创建新的图片
        val targetBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, config)
        // The new bitmap always uses config, ARGB_8888 by default, whatever the source config was.
        val canvas = Canvas(targetBitmap)
        canvas.drawBitmap(bitmap, matrix, Paint())
        return targetBitmap
    }
    return bitmap
}

/**
 * 内存不达标的话，先根据JPEG压缩后的大小与占用内存中的较大者估算缩放比例进行缩放，之后每次按0.8继续缩放，直到达标.
 */
private fun compressBitmapSize(source: Bitmap, maxSize: Long?): Bitmap {
    // The entry test uses allocationByteCount, while the loop below checks the JPEG byte count.
    if (maxSize == null || maxSize <= 0 || source.allocationByteCount <= maxSize) {
        return source
    }
    val outputStream = ByteArrayOutputStream()
    source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    // Area shrinks with the square of scale, hence sqrt: a larger size of 400000 bytes and maxSize
    // 100000 gives scale 0.5.
    val scale = sqrt(maxSize.toFloat() / maxOf(outputStream.toByteArray().size, source.allocationByteCount))
    val matrix = Matrix()
    matrix.setScale(scale, scale)
    // filter = true smooths the scaled pixels; the result is a new bitmap and source is left
    // unchanged.
    var bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    outputStream.reset()
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    // 仍超过maxSize,继续降低scale进行缩放
    while (outputStream.toByteArray().size > maxSize) {
        // setScale replaces the matrix, so each pass shrinks the current bitmap by 0.8 per side,
        // about 0.64 of its area: 1000x1000 becomes 800x800, then 640x640.
        matrix.setScale(0.8f, 0.8f)
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        outputStream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
    }
    return bitmap
}
