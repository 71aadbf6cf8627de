/*
 * Routes hybrid invocation errors and breadcrumb messages to one bound handler, reached through a
 * lazily created shared instance. A handler must be bound with bindHybridCoreExecuteHandlerImpl
 * first; until then exception and breadcrumb reports are silently dropped. When the caller
 * supplies an error callback, the exception goes to that callback instead of the handler.
 */
package ca.jalvabex.android.hybrid.core.report

import ca.jalvabex.android.hybrid.core.OnHybridInvokeErrorCallback
import ca.jalvabex.android.hybrid.core.exception.HybridException

class HBReportManager {
    private var hybridExecuteHandlerImpl: HybridExecuteHandlerImpl? = null

    companion object {
        val instance by lazy(LazyThreadSafetyMode.NONE) {
            HBReportManager()
        }
    }

    fun bindHybridCoreExecuteHandlerImpl(executeHandlerImpl: HybridExecuteHandlerImpl) {
        hybridExecuteHandlerImpl = executeHandlerImpl
    }

    fun handleHybridException(
        error: OnHybridInvokeErrorCallback?,
        callback: String?,
        e: HybridException,
    ) {
        if (error != null) {
            error.onInvokeError(callback, e)
        } else {
            reportSentryException(e)
        }
    }

    fun reportSentryException(e: HybridException) {
        hybridExecuteHandlerImpl?.onCatchException(e)
    }

    fun reportSentryStep(message: String, category: String, type: String? = "navigation") {
        // A null type falls back to "navigation", the same value as the default.
        hybridExecuteHandlerImpl?.onSentryBreadcrumbs(message, category, type ?: "navigation")
    }
}
