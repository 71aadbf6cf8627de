/*
 * Stores each response body as a file under a directory that a GeneralKey derives from the URL,
 * and keeps headers separately in ResourceHeaderCache. cache, get and delete each rebuild the same
 * path from the URL, so the key scheme and file naming must stay stable for entries to be found
 * again.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.cache

import android.net.Uri

import ca.jalvabex.android.web_frame.hybrid.resources.key.GeneralKey
import ca.jalvabex.android.web_frame.hybrid.resources.model.ResResponseModel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class ResourceDiskCacheImpl : ResourceCache {
    private val generalKey: GeneralKey by lazy {
        GeneralKeyFactoryImpl().createGeneralKey()
    }

    private val mHeaderCache = ResourceHeaderCache()

    @Throws(IOException::class)
    override fun cache(url: String, header: Map<String, String>?, data: ByteArray) {
        val fileGroupName = generalKey.createKey(url)
        val fileDir = File(fileGroupName)
        fileDir.mkdirs()
        val file = File(fileDir, getFileNameFromUri(url))
        // The stream replaces any existing file and is closed even on failure; headers are saved
        // only after the write succeeds.
        FileOutputStream(file).use { stream ->
            stream.write(data)
            stream.flush()
        }
        mHeaderCache.save(url, header)
    }

    override fun get(url: String): ResResponseModel? {
        val fileGroupName = generalKey.createKey(url)
        val filePath = File(fileGroupName, getFileNameFromUri(url))
        if (filePath.exists()) {
            val header = mHeaderCache[url]
            return ResResponseModel(url, header, filePath.readBytes(),"disk")
        }
        return null
    }

    override fun delete(url: String) {
        val fileGroupName = generalKey.createKey(url)
        val filePath = File(fileGroupName, getFileNameFromUri(url))
        if (filePath.exists()) {
            filePath.delete()
        }
        mHeaderCache.remove(url)
    }

    private fun getFileNameFromUri(url: String): String {
        val urlPath = Uri.parse(url).path!!
        return urlPath.substring(urlPath.lastIndexOf("/") + 1)
    }
}
