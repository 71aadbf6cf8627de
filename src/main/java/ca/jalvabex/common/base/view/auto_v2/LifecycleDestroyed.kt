/*
 * A registration contract for attaching and detaching delegates under an event key.
 */
package ca.jalvabex.common.base.view.auto_v2

interface LifecycleDestroyed {
    fun addAutoRefreshDelegate(eventKey: String, delegate: AutoRefreshDelegate)
    fun removeAutoRefreshDelegate(eventKey: String, delegate: AutoRefreshDelegate)
}
