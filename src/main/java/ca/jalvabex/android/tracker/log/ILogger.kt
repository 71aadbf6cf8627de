/*
 * Logging contract with four levels; calls that omit the tag use the private FTTrackerF tag
 * declared below.
 */
package ca.jalvabex.android.tracker.log

interface ILogger {

    fun v(tag: String = TAG, msg: String)

    fun d(tag: String = TAG, msg: String)

    fun e(tag: String = TAG, msg: String?, throwable: Exception? = null)

    fun i(tag: String = TAG, msg: String)

    companion object{
        private const val TAG = "FTTrackerF"
    }
}
