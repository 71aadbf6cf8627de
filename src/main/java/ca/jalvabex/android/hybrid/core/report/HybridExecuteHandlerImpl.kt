/*
 * Receiver for reports: caught hybrid exceptions, and breadcrumb messages with a category and
 * type.
 */
package ca.jalvabex.android.hybrid.core.report

import ca.jalvabex.android.hybrid.core.exception.HybridException

interface HybridExecuteHandlerImpl {

    fun onCatchException(exception: HybridException)

    fun onSentryBreadcrumbs(message: String, category: String, type: String)
}
