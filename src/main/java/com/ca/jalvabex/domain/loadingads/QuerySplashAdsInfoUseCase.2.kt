package com.ca.jalvabex.domain.loadingads

import ca.jalvabex.lib_net.download.DownloadErrorException
import ca.jalvabex.lib_net.download.FileDownloadListener

/**
 * Adapts lambdas to FileDownloadListener; every callback defaults to a no-op, so callers pass only
 * the events they care about.
 */
fun addFileDownloadListener(
    onRequestStart: () -> Unit = {},
    onRequestResult: (String) -> Unit = {},
    onRequestError: (Throwable) -> Unit = {},
    onProgressUpdate: (Long, Long) -> Unit = { _, _ -> },
    downloadErrorListener: (DownloadErrorException) -> Unit = {}
): FileDownloadListener {
    // A new listener object is built on each call; nothing is shared between downloads.
    return object : FileDownloadListener {
        override fun onRequestStart() {
            onRequestStart()
        }

        override fun onRequestResult(url: String) {
            onRequestResult(url)
        }

        override fun onRequestError(e: Throwable) {
            onRequestError(e)
        }

        override fun onProgressUpdate(currentProgress: Long, fileTotalSize: Long) {
            onProgressUpdate(currentProgress, fileTotalSize)
        }

        override fun downloadErrorListener(e: DownloadErrorException) {
            downloadErrorListener(e)
        }
    }
}
