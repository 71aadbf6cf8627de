/*
 * Wraps a hybrid callback and its handle key so that only the first fire delivers a result. Later
 * calls are dropped, even if several threads call fire at once.
 */
package com.ca.jalvabex.customer.app.hybrid.plugins.share

import ca.jalvabex.android.hybrid.core.OnHybridInvokeCallback
import ca.jalvabex.android.hybrid.core.entity.HBResultEntity

/**
 * 只回调一次的 callback 包装
 */
internal class SingleShotCallback(
    private val delegate: OnHybridInvokeCallback?,
    private val handleKey: String?
) {
    private var isConsumed = false

    fun fire(result: HBResultEntity) {
        if (!isConsumed) {
            // The outer check skips locking after delivery, and the inner recheck stops two racing
            // threads from both delivering. A null delegate still marks the callback as consumed.
            synchronized(this) {
                if (!isConsumed) {
                    delegate?.callback(handleKey, result)
                    isConsumed = true
                }
            }
        }
    }
}
