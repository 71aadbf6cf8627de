/*
 * A dispatcher-side callback for a refresh event key and its optional bundle.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle

interface AutoRefreshObserver {
    fun onChanged(eventKey: String, bundle: Bundle? = null)
}
