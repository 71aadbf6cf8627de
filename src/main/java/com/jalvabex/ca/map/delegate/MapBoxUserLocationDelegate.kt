/*
 * Turns a UserLocationSetting into a live user-location display once location permission is
 * granted. toSetting asks LocationPermissionHelper for permission. On a grant, it waits for the
 * map style, then configures the location puck, moves the viewport and registers listeners that
 * keep the camera centered on and rotated with the puck. The start of a pan gesture unregisters
 * those tracking listeners, and onDestroy does the same. Permission outcomes go to an optional
 * LocationPermissionCallback, and the host must forward onRequestPermissionsResult here so the
 * helper can complete its request.
 */
package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.AppcompatMapBoxView
import com.jalvabex.ca.map.setting.UserLocationSetting
import com.jalvabex.ca.map.setting.ViewPortStateEnum
import com.jalvabex.ca.map.setting.ViewPortTransitionEnum
import com.jalvabex.ca.map.utils.LocationPermissionHelper
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.plugin.gestures.OnMoveListener
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.viewport.ViewportPlugin
import com.mapbox.maps.plugin.viewport.data.OverviewViewportStateOptions
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.transition.ViewportTransition
import java.lang.ref.WeakReference

/**
 * @ClassName: MapBoxUserLocationDelegate
 * @Description:mapbox user Location delegate
 *
 */
class MapBoxUserLocationDelegate(private val mapView: AppcompatMapBoxView, plugin: LocationComponentPlugin) :
        MapBoxSettingDelegate<LocationComponentPlugin, UserLocationSetting>(plugin) {

    /**
     * Created lazily, so the helper and its weak reference to the view's context only come into
     * being on first use from toSetting or onRequestPermissionsResult.
     */
    private val locationPermissionManager: LocationPermissionHelper by lazy {
        LocationPermissionHelper(WeakReference(mapView.context))
    }

    /**
     * Read when the permission lambdas fire, so it must be set before toSetting; when it is null,
     * outcomes are dropped.
     */
    private var callback: LocationPermissionCallback? = null

    fun setLocationPermissionCallback(callback: LocationPermissionCallback?) {
        this.callback = callback
    }

    override fun toSetting(config: UserLocationSetting) {
        // setup Location Permission
        if (!config.isNeedRequestPermission()) {
            // When the setting needs no permission request, nothing else happens: no puck
            // settings, no viewport transition and no tracking listeners are applied on this path.
            return
        }
        // The first lambda receives the grant result; the second is what the helper calls when an
        // explanation is needed.
        locationPermissionManager.checkPermissions({ isGranted ->
            if (isGranted) {
                // got the permission
                updateUserLocationSetting(config)
            }
            // Reported for both outcomes; on a grant it runs after the style work has been queued.
            callback?.onGranted(isGranted)
        }, {
            callback?.onExplanationNeeded()
        })
    }

    private fun updateUserLocationSetting(config: UserLocationSetting) {
        // All three steps wait for the style so the plugins act on a loaded map, and run in order:
        // puck settings, then viewport transition, then camera tracking.
        mapView.getStyle {
            // setup User Location
            setUserLocationConfig(config)
            // setup ViewPort
            setUserLocationViewPort(config)
            // follow the user's location
            setupGesturesListener()
        }
    }

    private fun setupGesturesListener() {
        mapView.locationComponentPlugin().addOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        mapView.locationComponentPlugin().addOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        mapView.mapView.gestures.addOnMoveListener(onMoveListener)
    }

    /**
     * On each position update, recenters the camera on the puck and sets the gesture focal point
     * to the puck's screen pixel, so pinch zoom and rotation pivot around the user rather than the
     * view center.
     */
    private val onIndicatorPositionChangedListener = OnIndicatorPositionChangedListener { point ->
        mapView.mapBoxMap.setCamera(CameraOptions.Builder().center(point).build())
        mapView.mapView.gestures.focalPoint = mapView.mapBoxMap.pixelForCoordinate(point)
    }

    /**
     * Turns the camera to the puck's bearing on each update, so the map faces the user's heading.
     */
    private val onIndicatorBearingChangedListener = OnIndicatorBearingChangedListener {
        mapView.mapBoxMap.setCamera(CameraOptions.Builder().bearing(it).build())
    }

    private val onMoveListener = object : OnMoveListener {
        override fun onMoveBegin(detector: MoveGestureDetector) {
            // Any pan ends tracking; otherwise the next position update would snap the camera back
            // and undo the user's drag.
            onCameraTrackingDismissed()
        }

        override fun onMove(detector: MoveGestureDetector): Boolean {
            // Returning false leaves the move to the gestures plugin, so the map still pans
            // normally.
            return false
        }

        override fun onMoveEnd(detector: MoveGestureDetector) {}
    }

    private fun onCameraTrackingDismissed() {
        // Removes exactly the listener instances that setupGesturesListener added, so tracking
        // stays off until updateUserLocationSetting runs again.
        mapView.locationComponentPlugin().removeOnIndicatorPositionChangedListener(onIndicatorPositionChangedListener)
        mapView.locationComponentPlugin().removeOnIndicatorBearingChangedListener(onIndicatorBearingChangedListener)
        mapView.mapView.gestures.removeOnMoveListener(onMoveListener)
    }


    /**
     * Callback for the result from requesting permissions.
     * @param requestCode The request code passed in [ActivityCompat.requestPermissions]
     * @param permissions The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *         which is either [PackageManager.PERMISSION_GRANTED]
     *         or [PackageManager.PERMISSION_DENIED]. Never null.
     */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Passed unchanged to the helper that issued the permission check.
        locationPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Sets the mapbox User Location mapbox ornaments
     * @param config The User Location mapbox ornaments and global options
     * @see UserLocationSetting
     */
    private fun setUserLocationConfig(config: UserLocationSetting) {
        // Applies the puck appearance, visibility, layer placement and pulsing look together in
        // one settings update.
        plugin.updateSettings {
            locationPuck = config.getLocationPuck()
            enabled = config.getEnabled()
            layerAbove = config.getLayerAbove()
            layerBelow = config.getLayerBelow()
            pulsingEnabled = config.getPulsingEnabled()
            pulsingColor = config.getPulsingColor()
            pulsingMaxRadius = config.getPulsingMaxRadius()
        }
    }


    //region user location viewport
    /**
     * Sets the mapbox User Location viewport config
     * @param config The User Location viewport mapbox ornaments and global options
     */
    private fun setUserLocationViewPort(config: UserLocationSetting) {
        // Skips only the viewport change; the tracking listeners are still registered after this
        // returns.
        if (!config.isSupportViewPortTransition()) {
            return
        }

        val viewportState = getViewportState(config)

        val viewportTransition = getViewportTransition(config)

        viewPortPlugin().transitionTo(viewportState, viewportTransition)

    }

    // build viewport State
    private fun getViewportState(config: UserLocationSetting): ViewportState {
        // The when has no else, so a new ViewPortStateEnum value will not compile until it is
        // handled here; STATE_OVER uses overview options built with defaults.
        return when (config.getViewportState()) {
            ViewPortStateEnum.STATE_FOLLOW_PUCK -> viewPortPlugin().makeFollowPuckViewportState()
            ViewPortStateEnum.STATE_OVER -> {
                viewPortPlugin().makeOverviewViewportState(OverviewViewportStateOptions.Builder().build())
            }
        }
    }

    // build viewport Transition
    private fun getViewportTransition(config: UserLocationSetting): ViewportTransition {
        // Any value other than DEFAULT or IMMEDIATE falls back to the default transition.
        return when (config.getViewportTransition()) {
            ViewPortTransitionEnum.DEFAULT -> viewPortPlugin().makeDefaultViewportTransition()
            ViewPortTransitionEnum.IMMEDIATE -> viewPortPlugin().makeImmediateViewportTransition()
            else -> viewPortPlugin().makeDefaultViewportTransition()
        }
    }

    private fun viewPortPlugin(): ViewportPlugin {
        // Looked up from the host view on every call instead of being cached.
        return mapView.viewPortPlugin()
    }

    //endregion

    override fun onDestroy() {
        super.onDestroy()
        // Stops position and bearing updates from moving the camera of a view that is being
        // destroyed.
        onCameraTrackingDismissed()
    }

}
