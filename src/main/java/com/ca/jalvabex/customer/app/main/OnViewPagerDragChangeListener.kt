/*
 * Fake drag runs in order: begin, then fakeDragBy any number of times, then end.
 */
package com.ca.jalvabex.customer.app.main

interface OnViewPagerDragChangeListener {
    fun beginFakeDrag()
    fun fakeDragBy(xOffset: Float)
    fun endFakeDrag()
}
