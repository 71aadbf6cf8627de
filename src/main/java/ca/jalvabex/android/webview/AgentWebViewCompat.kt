package ca.jalvabex.android.webview

import android.app.Application
import android.content.Context
import android.webkit.WebView

object AgentWebViewCompat {

    /**
     * WebView data can't be shared between processes: every process but the main one gets its
     * own data directory, suffixed with its name.
     */
    @JvmStatic
    fun setDataDirectorySuffix(context: Context) {
        val processName = Application.getProcessName() ?: return
        if (processName != context.packageName) {
            runCatching { WebView.setDataDirectorySuffix(processName.substringAfterLast(':')) }
        }
    }
}
