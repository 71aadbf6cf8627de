/*
 * Accessors for the plugins and managers a map view exposes. These cover the Mapbox annotation,
 * gesture, camera animation, attribution, compass, location, logo, scale bar and viewport plugins,
 * a view annotation manager, and the program's own OverlayAnnotationManager. The drawing and
 * annotation-manager extensions call methods with the same names, annotationPlugin() and
 * viewAnnotationManager(), on AppcompatMapBoxView.
 */
package com.jalvabex.ca.map

import com.jalvabex.ca.map.overlay.OverlayAnnotationManager
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.viewannotation.ViewAnnotationManager

interface MapPluginsInterface {
    fun annotationPlugin(): AnnotationPlugin
    fun gesturesPlugin(): GesturesPlugin
    fun cameraPlugin(): CameraAnimationsPlugin
    fun attributionPlugin(): AttributionPlugin
    fun compassPlugin(): CompassPlugin
    fun locationComponentPlugin(): LocationComponentPlugin
    fun logoPlugin(): LogoPlugin
    fun scaleBarPlugin(): ScaleBarPlugin
    fun viewPortPlugin(): ViewportPlugin
    fun overlayAnnotationManager(): OverlayAnnotationManager
    fun viewAnnotationManager(): ViewAnnotationManager
}
