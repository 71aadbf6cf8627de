package com.jalvabex.ca.map.overlay

/**
 * How an overlay view shows over the map: built with [overlayAnnotation]; the view shows while visible.
 */
class OverlayAnnotation {
    internal var visible = true

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }
}

fun overlayAnnotation(block: OverlayAnnotation.() -> Unit): OverlayAnnotation = OverlayAnnotation().apply(block)
