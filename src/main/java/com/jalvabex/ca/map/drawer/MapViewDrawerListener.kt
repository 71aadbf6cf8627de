/*
 * Declares placing Android views on the map through a ViewAnnotationManager. Views can be added
 * ready-made, inflated from a layout at once, or inflated asynchronously with a callback. They can
 * then be looked up by feature id or view, updated, or removed.
 */
package com.jalvabex.ca.map.drawer

import android.view.View
import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager

interface MapViewDrawerListener {

    /**
     * The lookups return null when nothing matches the given feature id or view.
     */
    fun getViewAnnotationByFeatureId(manager: ViewAnnotationManager, featureId: String): View?
    fun getViewAnnotationOptionsByFeatureId(manager: ViewAnnotationManager, featureId: String): ViewAnnotationOptions?
    fun getViewAnnotationOptionsByView(manager: ViewAnnotationManager, view: View): ViewAnnotationOptions?

    fun drawView(manager: ViewAnnotationManager, view: View, option: ViewAnnotationOptions)
    fun drawView(manager: ViewAnnotationManager, @LayoutRes resId: Int, options: ViewAnnotationOptions): View
    /**
     * This form returns nothing; the inflated view reaches the caller only through
     * asyncInflateCallback, so code needing the view must wait for it.
     */
    fun drawView(manager: ViewAnnotationManager,
                 @LayoutRes resId: Int,
                 options: ViewAnnotationOptions,
                 asyncInflater: AsyncLayoutInflater,
                 asyncInflateCallback: (inflatedView: View) -> Unit)

    /**
     * The Boolean result reports whether the call took effect.
     */
    fun removeViewAnnotation(manager: ViewAnnotationManager, view: View): Boolean
    fun removeAllViewAnnotations(manager: ViewAnnotationManager)
    fun updateViewAnnotation(manager: ViewAnnotationManager, view: View, options: ViewAnnotationOptions): Boolean
}
