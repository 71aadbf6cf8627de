/*
 * Receives the event key and optional bundle of each delivered refresh.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle

interface AutoRefreshListener {
    fun onRefresh(eventKey: String, bundle: Bundle? = null)
}
