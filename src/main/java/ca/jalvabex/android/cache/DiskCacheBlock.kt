/*
 * Settings for one disk cache: only directory can be changed, it resolves under the app cache dir,
 * and size is capped at 20 MiB.
 */
package ca.jalvabex.android.cache

import ca.jalvabex.android.cache.sp.CacheUtils
import java.io.File

class DiskCacheBlock {

    var directory: String = "disk_memory"

    val version = 1

    val valueCount = 1

    val maxSize = 20 * 1024 * 1024L

    val _cacheFile: File
        get() = CacheUtils.appContext.cacheDir.resolve(directory)
}
