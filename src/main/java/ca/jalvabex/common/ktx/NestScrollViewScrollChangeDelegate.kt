/*
 * Fans a single NestedScrollView scroll callback out to every registered listener, and registers
 * itself in the view's tag so it can be found again.
 */
package ca.jalvabex.common.ktx

import androidx.core.widget.NestedScrollView

import ca.jalvabex.common.R

class NestScrollViewScrollChangeDelegate(
    scrollView: NestedScrollView
) {
    /**
     * Insertion-ordered set, so a listener added twice is called once per scroll.
     */
    private val scrollChangeListeners = mutableSetOf<NestedScrollView.OnScrollChangeListener>()

    init {
        scrollView.setTag(R.id.nested_scroll_view_scroll_listener_delegate_tag, this)
        // Replaces any listener set directly on the view. Dispatch runs over a copy, so listeners
        // may add or remove themselves during a callback.
        scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            scrollChangeListeners.toList().forEach {
                it.onScrollChange(scrollView, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        }
    }

    fun addScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollChangeListeners.add(listener)
    }

    fun removeScrollChangeListener(listener: NestedScrollView.OnScrollChangeListener) {
        scrollChangeListeners.remove(listener)
    }
}
