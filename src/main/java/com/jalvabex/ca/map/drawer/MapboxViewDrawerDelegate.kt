/*
 * Implements MapViewDrawerListener by passing each call to the ViewAnnotationManager it is given.
 * It holds no state of its own, so one instance can serve several map views. Every result, such as
 * an added View or a Boolean from a removal, is whatever the manager returns.
 */
package com.jalvabex.ca.map.drawer

import android.view.View
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * Thin delegate for view annotations: every call forwards straight to the view annotation manager.
 */
class MapboxViewDrawerDelegate : MapViewDrawerListener {

    override fun getViewAnnotationByFeatureId(manager: ViewAnnotationManager, featureId: String): View? =
        manager.getViewAnnotationByFeatureId(featureId)

    override fun getViewAnnotationOptionsByFeatureId(manager: ViewAnnotationManager, featureId: String): ViewAnnotationOptions? =
        manager.getViewAnnotationOptionsByFeatureId(featureId)

    override fun getViewAnnotationOptionsByView(manager: ViewAnnotationManager, view: View): ViewAnnotationOptions? =
        manager.getViewAnnotationOptionsByView(view)

    override fun drawView(manager: ViewAnnotationManager, view: View, option: ViewAnnotationOptions) =
        manager.addViewAnnotation(view, option)

    /**
     * The manager inflates the layout resource at once and returns the new view, already added as
     * an annotation.
     */
    override fun drawView(manager: ViewAnnotationManager, resId: Int, options: ViewAnnotationOptions): View =
        manager.addViewAnnotation(resId, options)

    /**
     * In the asynchronous form the inflated view arrives through asyncInflateCallback once
     * AsyncLayoutInflater finishes, not as a return value.
     */
    override fun drawView(
        manager: ViewAnnotationManager,
        resId: Int,
        options: ViewAnnotationOptions,
        asyncInflater: AsyncLayoutInflater,
        asyncInflateCallback: (inflatedView: View) -> Unit
    ) = manager.addViewAnnotation(resId, options, asyncInflater, asyncInflateCallback)

    override fun removeViewAnnotation(manager: ViewAnnotationManager, view: View): Boolean =
        manager.removeViewAnnotation(view)

    override fun removeAllViewAnnotations(manager: ViewAnnotationManager) = manager.removeAllViewAnnotations()

    override fun updateViewAnnotation(manager: ViewAnnotationManager, view: View, options: ViewAnnotationOptions): Boolean =
        manager.updateViewAnnotation(view, options)
}
