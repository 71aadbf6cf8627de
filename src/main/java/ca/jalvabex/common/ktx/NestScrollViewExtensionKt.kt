/*
 * Lets several scroll listeners share one NestedScrollView by finding the delegate stored in the
 * view's tag and adding or removing listeners through it.
 */
package ca.jalvabex.common.ktx

import androidx.core.widget.NestedScrollView

import ca.jalvabex.common.R

fun NestedScrollView.addScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
    val scrollListenerDelegate = getTag(R.id.nested_scroll_view_scroll_listener_delegate_tag) as?  NestScrollViewScrollChangeDelegate
    // Building a delegate stores it in the tag and takes over the view's scroll listener, so later
    // calls reuse the same instance.
    val delegate = scrollListenerDelegate ?: NestScrollViewScrollChangeDelegate(this)
    delegate.addScrollChangeListener(listener)
}

fun NestedScrollView.removeScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
    val scrollListenerDelegate = getTag(R.id.nested_scroll_view_scroll_listener_delegate_tag) as?  NestScrollViewScrollChangeDelegate
    val delegate = scrollListenerDelegate ?: NestScrollViewScrollChangeDelegate(this)
    delegate.removeScrollChangeListener(listener)
}
