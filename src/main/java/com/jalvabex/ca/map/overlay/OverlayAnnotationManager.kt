package com.jalvabex.ca.map.overlay

import android.view.View
import androidx.annotation.LayoutRes

/**
 * Custom overlay views laid over the map view, shown or hidden as their annotation says.
 */
interface OverlayAnnotationManager {
    fun addOverlayAnnotation(view: View, annotation: OverlayAnnotation)
    fun addOverlayAnnotation(@LayoutRes layoutId: Int, annotation: OverlayAnnotation): View
    fun updateOverlayAnnotation(view: View, annotation: OverlayAnnotation)
    fun removeOverlayView(view: View)
}
