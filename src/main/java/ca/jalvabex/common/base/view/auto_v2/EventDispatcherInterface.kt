/*
 * Two ways to send a refresh for a key: one only when refresh conditions hold, the other
 * immediately.
 */
package ca.jalvabex.common.base.view.auto_v2

import android.os.Bundle

interface EventDispatcherInterface {
    /**当前具备刷新条件时触发，否则不触发*/
    fun dispatchRefreshWhenVisibleEvent(eventKey: String, data: Bundle? = null)

    /**立刻触发*/
    fun dispatchRefreshNowEvent(eventKey: String, data: Bundle? = null)
}
