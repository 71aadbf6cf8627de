/*
 * A mutable holder that tells delegates whether new data replaces the list or is appended to it.
 */
package com.ca.jalvabex.customer.widget.refresh

class RefreshStateInfo(var state:Int = STATUS_REFRESH) {
    companion object {
        const val STATUS_REFRESH = 1
        const val STATUS_LOAD_MORE = 2
    }
}
