package com.jalvabex.ca.map

import android.view.View
import com.jalvabex.ca.map.delegate.LocationPermissionCallback
import com.jalvabex.ca.map.model.LatLngCompat
import com.jalvabex.ca.map.overlay.OverlayAnnotation
import com.jalvabex.ca.map.setting.AttributionSetting
import com.jalvabex.ca.map.setting.CameraSetting
import com.jalvabex.ca.map.setting.CompassSetting
import com.jalvabex.ca.map.setting.GesturesSetting
import com.jalvabex.ca.map.setting.LogoSetting
import com.jalvabex.ca.map.setting.MapBoundsSetting
import com.jalvabex.ca.map.setting.MapOptionSetting
import com.jalvabex.ca.map.setting.ScaleBarSetting
import com.jalvabex.ca.map.setting.UserLocationSetting
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.annotation.Annotation
import java.util.Locale

/**
 * Contract for an embeddable Mapbox map: style loading, camera control, ornament plugins, user
 * location, annotations and overlay views behind one surface.
 */
interface MapViewListener {
    val mapView: MapView
    val mapBoxMap: MapboxMap
    val screenPoints: List<Point>

    /**
     * Loads the style at uri, the Mapbox streets style unless another is passed; block receives
     * the loaded Style and error receives the loading failure, and both are optional.
     */
    fun prepare(uri: String = "mapbox://styles/mapbox/streets-v12", block: ((Style) -> Unit)? = null, error: ((MapLoadingErrorEventData) -> Unit)? = null)

    /**
     * Sets the mapbox ornaments and global options
     * @param config The mapbox ornaments and global options
     * @see MapOptionSetting
     */
    fun setMapOptionSetting(config: MapOptionSetting)


    /**
     * Sets the style projection
     * @param isGlobeProjection use the globe projection if `true`
     */
    fun setStyleProjection(isGlobeProjection: Boolean)

    /**
     * Gets the current mapbox style
     * @param block Receives the style
     */
    fun getStyle(block: (Style) -> Unit)


    /**
     * Callback for the result from requesting permissions.
     * @param requestCode The request code passed in [ActivityCompat.requestPermissions]
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *         which is either [PackageManager.PERMISSION_GRANTED]
     *         or [PackageManager.PERMISSION_DENIED]. Never null.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)


    /**
     * Sets the mapbox Camera Setting
     * @param config The Camera Setting mapbox Camera Setting and global options
     * @see CameraSetting
     */
    fun setCamera(config: CameraSetting)
    /**
     * Padding defaults to zero on every edge; a null bearing or pitch leaves that part out of the
     * camera request.
     */
    fun setCamera(config: CameraSetting, padding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0), bearing: Double? = null, pitch: Double? = null)
    /**
     * Fits the camera to the polygon, keeping insets clear of it; a null bearing or pitch leaves
     * that part out of the request.
     */
    fun setCamera(polygon: Polygon, insets: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0), bearing: Double? = null,pitch: Double?=  null)

    /**
     * The camera animates from its current location to the `CameraOptions` specified, at an arc determined by the [MapAnimationOptions]
     * @param config The Camera Setting mapbox Camera Setting and global options
     * @param animationOptions [MapAnimationOptions] in order to control duration,animator,owner parameters of current animation. Pass `null` if default animation should be used.
     * @return A [Cancelable] with which created animation can be prematurely canceled.
     * @see MapboxMap.flyTo
     */
    fun flyTo(config: CameraSetting, animationOptions: MapAnimationOptions? = null): Cancelable
    /**
     * Like flyTo but eases along a straight path; the returned Cancelable stops the animation
     * early.
     */
    fun easeTo(config: CameraSetting, animationOptions: MapAnimationOptions? = null): Cancelable
    /**
     * Scales the zoom by amount around location as the anchor, for example 2.0 doubles the scale
     * there.
     */
    fun scaleBy(amount: Double, location: LatLngCompat, animationOptions: MapAnimationOptions? = null): Cancelable
    fun pitchBy(pitch: Double, animationOptions: MapAnimationOptions? = null): Cancelable
    /**
     * Rotates the camera as if the map were dragged from first to second.
     */
    fun rotateBy(first: LatLngCompat, second: LatLngCompat, animationOptions: MapAnimationOptions? = null): Cancelable
    /**
     * Moves the camera by location as an offset; the name reads as a relative move.
     */
    fun moveBy(location: LatLngCompat, animationOptions: MapAnimationOptions? = null): Cancelable

    fun disableAllGestures()
    /**
     * Animated counterpart of setCameraBounds for a list of coordinates; padding defaults to zero.
     */
    fun easeCameraBounds(locationList: List<LatLngCompat>, padding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0), bearing: Double? = null, pitch: Double? = null)


    /**
     * Sets the mapbox Compass plugins mapbox ornaments
     * @param config The Compass mapbox ornaments and global options
     * @see CompassSetting
     */
    fun setCompassConfig(config: CompassSetting, block: (() -> Unit)? = null)


    /**
     * Sets the mapbox Scale Bar plugins mapbox ornaments
     * @param config The Scale Bar mapbox ornaments and global options
     * @see ScaleBarSetting
     */
    fun setScaleBarConfig(config: ScaleBarSetting)


    /**
     * Sets the mapbox Logo mapbox ornaments
     * @param logoConfig The Logo mapbox ornaments and global options
     * @see LogoSetting
     */
    fun setLogoConfig(logoConfig: LogoSetting)


    /**
     * Sets the mapbox Attribution mapbox ornaments
     * @param config The Attribution mapbox ornaments and global options
     * @see AttributionSetting
     */
    fun setAttributionConfig(config: AttributionSetting)


    /**
     * Sets the mapbox Gesture mapbox ornaments
     * @param config The Gesture mapbox ornaments and global options
     * @see GesturesSetting
     */
    fun setGesturesConfig(config: GesturesSetting)


    /**
     ** Sets the mapbox User Location mapbox ornaments and global options
     * @param config The User Location mapbox ornaments and global options
     * @see UserLocationSetting
     */
    fun setUserLocationConfig(config: UserLocationSetting, callback: LocationPermissionCallback? = null)

    /**
     * Sets the rules for the map bounds.A rules for changing or combining max/min value.
     * @param config The Map Bounds mapbox ornaments and global options
     * @see MapBoundsSetting
     */
    fun setMapBounds(config: MapBoundsSetting)

    /**
     * Set the Camera view bounds.
     * @param locationList Camera view bounds
     */
    fun setCameraBounds(locationList: List<LatLngCompat>, padding: EdgeInsets = EdgeInsets(0.0, 0.0, 0.0, 0.0), bearing: Double? = null, pitch: Double? = null)
    /**
     * Applies ready-made CameraOptions as the bounds, for callers who compute the camera
     * themselves.
     */
    fun setCameraBounds(cameraOptions: CameraOptions)

    /**
     * Set the mapbox Labels localize
     * @param locale The Locale language
     * @param layerIds The list of the Labels  style layer IDs
     */
    fun setLocalizeLabels(locale: Locale, layerIds: List<String>? = null)

    /**
     * Set the mapbox Layer Visibility
     * @param layerId The ID of the style layer
     * @param isVisible  Layer Visibility if `true`, otherwise `false`
     */
    fun setLayerVisibility(layerId: String, isVisible: Boolean)

    /**
     * Sets the annotations Draggable.
     * @param annotations Annotation components that will participate in drag events
     * @param isDraggable  allow Annotations Draggable if `true`
     */
    fun <T : Geometry> setDraggable(annotations: List<Annotation<T>>?, isDraggable: Boolean)
    /**
     * Single-annotation form of the list overload; the list form accepts null.
     */
    fun <T : Geometry> setDraggable(annotations: Annotation<T>, isDraggable: Boolean)

    /**
     * Add an overlay view
     * @param view overlay view
     * @param annotation The Annotation to which the overlay view is bound
     */
    fun setMapOverlayView(view: View, annotation: OverlayAnnotation)
    /**
     * Inflates layoutId, binds it to annotation, and returns the view so the caller can fill it
     * in.
     */
    fun setMapOverlayView(layoutId: Int, annotation: OverlayAnnotation): View

    /**
     * Moves or refreshes an overlay already added for annotation.
     */
    fun updateOverlayView(view: View, annotation: OverlayAnnotation)

    /**
     * remove an overlay view
     * @param view overlay view
     */
    fun removeOverlayView(view: View)

}
