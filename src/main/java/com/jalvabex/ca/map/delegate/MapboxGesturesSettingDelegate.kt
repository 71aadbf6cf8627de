/*
 * Copies every field of a GesturesSetting onto a Mapbox gestures plugin inside a single
 * updateSettings block, so all gesture options change together in one call.
 */
package com.jalvabex.ca.map.delegate

import com.jalvabex.ca.map.setting.GesturesSetting
import com.mapbox.maps.plugin.gestures.GesturesPlugin

class MapboxGesturesSettingDelegate(plugin: GesturesPlugin) :
    MapBoxSettingDelegate<GesturesPlugin, GesturesSetting>(plugin) {
    /**
     * Each call applies the whole setting: every field except focalPoint overwrites the plugin's
     * value, so a caller changing one option still needs every other field set to what it wants
     * kept.
     */
    override fun toSetting(config: GesturesSetting) {
        plugin.updateSettings {
            rotateEnabled = config.rotateEnabled
            pinchToZoomEnabled = config.pinchToZoomEnabled
            scrollEnabled = config.scrollEnabled
            simultaneousRotateAndPinchToZoomEnabled =
                config.simultaneousRotateAndPinchToZoomEnabled
            pitchEnabled = config.pitchEnabled
            scrollMode = config.scrollMode
            doubleTapToZoomInEnabled = config.doubleTapToZoomInEnabled
            doubleTouchToZoomOutEnabled = config.doubleTouchToZoomOutEnabled
            quickZoomEnabled = config.quickZoomEnabled
            // A null focalPoint keeps whatever focal point the plugin already has rather than
            // overwriting it.
            config.focalPoint?.let {
                focalPoint = it
            }
            pinchToZoomDecelerationEnabled = config.pinchToZoomDecelerationEnabled
            rotateDecelerationEnabled = config.rotateDecelerationEnabled
            scrollDecelerationEnabled = config.scrollDecelerationEnabled
            // These two threshold flags are copied separately and independently of one another, as
            // read from the setting.
            increaseRotateThresholdWhenPinchingToZoom =
                config.increaseRotateThresholdWhenPinchingToZoom
            increasePinchToZoomThresholdWhenRotating =
                config.increasePinchToZoomThresholdWhenRotating
            zoomAnimationAmount = config.zoomAnimationAmount
            pinchScrollEnabled = config.pinchScrollEnabled
        }
    }
}
