/*
 * Reads the asset file named by a string resource and returns its whole content as UTF-8 text, or
 * an empty string if opening or reading throws IOException.
 */
package com.ca.jalvabex.datastore.user

import android.content.Context

import com.ca.jalvabex.datastore.R

import java.io.IOException
import java.io.InputStream

object MineLocalFileUtils {
    /**
     * 加载本地保存的文件。
     */
    @Throws(IOException::class)
    fun loadMineLocalFunctionAssetsFile(context: Context): String {
        var inputStream: InputStream? = null
        return try {
            inputStream = context.assets.open(context.getString(R.string.mine_default_function_file_name))
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            String(buffer, charset = Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            ""
        } finally {
            // Runs on success and failure; an IOException from close itself is not caught.
            inputStream?.close()
        }
    }
}
