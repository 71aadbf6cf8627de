/*
 * Implements the combined drawing interface by forwarding every call, unchanged, to one of six
 * private delegates: lines, markers, polygons, circles, view annotations and style layers. Each
 * method picks its delegate only by the type in its signature and returns that delegate's result
 * as is, so this class adds no checks, conversions or state of its own beyond holding the six
 * instances. Callers own the annotation managers and the map view and pass them in on every call;
 * no reference to them is kept here. The create*AnnotationManager methods return managers that
 * callers can then hand back to the draw, update and delete methods of the same kind.
 */
package com.jalvabex.ca.map.drawer

import android.view.View

import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.jalvabex.ca.map.AppcompatMapBoxView
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.ViewAnnotationOptions
import com.mapbox.maps.extension.style.layers.generated.CircleLayerDsl
import com.mapbox.maps.extension.style.layers.generated.FillLayerDsl
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerDsl
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotation
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotation
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.viewannotation.ViewAnnotationManager

/**
 * The only fields are the six delegates, and they never change after construction.
 * removeLayerAndSource is not overridden here, so calls to it on this class run the
 * MapBoxDrawerListener default and do not pass through layerDrawerDelegate.
 */
class MapBoxDrawerDelegate: MapBoxDrawerListener {

    /**
     * All six delegates are created eagerly with this object, even for kinds that are never drawn.
     * Each delegate covers exactly one kind, and no method in this class calls more than one of
     * them.
     */
    private val markerDrawerDelegate = MapboxMarkerDrawerDelegate()
    private val lineDrawerDelegate = MapboxLineDrawerDelegate()
    private val polygonDrawerDelegate = MapboxPolygonDrawerDelegate()
    private val circleDrawerDelegate = MapboxCircleDrawerDelegate()
    private val viewDrawerDelegate = MapboxViewDrawerDelegate()
    /**
     * Serves only the four addAndUpdate*Layer methods at the end of this class.
     */
    private val layerDrawerDelegate = MapboxLayerDrawerDelegate()

    /**
     * The four drawLine overloads differ by input. The first two take whole GeoJSON input, either
     * already parsed as a FeatureCollection or as a raw String, and return a list because one
     * input can describe several lines. The last two take prepared options and return one
     * annotation or a list of them.
     */
    override fun drawLine(
        manager: PolylineAnnotationManager,
        featureCollection: FeatureCollection
    ): List<PolylineAnnotation> {
        return lineDrawerDelegate.drawLine(manager, featureCollection)
    }

    /**
     * The GeoJSON String is passed on unparsed, so any parsing, and what happens on malformed
     * text, is decided by lineDrawerDelegate.
     */
    override fun drawLine(manager: PolylineAnnotationManager, geoJson: String): List<PolylineAnnotation> {
        return lineDrawerDelegate.drawLine(manager, geoJson)
    }

    /**
     * The return type is non-null, so a single option always yields exactly one annotation object
     * to the caller unless the delegate throws.
     */
    override fun drawLine(
        manager: PolylineAnnotationManager,
        option: PolylineAnnotationOptions
    ): PolylineAnnotation {
        return lineDrawerDelegate.drawLine(manager, option)
    }

    override fun drawLine(
        manager: PolylineAnnotationManager,
        options: List<PolylineAnnotationOptions>
    ): List<PolylineAnnotation> {
        return lineDrawerDelegate.drawLine(manager, options)
    }

    /**
     * Nothing here checks that the annotation belongs to the given manager; keeping that pairing
     * consistent is left to the caller and the delegate.
     */
    override fun updateLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation) {
        lineDrawerDelegate.updateLine(manager, annotation)
    }

    override fun updateLine(
        manager: PolylineAnnotationManager,
        annotations: List<PolylineAnnotation>
    ) {
        lineDrawerDelegate.updateLine(manager, annotations)
    }

    /**
     * Single and list forms are forwarded separately rather than one wrapping the other, so each
     * form keeps whatever per-call behaviour lineDrawerDelegate gives it.
     */
    override fun deleteLine(manager: PolylineAnnotationManager, annotation: PolylineAnnotation) {
        lineDrawerDelegate.deleteLine(manager, annotation)
    }

    override fun deleteLine(
        manager: PolylineAnnotationManager,
        annotations: List<PolylineAnnotation>
    ) {
        lineDrawerDelegate.deleteLine(manager, annotations)
    }

    /**
     * Takes only the manager, unlike the deleteLine overloads, so the scope of removal is decided
     * by lineDrawerDelegate rather than by a list from the caller.
     */
    override fun deleteLines(manager: PolylineAnnotationManager) {
        lineDrawerDelegate.deleteLines(manager)
    }

    /**
     * All four nullable arguments are forwarded as given, null included. No defaults are filled in
     * here, so a null layerId, sourceId or belowLayerId is resolved, if at all, by
     * lineDrawerDelegate.
     */
    override fun createPolylineAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PolylineAnnotationManager {
        return lineDrawerDelegate.createPolylineAnnotationManager(
            plugin,
            layerId,
            sourceId,
            belowLayerId,
            annotationSourceOptions
        )
    }

    /**
     * Marker methods mirror the line group overload for overload and all go to
     * markerDrawerDelegate; the bulk removal here is named deleteAllMarker.
     */
    override fun drawMarker(
        manager: PointAnnotationManager,
        featureCollection: FeatureCollection
    ): List<PointAnnotation> {
        return markerDrawerDelegate.drawMarker(manager, featureCollection)
    }

    /**
     * The raw String is handed on unparsed, as with drawLine.
     */
    override fun drawMarker(manager: PointAnnotationManager, geoJson: String): List<PointAnnotation> {
        return markerDrawerDelegate.drawMarker(manager, geoJson)
    }

    override fun drawMarker(
        manager: PointAnnotationManager,
        option: PointAnnotationOptions
    ): PointAnnotation {
        return markerDrawerDelegate.drawMarker(manager, option)
    }

    override fun drawMarker(
        manager: PointAnnotationManager,
        options: List<PointAnnotationOptions>
    ): List<PointAnnotation> {
        return markerDrawerDelegate.drawMarker(manager, options)
    }

    override fun updateMarker(manager: PointAnnotationManager, annotation: PointAnnotation) {
        markerDrawerDelegate.updateMarker(manager, annotation)
    }

    override fun updateMarker(
        manager: PointAnnotationManager,
        annotations: List<PointAnnotation>
    ) {
        markerDrawerDelegate.updateMarker(manager, annotations)
    }

    override fun deleteMarker(manager: PointAnnotationManager, annotation: PointAnnotation) {
        markerDrawerDelegate.deleteMarker(manager, annotation)
    }

    override fun deleteMarker(
        manager: PointAnnotationManager,
        annotations: List<PointAnnotation>
    ) {
        markerDrawerDelegate.deleteMarker(manager, annotations)
    }

    override fun deleteAllMarker(manager: PointAnnotationManager) {
        markerDrawerDelegate.deleteAllMarker(manager)
    }

    /**
     * Nullable layer, source and below-layer ids and source options pass through untouched, null
     * included.
     */
    override fun createPointAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PointAnnotationManager {
        return markerDrawerDelegate.createPointAnnotationManager(
            plugin,
            layerId,
            sourceId,
            belowLayerId,
            annotationSourceOptions
        )
    }

    /**
     * Same four input forms as lines and markers, routed to polygonDrawerDelegate;
     * FeatureCollection and String input return a list, since one input can hold several polygons.
     */
    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        featureCollection: FeatureCollection
    ): List<PolygonAnnotation> {
        return polygonDrawerDelegate.drawPolygon(manager, featureCollection)
    }

    override fun drawPolygon(manager: PolygonAnnotationManager, geoJson: String): List<PolygonAnnotation> {
        return polygonDrawerDelegate.drawPolygon(manager, geoJson)
    }

    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        option: PolygonAnnotationOptions
    ): PolygonAnnotation {
        return polygonDrawerDelegate.drawPolygon(manager, option)
    }

    override fun drawPolygon(
        manager: PolygonAnnotationManager,
        options: List<PolygonAnnotationOptions>
    ): List<PolygonAnnotation> {
        return polygonDrawerDelegate.drawPolygon(manager, options)
    }

    /**
     * Update and delete take annotation objects, so the caller must keep the objects returned by
     * drawPolygon to change or remove them individually.
     */
    override fun updatePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation) {
        polygonDrawerDelegate.updatePolygon(manager, annotation)
    }

    override fun updatePolygon(
        manager: PolygonAnnotationManager,
        annotations: List<PolygonAnnotation>
    ) {
        polygonDrawerDelegate.updatePolygon(manager, annotations)
    }

    override fun deletePolygon(manager: PolygonAnnotationManager, annotation: PolygonAnnotation) {
        polygonDrawerDelegate.deletePolygon(manager, annotation)
    }

    override fun deletePolygon(
        manager: PolygonAnnotationManager,
        annotations: List<PolygonAnnotation>
    ) {
        polygonDrawerDelegate.deletePolygon(manager, annotations)
    }

    /**
     * Whole-manager removal; compare deletePolygon, which removes only the given annotations.
     */
    override fun deletePolygons(manager: PolygonAnnotationManager) {
        polygonDrawerDelegate.deletePolygons(manager)
    }

    /**
     * Arguments pass through unchanged, null included, exactly as for the other manager factories.
     */
    override fun createPolygonAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): PolygonAnnotationManager {
        return polygonDrawerDelegate.createPolygonAnnotationManager(
            plugin,
            layerId,
            sourceId,
            belowLayerId,
            annotationSourceOptions
        )
    }

    /**
     * Circle methods follow the same pattern and go only to circleDrawerDelegate.
     */
    override fun drawCircle(
        manager: CircleAnnotationManager,
        featureCollection: FeatureCollection
    ): List<CircleAnnotation> {
        return circleDrawerDelegate.drawCircle(manager, featureCollection)
    }

    override fun drawCircle(manager: CircleAnnotationManager, geoJson: String): List<CircleAnnotation> {
        return circleDrawerDelegate.drawCircle(manager, geoJson)
    }

    override fun drawCircle(
        manager: CircleAnnotationManager,
        option: CircleAnnotationOptions
    ): CircleAnnotation {
        return circleDrawerDelegate.drawCircle(manager, option)
    }

    override fun drawCircle(
        manager: CircleAnnotationManager,
        options: List<CircleAnnotationOptions>
    ): List<CircleAnnotation> {
        return circleDrawerDelegate.drawCircle(manager, options)
    }

    override fun updateCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation) {
        circleDrawerDelegate.updateCircle(manager, annotation)
    }

    override fun updateCircle(
        manager: CircleAnnotationManager,
        annotations: List<CircleAnnotation>
    ) {
        circleDrawerDelegate.updateCircle(manager, annotations)
    }

    override fun deleteCircle(manager: CircleAnnotationManager, annotation: CircleAnnotation) {
        circleDrawerDelegate.deleteCircle(manager, annotation)
    }

    override fun deleteCircle(
        manager: CircleAnnotationManager,
        annotations: List<CircleAnnotation>
    ) {
        circleDrawerDelegate.deleteCircle(manager, annotations)
    }

    /**
     * Removal scope is set by circleDrawerDelegate from the manager alone.
     */
    override fun deleteCircles(manager: CircleAnnotationManager) {
        circleDrawerDelegate.deleteCircles(manager)
    }

    override fun createCircleAnnotationManager(
        plugin: AnnotationPlugin,
        layerId: String?,
        sourceId: String?,
        belowLayerId: String?,
        annotationSourceOptions: AnnotationSourceOptions?
    ): CircleAnnotationManager {
        return circleDrawerDelegate.createCircleAnnotationManager(
            plugin,
            layerId,
            sourceId,
            belowLayerId,
            annotationSourceOptions
        )
    }

    /**
     * With an existing View this returns Unit; the caller keeps the View it passed in as the
     * handle for removeViewAnnotation and updateViewAnnotation.
     */
    override fun drawView(
        manager: ViewAnnotationManager,
        view: View,
        option: ViewAnnotationOptions
    ) {
        viewDrawerDelegate.drawView(manager, view, option)
    }

    /**
     * This overload hands no View back itself; asyncInflateCallback is the only parameter that can
     * receive one, and any work needing the inflated view depends on when viewDrawerDelegate
     * invokes it.
     */
    override fun drawView(
        manager: ViewAnnotationManager,
        resId: Int,
        options: ViewAnnotationOptions,
        asyncInflater: AsyncLayoutInflater,
        asyncInflateCallback: ((View) -> Unit)
    ) {
        viewDrawerDelegate.drawView(manager, resId, options, asyncInflater, asyncInflateCallback)
    }

    /**
     * Returns the View directly, unlike the asynchronous overload, so the caller can hold it for
     * later update or removal.
     */
    override fun drawView(
        manager: ViewAnnotationManager,
        resId: Int,
        options: ViewAnnotationOptions
    ): View {
        return viewDrawerDelegate.drawView(manager, resId, options)
    }

    /**
     * The Boolean comes straight from viewDrawerDelegate and is not interpreted here.
     */
    override fun removeViewAnnotation(manager: ViewAnnotationManager, view: View): Boolean {
        return viewDrawerDelegate.removeViewAnnotation(manager, view)
    }

    /**
     * Clears through the manager alone; no list of views is needed.
     */
    override fun removeAllViewAnnotations(manager: ViewAnnotationManager) {
        viewDrawerDelegate.removeAllViewAnnotations(manager)
    }

    /**
     * As with removal, the Boolean result is passed through without being checked.
     */
    override fun updateViewAnnotation(
        manager: ViewAnnotationManager,
        view: View,
        options: ViewAnnotationOptions
    ): Boolean {
        return viewDrawerDelegate.updateViewAnnotation(manager, view, options)
    }

    /**
     * A null result from the delegate is returned unchanged; no fallback is applied, so callers
     * must handle a missing feature id.
     */
    override fun getViewAnnotationByFeatureId(
        manager: ViewAnnotationManager,
        featureId: String
    ): View? {
        return viewDrawerDelegate.getViewAnnotationByFeatureId(manager, featureId)
    }

    override fun getViewAnnotationOptionsByFeatureId(
        manager: ViewAnnotationManager,
        featureId: String
    ): ViewAnnotationOptions? {
        return viewDrawerDelegate.getViewAnnotationOptionsByFeatureId(manager, featureId)
    }

    /**
     * Looks up options by the View object rather than by feature id; null passes through as with
     * the id-based lookup.
     */
    override fun getViewAnnotationOptionsByView(
        manager: ViewAnnotationManager,
        view: View
    ): ViewAnnotationOptions? {
        return viewDrawerDelegate.getViewAnnotationOptionsByView(manager, view)
    }

    /**
     * The block is a receiver lambda on the line layer DSL and is passed along without being
     * invoked here, so when and how often it runs is up to layerDrawerDelegate. Unlike the manager
     * factories, layerId and sourceId are non-null.
     */
    override fun addAndUpdateLineLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: LineLayerDsl.() -> Unit
    ) {
        layerDrawerDelegate.addAndUpdateLineLayer(mapView, layerId, sourceId, block)
    }

    /**
     * Same forwarding as the line layer, with a circle layer DSL block.
     */
    override fun addAndUpdateCircleLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: CircleLayerDsl.() -> Unit
    ) {
        layerDrawerDelegate.addAndUpdateCircleLayer(mapView, layerId, sourceId, block)
    }

    /**
     * Same forwarding, with a fill layer DSL block.
     */
    override fun addAndUpdateFillLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: FillLayerDsl.() -> Unit
    ) {
        layerDrawerDelegate.addAndUpdateFillLayer(mapView, layerId, sourceId, block)
    }

    /**
     * Same forwarding, with a symbol layer DSL block; this is the last layer method.
     */
    override fun addAndUpdateSymbolLayer(
        mapView: AppcompatMapBoxView,
        layerId: String,
        sourceId: String,
        block: SymbolLayerDsl.() -> Unit
    ) {
        layerDrawerDelegate.addAndUpdateSymbolLayer(mapView, layerId, sourceId, block)
    }
}
