/*
 * Receives progress as a total and the amount written so far.
 */
package ca.jalvabex.lib_net.v3

interface ProgressListener {
    fun onProgress(total: Int, written: Int)
}
