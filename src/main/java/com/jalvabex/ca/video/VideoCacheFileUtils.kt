/*
 * Manages the video cache folder under cacheDir/video/cache: resolving and creating it, deleting a
 * folder tree, summing its size on disk and formatting a byte count for display.
 * getVideoCacheFolderSize builds on getVideoCachePath, so measuring the folder also creates it if
 * it is missing.
 */
package com.jalvabex.ca.video

import android.content.Context
import java.io.File
import java.math.BigDecimal
import kotlin.io.deleteRecursively

object VideoCacheFileUtils {
    private fun makeMultiDirs(dirs: String) {
        val file = File(dirs)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    fun getVideoCachePath(context:Context):String{
        val path = context.cacheDir.absolutePath + File.separator + "video" + File.separator + "cache"
        // Called on every lookup, so the folder exists before callers write into it.
        makeMultiDirs(path)
        return path
    }

    fun deleteFolder(file: File): Boolean {
        if (!file.exists()) {
            // A missing folder counts as successfully deleted.
            return true
        }

        return file.deleteRecursively()
    }

    fun getVideoCacheFolderSize(context: Context): Long {
        val file = File(getVideoCachePath(context))
        return getFolderSize(file)
    }


    private fun getFolderSize(file: File): Long {
        var size: Long = 0
        // Any exception ends the walk and returns the bytes summed so far; a folder whose
        // listFiles is null adds 0.
        try {
            val fileList = file.listFiles()
            if (fileList != null) {
                for (aFileList in fileList) {
                    // add the size of each entry, recursing into directories
                    size += if (aFileList.isDirectory) {
                        getFolderSize(aFileList)
                    } else {
                        aFileList.length()
                    }
                }
            }
        } catch (e: Exception) {
        }
        return size
    }

    /**
     * change size from Byte to MB/GB/TB
     */
    fun getFormatSize(size: Double): String {
        if (size == 0.0) return "0MB"

        val megaByte = size / 1024 / 1024
        val gigaByte = megaByte / 1024
        // Below 1 GB the result is given in MB, rounded half up to two places; e.g. 1572864 bytes
        // gives 1.50MB.
        if (gigaByte < 1) {
            val result = BigDecimal(megaByte.toString())
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "MB"
        }
        val teraByte = gigaByte / 1024
        if (teraByte < 1) {
            val result = BigDecimal(gigaByte.toString())
            return result.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraByte)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }
}
