package ca.jalvabex.common.ktx

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object ZxingUtils {

    /**
     * A size x size QR code of content (black on white); a logo, when given, is drawn in the
     * middle at logoRatio of the size.
     */
    @JvmStatic
    fun createQRCode(
        content: String,
        size: Int,
        logo: Bitmap?,
        logoRatio: Float,
        hints: Map<EncodeHintType, Any>?
    ): Bitmap {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        val pixels = IntArray(size * size)
        for (y in 0 until size) {
            for (x in 0 until size) {
                pixels[y * size + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        val bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888).copy(Bitmap.Config.ARGB_8888, true)
        if (logo != null && logoRatio > 0f) {
            val logoSize = (size * logoRatio).toInt()
            val left = (size - logoSize) / 2
            Canvas(bitmap).drawBitmap(logo, null, Rect(left, left, left + logoSize, left + logoSize), null)
        }
        return bitmap
    }
}
