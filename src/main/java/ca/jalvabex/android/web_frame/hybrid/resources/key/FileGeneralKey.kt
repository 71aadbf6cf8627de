/*
 * Builds a cache directory path for a URL. The path starts at the WebView/cache folder under the
 * app cache directory, then adds the URL's host, then the URL's path with its last segment
 * removed. Several files from one directory therefore share a key.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.key

import android.net.Uri
import ca.jalvabex.android.web_frame.HybridWebManager
import java.io.File

class FileGeneralKey : GeneralKey {
    private val rootDir: String
    private val cacheRootDir: String

    init {
        rootDir = HybridWebManager.application.cacheDir.absolutePath
        cacheRootDir =
            rootDir + File.separator + "WebView" + File.separator + "cache" + File.separator
    }

    override fun createKey(url: String): String {
        val uri = Uri.parse(url)
        val stringBuilder = StringBuilder(cacheRootDir)
        if (!uri.host.isNullOrEmpty()) {
            stringBuilder.append(uri.host)
        }
        if (!uri.path.isNullOrEmpty()) {
            // For the path "/a/b/app.js" and host "h", this keeps "/a/b", which gives the cache
            // root followed by "h/a/b".
            val path = uri.path?.substring(0, uri.path!!.lastIndexOf('/'))
            stringBuilder.append(path)
        }
        return stringBuilder.toString()
    }
}
