/*
 * Runs a download for one request on an executor thread by handing the request to the engineer's
 * download method.
 */
package ca.jalvabex.android.web_frame.hybrid.resources.download

import java.io.IOException
import java.util.concurrent.Callable

open class DownLoadResourceCallable<K, V>(
    private val request: K,
    private val engineer: DownloadResourceEngineer<K, V>
) :
    Callable<V?> {
    @Throws(IOException::class)
    override fun call(): V? {
        return engineer.download(request)
    }
}
