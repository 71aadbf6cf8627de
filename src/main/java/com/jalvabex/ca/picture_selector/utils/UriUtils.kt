package com.jalvabex.ca.picture_selector.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object UriUtils {

    /**
     * The file behind a picked or captured image: a file:// uri as it is, a content:// uri
     * copied into the app's cache under its display name. Null when it can't be read.
     */
    @JvmStatic
    fun uriToFile(context: Context, uri: Uri): File? {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path?.let { File(it) }
        }
        return runCatching {
            val name = queryDisplayName(context, uri) ?: "picked_${System.currentTimeMillis()}.jpg"
            val target = File(context.cacheDir, "${System.currentTimeMillis()}_$name")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target
        }.getOrNull()
    }

    private fun queryDisplayName(context: Context, uri: Uri): String? {
        return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        }
    }
}
