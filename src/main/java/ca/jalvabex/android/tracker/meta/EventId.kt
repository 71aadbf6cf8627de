/*
 * Generates a random UUID string to use as a unique event key.
 */
package ca.jalvabex.android.tracker.meta

import java.util.UUID

object EventId {
    /**
     * 生成通用Key
     */
    @JvmStatic
    public fun generalKey(): String {
        return UUID.randomUUID().toString()
    }
}
