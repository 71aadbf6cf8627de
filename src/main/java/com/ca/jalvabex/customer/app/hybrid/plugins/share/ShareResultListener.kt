/*
 * Receives a share's outcome for one item, either as success or as a failure with optional code
 * and message, and also receives completion.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share

import com.ca.jalvabex.model.hybrid.HybridShareItemInnerData

internal interface ShareResultListener {
    fun onShareSuccess(data: HybridShareItemInnerData)
    fun onShareFailed(data: HybridShareItemInnerData, code: Int?, msg: String?)
    fun onComplete(data: HybridShareItemInnerData)
}
