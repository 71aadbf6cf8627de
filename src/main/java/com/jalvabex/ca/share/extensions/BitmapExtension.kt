/*
 * Encodes the bitmap as a JPEG at quality 100 into an in-memory byte array.
 */
package com.jalvabex.ca.share.extensions

import android.graphics.Bitmap

import java.io.ByteArrayOutputStream

fun Bitmap.toByteArray(): ByteArray {
    val baos = ByteArrayOutputStream()
    this.compress(Bitmap.CompressFormat.JPEG, 100, baos)
    return baos.toByteArray()
}
