package ca.jalvabex.android.udesk

import android.content.Context
import android.os.Looper
import android.webkit.WebView

/**
 * Warms up the WebView engine once the main thread is idle, so the first conversation page opens
 * without the engine start-up cost.
 */
object UDeskWebViewPool {

    private var warmedUp = false

    fun initIdleHandler(context: Context) {
        Looper.getMainLooper().queue.addIdleHandler {
            if (!warmedUp) {
                warmedUp = true
                runCatching { WebView(context.applicationContext).destroy() }
            }
            false
        }
    }

    fun setWebViewDebuggable(debuggable: Boolean) {
        WebView.setWebContentsDebuggingEnabled(debuggable)
    }
}
