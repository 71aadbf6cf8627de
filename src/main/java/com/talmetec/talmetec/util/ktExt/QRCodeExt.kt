package com.talmetec.talmetec.util.ktExt

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** This text as a QR code: a square bitmap, black modules on white; null when the text can't be encoded. */
fun String.toQRCodeBitmap(size: Int = 512): Bitmap? = try {
    val matrix = QRCodeWriter().encode(this, BarcodeFormat.QR_CODE, size, size)
    Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565).apply {
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
            }
        }
    }
} catch (e: Exception) {
    null
}
