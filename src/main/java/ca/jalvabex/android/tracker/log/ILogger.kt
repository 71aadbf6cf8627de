package ca.jalvabex.android.tracker.log

interface ILogger {

    fun v(tag: String = TAG, message: String)

    fun d(tag: String = TAG, message: String)

    fun e(tag: String = TAG, message: String?, e: Exception?)

    fun i(tag: String = TAG, message: String)

    companion object{
        // Default tag used whenever a caller omits one.
        private const val TAG = "FTTrackerF"
    }
}
